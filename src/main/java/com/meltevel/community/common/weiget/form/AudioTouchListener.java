/*
 * Handles touches on an input row's record area by passing them to the container's shared recorder
 * view. It first needs an attached activity and the microphone permission. If either is missing,
 * it logs an error or shows the permission dialog, and returns false so the touch is not consumed.
 * The recorder is built lazily and reused until the recording dialog is dismissed, which clears
 * it.
 */
package com.meltevel.community.common.weiget.form;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meltevel.community.common.weiget.audiorecord.AudioRecorderView;

import app.permission.dialog.PermissionDialogHelper;
import app.util.Logger;
import app.ui.form.widget.InputFormWidget;
import app.audio.recorder.RecordAudioPermission;

public class AudioTouchListener implements View.OnTouchListener {

    public final FormContainer container;
    public final InputFormWidget widget;
    public final View view;

    public AudioTouchListener(FormContainer container, InputFormWidget widget, View view) {
        this.container = container;
        this.widget = widget;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (container.activity == null) {
            Logger.error(FormContainer.TAG, "build()参数里的AppCompat不能为空!!");
            return false;
        }
        if (ContextCompat.checkSelfPermission(container.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionDialogHelper dialogHelper = new PermissionDialogHelper(container.activity);
            dialogHelper.show(new RecordAudioPermission(null));
            return false;
        }
        // The recorder is recreated after each dialog dismissal, writing files to the cache audio
        // folder and capped at maxRecordTime, which is 60 by default.
        if (container.audioRecorder == null) {
            container.audioRecorder = new AudioRecorderView(container.getContext());
            container.audioRecorder.setAudioFileDir(container.createAudioDir(container.getContext()).getAbsolutePath());
            container.audioRecorder.setMaxTime(container.maxRecordTime);
        }
        return container.audioRecorder.handleTouch(v, event, new AudioRecordCallback(AudioTouchListener.this));
    }
}
