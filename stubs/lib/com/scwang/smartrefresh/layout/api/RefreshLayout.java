/**
 * Stand-in for SmartRefreshLayout v1's RefreshLayout interface (v1 is not served; v2 has another
 * package): the members the app calls on its SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishLoadMore();

    RefreshLayout finishRefresh();
}
