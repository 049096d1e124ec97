/*
 * On click, clears the input widget's recorded temp file and asks the container to refresh the
 * row, which hides the play area because no temp file remains. The static handler forwards to
 * onClick, so both paths run the same body.
 */
package com.meltevel.community.common.weiget.form;

import android.view.View;

import app.ui.form.widget.InputFormWidget;

import org.aspectj.lang.JoinPoint;

public class DeleteClickListener implements View.OnClickListener {

    public final FormContainer container;
    public final InputFormWidget widget;
    public final View view;

    public DeleteClickListener(FormContainer container, InputFormWidget widget, View view) {
        this.container = container;
        this.widget = widget;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        widget.clearTempFile();
        container.updateAudioPlayView(widget, view);
    }

    /**
     * Click body run by FormRefreshTask when the click goes through the click aspect.
     */
    public static final void handleDeleteClick(DeleteClickListener listener, View v, JoinPoint joinPoint) {
        listener.onClick(v);
    }
}
