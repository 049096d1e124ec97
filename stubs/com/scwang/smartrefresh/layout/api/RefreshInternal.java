/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api.RefreshInternal):
 * the view part of a header or footer, told about each state change of its layout. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh or load ends; returns how long (ms) the end state stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
