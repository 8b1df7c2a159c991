/*
 * Stand-in for the unserved SmartRefreshLayout 1.x interface com.scwang.smartrefresh.layout.api.RefreshLayout,
 * written from its callers in src/: only the members they use.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    /** Ends a refresh started by pulling down. */
    void finishRefresh();

    /** Ends a load started by pulling up. */
    void finishLoadMore();
}
