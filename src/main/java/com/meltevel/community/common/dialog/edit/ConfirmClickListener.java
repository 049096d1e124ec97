package com.meltevel.community.common.dialog.edit;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import app.util2.StringUtils2;

public class ConfirmClickListener implements View.OnClickListener
{
    private final BottomEditDialogFragment fragment;

    public ConfirmClickListener(BottomEditDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * The original click body, run by the click aspect's closure.
     */
    public static void onClickBody(ConfirmClickListener listener, View view, JoinPoint joinPoint)
    {
        listener.confirmInput();
    }

    @Override
    public void onClick(View view)
    {
        confirmInput();
    }


    private void confirmInput()
    {
        String string = fragment.editText.getText().toString();
        // a required field keeps the dialog open while the input is empty
        if (!fragment.required || !StringUtils2.isEmpty(string))
        {
            // The dialog closes before the text is passed on; with no listener set, the input is
            // dropped.
            fragment.dismiss();
            if (fragment.listener != null)
                fragment.listener.onStringSelected(string);
        }
    }

}
