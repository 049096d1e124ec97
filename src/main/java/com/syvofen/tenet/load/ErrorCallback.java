/*
 * Supplies a fixed error layout only; the reload-intercept hook is left to the base class.
 */
package com.syvofen.tenet.load;

import com.syvofen.tenet.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 错误页面
 *
 */
public class ErrorCallback extends Callback {

    @Override public int getLayoutId() {
        return R.layout.data_error_view;
    }
}
