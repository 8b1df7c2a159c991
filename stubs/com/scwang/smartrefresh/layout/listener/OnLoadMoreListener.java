/*
 * Stand-in for the unserved SmartRefreshLayout 1.x listener com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
 * written from its callers in src/.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called once the content, scrolled to its end, has been pulled up far enough and let go. */
    void onLoadMore(RefreshLayout refreshLayout);
}
