/*
 * Stand-in for the unserved SmartRefreshLayout 1.x listener com.scwang.smartrefresh.layout.listener.OnRefreshListener,
 * written from its callers in src/.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called once the content has been pulled down far enough and let go. */
    void onRefresh(RefreshLayout refreshLayout);
}
