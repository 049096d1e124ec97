/*
 * Reload handler for OnLineMonthFragment. It calls showToastMessage with empty text and re-queries
 * the car list through the fragment's presenter, which initData creates before attaching this
 * listener.
 */
package com.syvofen.tenet.module.pay.park.fragment;

import android.view.View;

public class MonthReloadClickListener implements View.OnClickListener {
    private final OnLineMonthFragment fragment;

    public MonthReloadClickListener(OnLineMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showToastMessage("");
        fragment.presenter.queryCarList();
        return;
    }
}
