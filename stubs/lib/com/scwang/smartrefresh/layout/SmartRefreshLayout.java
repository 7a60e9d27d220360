/**
 * Stand-in for SmartRefreshLayout v1 (v1 is not served; v2 has another package): a frame around
 * its content child that, once a RecyclerView child has been scrolled to its end
 * (it can scroll up but no further down), calls onLoadMore once, then not again until
 * finishLoadMore(). No pull gestures, header or footer, so no refresh.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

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

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /** Nothing to switch: there is no pull-to-refresh gesture here. */
    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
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
