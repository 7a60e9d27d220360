package com.dravetra.kuaicai.model.entity;

/**
 * A newcomer task: award range min to max in fen, state, and the link it opens.
 */
public class TaskInfoEntity {
    private int id;
    private String title;
    private int min;
    private int max;
    private int state;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getState() {
        return state;
    }

    public String getLink() {
        return link;
    }
}
