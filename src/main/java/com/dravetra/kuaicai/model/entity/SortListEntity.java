package com.dravetra.kuaicai.model.entity;

/**
 * A category of the sort dialog and pager: icon and title.
 */
public class SortListEntity {
    private String pic;
    private String title;

    public SortListEntity(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
