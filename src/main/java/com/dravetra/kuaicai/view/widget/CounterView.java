/*
 * Rebuilds its children on each setViewText call, removing the old cells first so repeated calls
 * replace rather than append. Each char of the text becomes one centred white cell on a red
 * background; an empty string leaves the row empty.
 */
package com.dravetra.kuaicai.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.kuaicai.R;

/**
 * A row of cells showing a number, one character a cell (e.g. the registered-users counter).
 */
public class CounterView extends LinearLayout {

    public CounterView(Context context) {
        super(context);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewText(String text) {
        removeAllViews();
        // Cell width is 24 dp converted to pixels, e.g. 48 px at density 2; the 2 px side margins
        // are not scaled.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < text.length(); i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(text.charAt(i)));
            cell.setTextColor(getResources().getColor(R.color.white));
            cell.setTextSize(16);
            cell.setBackgroundColor(0xFFA0121E);
            LayoutParams params = new LayoutParams(size, LayoutParams.MATCH_PARENT);
            params.setMargins(2, 0, 2, 0);
            addView(cell, params);
        }
    }
}
