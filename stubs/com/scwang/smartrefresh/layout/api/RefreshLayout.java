/*
 * Stand-in for the unserved SmartRefreshLayout 1.x interface com.scwang.smartrefresh.layout.api.RefreshLayout,
 * written from its callers in src/: they only receive it in the listeners and call nothing on it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
