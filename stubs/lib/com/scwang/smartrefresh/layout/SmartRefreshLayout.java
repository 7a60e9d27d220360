/**
 * Stand-in for SmartRefreshLayout v1 (v1 is not served; v2 has another package): a container that
 * fills itself with its content child and, once a RecyclerView child has been scrolled to its end
 * (it can scroll up but no further down), calls onLoadMore once, then not again until
 * finishLoadMore(). No pull gestures, header or footer; refresh is only a flag.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Recorded only: there is no pull-to-refresh gesture here. */
    private boolean mEnableRefresh = true;
    private boolean mLoading;
    private OnLoadMoreListener mLoadMoreListener;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (mLoadMoreListener != null && !mLoading
                    && recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
                mLoading = true;
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(mScrollListener);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).removeOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            contentW = Math.max(contentW, child.getMeasuredWidth());
            contentH = Math.max(contentH, child.getMeasuredHeight());
        }
        int width = resolveSize(Math.max(contentW + padW, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + padH, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The content fills the layout.
        int childW = MeasureSpec.makeMeasureSpec(Math.max(0, width - padW), MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(Math.max(0, height - padH), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childW, childH);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Ends the current load; the next scroll to the end asks again. */
    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /** Nothing to end: refresh never starts here. */
    @Override
    public RefreshLayout finishRefresh() {
        return this;
    }
}
