/*
 * Reload handler for OnLineCarFragment. It calls showToastMessage with empty text, then asks the
 * fragment's presenter for the car list with the same argument initData uses. The presenter must
 * already exist, which holds because initData creates it before attaching this listener.
 */
package com.syvofen.tenet.module.pay.park.fragment;

import android.view.View;

/**
 * 重新加载监听器
 */
public class CarReloadClickListener implements View.OnClickListener {
    private final OnLineCarFragment fragment;

    public CarReloadClickListener(OnLineCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showToastMessage("");
        fragment.presenter.loadCarList(1);
        return;
    }
}
