/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.constant.RefreshState):
 * the states a refresh layout passes through, which its header and footer display. */
package com.scwang.smartrefresh.layout.constant;

/**
 * Fewer states than the library enum, which also has the cancelled, released and two-level states.
 */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading,
    RefreshFinish, LoadFinish
}
