/*
 * Shows a dedicated paused-service layout and answers true to the reload-intercept hook. After
 * inflation it hands the tv_call view to ViewUtils.setDebouncedClick; this class attaches no click
 * action of its own.
 */
package com.syvofen.tenet.load.empty;

import android.content.Context;
import android.view.View;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

import app.util2.ViewUtils;

/**
 * 工单服务暂停页面
 */
public class WorkOrderServicePausedCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.workorder_view_service_paused;
    }

    @Override
    public void onViewInflated(Context context, View view) {
        super.onViewInflated(context, view);
        View viewCall = view.findViewById(R.id.tv_call);
        ViewUtils.setDebouncedClick(viewCall);
    }
    @Override
    public boolean onInterceptReload(Context context, View view) {
        return true;
    }
}
