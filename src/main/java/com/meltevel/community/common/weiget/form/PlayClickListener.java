/*
 * On click, toggles playback of an input row's recording through the container's playAudio, using
 * the widget and row view it was built with. The static handler forwards to onClick, so both paths
 * share one body.
 */
package com.meltevel.community.common.weiget.form;

import android.view.View;

import app.ui.form.widget.InputFormWidget;

import org.aspectj.lang.JoinPoint;

public class PlayClickListener implements View.OnClickListener {

    public final FormContainer container;
    public final InputFormWidget widget;
    public final View view;

    public PlayClickListener(FormContainer container, InputFormWidget widget, View view) {
        this.container = container;
        this.widget = widget;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        container.playAudio(widget, view);
    }

    /**
     * Click body run by FormDeleteTask when the click goes through the click aspect.
     */
    public static final void handlePlayClick(PlayClickListener listener, View v, JoinPoint joinPoint) {
        listener.onClick(v);
    }
}
