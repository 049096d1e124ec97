/*
 * Click handler for the edit sheet's cancel button: both onClick and the static onClickBody route
 * to dismissOnClick, which dismisses the fragment given to the constructor without calling its
 * listener.
 */
package com.meltevel.community.common.dialog.edit;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class CancelClickListener implements View.OnClickListener
{

    private final BottomEditDialogFragment fragment;

    public CancelClickListener(BottomEditDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * The original click body, run by the click aspect's closure.
     */
    public static void onClickBody(CancelClickListener listener, View view, JoinPoint joinPoint)
    {
        listener.dismissOnClick();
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
