/*
 * Builds three equal-width tappable labels in a horizontal row and keeps one status number, which
 * decides how the labels look and is reported to the listener after each tap. select changes
 * status, show redraws every label from it, and the constructor calls show once so the bar starts
 * on 综合.
 */
package com.dravetra.kuaicai.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.kuaicai.R;

/**
 * Sort bar of search results: 综合, 价格 and 销量. It reports a status to its listener: 1 综合;
 * 2 and 3 price, 4 and 5 sales, alternating between the two directions on repeated taps
 * (2 and 4 first, shown ↓; 3 and 5 shown ↑).
 */
public class AttributeSortView extends LinearLayout {

    private static final String[] NAMES = {"综合", "价格", "销量"};

    private final TextView[] items = new TextView[NAMES.length];
    private SortSelectListener listener;
    private int status = 1;

    public AttributeSortView(Context context) {
        this(context, null);
    }

    public AttributeSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            int index = i;
            items[i] = new TextView(context);
            items[i].setGravity(Gravity.CENTER);
            items[i].setTextSize(14);
            items[i].setOnClickListener(view -> select(index));
            addView(items[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        show();
    }

    public void SortSelectListener(SortSelectListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == 0) {
            status = 1;
        } else {
            int first = index * 2;
            // A tap on the column already in its first direction moves to first + 1; any other
            // state jumps to first. From status 1, tapping 价格 gives 2, again gives 3, again 2;
            // tapping 销量 from 3 gives 4.
            status = status == first ? first + 1 : first;
        }
        show();
        if (listener != null) {
            listener.getStatus(status);
        }
    }

    private void show() {
        // Integer division maps status to a column: 1 to 0, 2 and 3 to 1, 4 and 5 to 2.
        int selected = status / 2;
        for (int i = 0; i < items.length; i++) {
            String arrow = i == 0 || i != selected ? "" : status % 2 == 0 ? "↓" : "↑";
            items[i].setText(NAMES[i] + arrow);
            items[i].setTextColor(i == selected ? getResources().getColor(R.color.red_ff2147) : Color.DKGRAY);
        }
    }

    public interface SortSelectListener {
        void getStatus(int status);
    }
}
