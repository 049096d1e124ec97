/*
 * Binds the call-info dialog layout: fills the publicCode and burCode views from the house's
 * matching getters and gives the close view a CodeCloseListener that holds this binder and the
 * dialog.
 */
package com.syvofen.tenet.module.house2.fragment;

import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.R;

import com.kongzue.dialogx.interfaces.OnBindView;

public class CodeDialog extends OnBindView<CustomDialog> {

    public final HouseCardFragment fragment;

    public CodeDialog(HouseCardFragment fragment, int layoutId) {
        super(layoutId);
        this.fragment = fragment;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        ((TextView) v.findViewById(R.id.publicCode)).setText(HouseCardFragment.getHouse(fragment).getPublicCode());
        ((TextView) v.findViewById(R.id.burCode)).setText(HouseCardFragment.getHouse(fragment).getBurCode());
        v.findViewById(R.id.close).setOnClickListener(new CodeCloseListener(this, dialog));
    }
}
