/*
 * Receives the recorder's events for one input row: a finished recording is stored on the widget
 * as its temp file, with the recorded time, and the row's play area is then refreshed. Press
 * changes show or dismiss the container's recording dialog.
 */
package com.meltevel.community.common.weiget.form;

import com.meltevel.community.common.weiget.audiorecord.AudioRecorderView;

import java.io.File;

public class AudioRecordCallback implements AudioRecorderView.RecordCallback {

    public final AudioTouchListener listener;

    public AudioRecordCallback(AudioTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRecordFinished(String filePath, int currentRecordTime) {
        //录制完成，刷新界面
        listener.widget.setHasTempFile(true)
                .setTempFile(new File(filePath))
                .setSelectedIndex(currentRecordTime);
        listener.container.updateAudioPlayView(listener.widget, listener.view);
    }

    @Override
    public void onPressStateChanged(boolean pressToSpeak) {
        if (pressToSpeak) {
            listener.container.showDialog();
        } else {
            listener.container.dismissDialog();
        }
    }
}
