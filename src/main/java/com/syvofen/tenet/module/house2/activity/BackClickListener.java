/*
 * Title-bar left-button listener that closes the member registration screen it was built with by
 * calling finish on that activity.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;

import app.widget.TitleBar2;

public class BackClickListener implements TitleBar2.OnLeftClickListener {
    public final House2MemberRegisterActivity activity;

    public BackClickListener(House2MemberRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
