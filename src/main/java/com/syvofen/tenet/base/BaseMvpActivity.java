/*
 * Activity base that creates its presenter and binds it to this activity and to getView before
 * super.onCreate runs, so createPresenter and getView must not rely on anything that onCreate sets
 * up.
 */
package com.syvofen.tenet.base;

import android.os.Bundle;

import app.binding.ActivityHolder;
import app.binding.HolderMarker;

public abstract class BaseMvpActivity<V extends HolderMarker, P extends ActivityHolder<V>> extends BaseActivity {
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();

        // A null presenter is simply left unbound.
        if (null != presenter)
            presenter.bind(this, getView());

        super.onCreate(savedInstanceState);
    }

    public abstract V getView();

    public abstract P createPresenter();
}
