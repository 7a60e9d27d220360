/**
 * Stand-in for XTabLayout (com.androidkun:XTabLayout, not served for AndroidX): a scrollable row of
 * text tabs, the selected one bold and dark. Tabs are added by hand or taken from an androidx
 * ViewPager's page titles; tab and pager selection follow each other.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != mSelectedTab) {
                selectTab(tab);
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads nothing from attrs and draws no indicator line: the library's XTabLayout takes xTab*
     * layout attributes such as indicator colour and width, selected text colour and tab mode, and
     * draws an indicator under the selected tab, while this stub ignores those settings and always
     * uses the two fixed grey text colours.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * Appends the tab, as wide as its text plus an equal share of any spare width (the strip
     * scrolls when the tabs don't fit); the first tab added becomes the selected one.
     */
    public void addTab(@NonNull Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        tab.updateView(false);
        if (mSelectedTab == null) {
            selectTab(tab);
        }
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** One tab per page titled by getPageTitle; the pager's current page is selected. */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = null;
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null && current != mSelectedTab) {
            selectTab(current);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
    }

    void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            if (tab != null && mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        if (previous != null) {
            previous.updateView(false);
        }
        tab.updateView(true);
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        smoothScrollTo(tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2, 0);
        if (previous != null && mListener != null) {
            mListener.onTabUnselected(previous);
        }
        if (mListener != null) {
            mListener.onTabSelected(tab);
        }
    }

    public static final class Tab {
        private final XTabLayout mParent;
        private final TextView mView;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            mView = new TextView(context);
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine(true);
            mView.setPadding(pad, 0, pad, 0);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            mView.setText(text);
            return this;
        }

        public void select() {
            mParent.selectTab(this);
        }

        public int getPosition() {
            return mPosition;
        }

        void updateView(boolean selected) {
            mView.setSelected(selected);
            mView.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            mView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
