package com.meltevel.community.common.dialog.edit;

import android.view.View;

/**
 * Dismisses the fragment without calling its listener, so no text is delivered.
 */
public class CancelClickListener implements View.OnClickListener
{

    private final BottomEditDialogFragment fragment;

    public CancelClickListener(BottomEditDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        dismissOnClick();
    }

    private void dismissOnClick()
    {
        fragment.dismiss();
    }

}
