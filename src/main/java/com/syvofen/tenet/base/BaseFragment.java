/*
 * Fragment base that treats the host activity as its context. getContext returns getActivity, so
 * it is null while the fragment is detached; the context field is captured in onCreate. initData
 * is a hook that runs right after onActivityCreated's super call. The toast helpers go through
 * WaitDialogHelper and ToastUtil, and empty toast text is dropped.
 */
package com.syvofen.tenet.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dialog.ToastUtil;
import app.dialog.WaitDialogHelper;
import app.util2.StringUtils2;

public abstract class BaseFragment extends Fragment {

    public Context context;

    @Override
    public Context getContext() {
        return getActivity();
    }

    public void showToastMessage(String messageContent) {
        WaitDialogHelper.showWait(messageContent);
    }

    public void showToast(String msg) {
        showToast8(msg);
    }

    public final void showToast8(String msg) {
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        ToastUtil.showToastText(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = getActivity();
        super.onCreate(savedInstanceState);
    }

    /**
     * 在onActivityCreated中调用，初始化数据
     */
    public void initData() {

    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        initData();
    }

    public void dismissToasts() {
        WaitDialogHelper.dismissWait();
    }

    public void showWarningToast(String msg) {
        WaitDialogHelper.showInfo(msg);
    }

}
