/*
 * Runs the call screen for an incoming call that can be answered as video or audio. On start it
 * checks that RtcCallManager is connected and holds a current call, confirms the invite, shows the
 * answer and hang-up buttons, and, once permissions pass, fills in the caller's unit and name.
 * When the call connects, the button row is swapped for speaker, mute and hang-up controls, driven
 * by the muted and speakerOn fields. An open button either sends an open-door status message over
 * the call or makes an HTTP road-gate request, chosen by the call's device type. A missing call,
 * denied permissions or any click after finishRequested is set all end the screen through
 * onCallFinished.
 */
package com.syvofen.tenet.call;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.utils.FinLog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.util.HeadsetInfo;
import com.meltevel.call.rtc2.bean.CallInfo;
import com.meltevel.call.rtc2.constant.SendHandleMessageStatus;

import app.api.punit.DoorAccessApi;
import app.call.BluetoothUtil;
import app.client.core.http.callback.HttpCallback;
import app.module.InternalModuleManager;
import app.util.StatusBarHelper;
import app.rtccall.CallLog;
import app.rtccall.RtcCallManager;

import io.rong.imkit.utilities.PermissionCheckUtil;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/Call/RongCall")
public class RongCallActivity extends BaseCallActivity implements View.OnClickListener {

    private LayoutInflater inflater;

    private FrameLayout videoPreviewContainer;
    private TextView stateText;
    private FrameLayout buttonLayout;

    private LinearLayout connectedInfoLayout;
    private TextView connectedNoText;
    private TextView connectedNameText;
    private LinearLayout incomingInfoLayout;
    private TextView incomingNoText;
    private TextView incomingNameText;
    private ImageView openDoorButton;

    /**
     * Mute and speaker state outlive the button views: onCallConnected pushes both flags to the
     * engine. It also forces speakerOn to false when a wired or Bluetooth headset is present, and
     * never turns it back on.
     */
    private boolean muted = false;
    private boolean speakerOn = true;

    @Override
    public void initData() {
        CallInfo currentCallInfo = RtcCallManager.getInstance().getCurrentCallInfo();
        CallLog.log(RtcCallManager.class.getSimpleName(), "RongCallActivity initData isConnected：" + RtcCallManager.getInstance().isConnectedToServer() + ", callInfo data: " + (currentCallInfo != null ? currentCallInfo.toString() : "null"));
        // With no server connection or no current call there is nothing to answer, so the screen
        // ends at once. It returns before inflater is set, so none of the setup below runs.
        if (!RtcCallManager.getInstance().isConnectedToServer() || RtcCallManager.getInstance().getCurrentCallInfo() == null) {
            onCallFinished(false);
            return;
        }
        // Confirms the invite to the call manager before any UI is built.
        RtcCallManager.getInstance().sendInviteConfirm();
        // Must be set before showIncomingButtons and onCallConnected, since both inflate their
        // button rows from it.
        inflater = LayoutInflater.from(this);
        showIncomingButtons();

        // Request code 100 matches the cases in onRequestPermissionsResult and onActivityResult.
        // When the check fails here, those callbacks fill in the caller info or end the call.
        if (checkPermission(100)) {
            refreshCallInfo();
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_rong_call);
    }

    @Override
    public void initView() {
        super.initView();

        videoPreviewContainer = findViewById(R.id.videoPreviewContainer);
        stateText = findViewById(R.id.state);
        buttonLayout = findViewById(R.id.buttonLayout);

        connectedInfoLayout = findViewById(R.id.connectedInfoLayout);
        connectedNoText = findViewById(R.id.connectedInfoNo);
        connectedNameText = findViewById(R.id.connectedInfoName);
        incomingInfoLayout = findViewById(R.id.incomingInfoLayout);
        incomingNoText = findViewById(R.id.incomingInfoNo);
        incomingNameText = findViewById(R.id.incomingInfoName);

        openDoorButton = findViewById(R.id.openOpt);
        openDoorButton.setOnClickListener(this);

        StatusBarHelper.setupStatusBar(this);
        // Applied to both info panels because only one of them is visible at a time, and either
        // can be the one on screen.
        StatusBarHelper.adjustLayoutForStatusBar(this, connectedInfoLayout);
        StatusBarHelper.adjustLayoutForStatusBar(this, incomingInfoLayout);

        // Remote video renders here. The container stays hidden until onCallConnected finds a
        // video call.
        RtcCallManager.getInstance().setRemoteVideoContainer(videoPreviewContainer);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (checkPermission(100)) {
            refreshCallInfo();
        }
    }

    // Back is ignored while a call screen is shown
    @Override
    public void onBackPressed() {

    }

    /**
     * Puts the screen back into its ringing state, with video hidden and the answer/hang-up row as
     * the only child of buttonLayout.
     */
    private void showIncomingButtons() {
        resetStateText(stateText);
        LinearLayout answerButtonView = (LinearLayout) inflater.inflate(R.layout.layout_rong_call_btn_incoming, null);
        View videoCallLayout = answerButtonView.findViewById(R.id.videoCallLayout);
        videoCallLayout.setOnClickListener(this);
        View audioCallLayout = answerButtonView.findViewById(R.id.audioCallLayout);
        audioCallLayout.setOnClickListener(this);
        View hangupLayout = answerButtonView.findViewById(R.id.hangupLayout);
        hangupLayout.setOnClickListener(this);

        resetCallViews();
        videoPreviewContainer.setVisibility(View.GONE);
        // Clears any earlier button row so only one set of controls is ever attached.
        buttonLayout.removeAllViews();
        buttonLayout.addView(answerButtonView);
        updateLayoutVisibility();
        // If a Bluetooth headset is already up while ringing, audio is routed to it right away.
        // The A2dp type makes switchAudioRoute take its SCO path.
        if (BluetoothUtil.isBluetoothHeadsetConnected() || BluetoothUtil.isBluetoothA2dpOn(this)) {
            HeadsetInfo headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp);
            this.switchAudioRoute(headsetInfo);
        }
    }

    private void showConnectedInfo() {
        connectedInfoLayout.setVisibility(View.VISIBLE);
        incomingInfoLayout.setVisibility(View.GONE);
    }

    private void showIncomingInfo() {
        connectedInfoLayout.setVisibility(View.GONE);
        incomingInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the same unit and name into both the incoming and the connected panels, so
     * showConnectedInfo needs no further refresh. The open button's icon follows the device type:
     * 1 gives the gate icon and 2 gives the door icon. A null type or a null call hides the button
     * but keeps its space.
     */
    private void refreshCallInfo() {
        CallInfo callInfo = RtcCallManager.getInstance().getCurrentCallInfo();

        if (callInfo != null) {
            connectedNoText.setText(callInfo.getUnitName());
            connectedNameText.setText(callInfo.getPunitName());
            incomingNoText.setText(callInfo.getUnitName());
            incomingNameText.setText(callInfo.getPunitName());

            if (callInfo.getDeviceType() != null) {
                // device type 1 is a barrier gate, anything else a door
                if (callInfo.getDeviceType().intValue() != 1) {
                    openDoorButton.setImageResource(R.drawable.ic_call_open_door);
                } else {
                    openDoorButton.setImageResource(R.drawable.ic_call_open_brake);
                }
                openDoorButton.setVisibility(View.VISIBLE);
            } else {
                openDoorButton.setVisibility(View.INVISIBLE);
            }
        } else {
            openDoorButton.setVisibility(View.INVISIBLE);
        }

        // Always lands on the incoming panel; onCallConnected switches to the connected one.
        showIncomingInfo();
        hideSomeViews();
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void onCallFinished(boolean normalEnd) {
        super.onCallFinished(normalEnd);
        // Set after the base handling so that any later click in onClick only repeats
        // onCallFinished. The activity itself is finished through runDelayed.
        finishRequested = true;
        runDelayed(new Runnable() {
            @Override
            public void run() {
                RongCallActivity.this.finish();
            }
        });
    }

    @Override
    public void onCallConnected() {
        super.onCallConnected();
        // Once connected, the ring timeout must not end the call.
        cancelRingTimeout();

        videoPreviewContainer.setVisibility(RtcCallManager.getInstance().isVideoCall() ? View.VISIBLE : View.GONE);

        showConnectedInfo();

        LinearLayout hangupButtonView = (LinearLayout) inflater.inflate(R.layout.layout_rong_call_btn_connected, null);
        hangupButtonView.findViewById(R.id.handFreeLayout).setOnClickListener(this);
        hangupButtonView.findViewById(R.id.muteLayout).setOnClickListener(this);
        hangupButtonView.findViewById(R.id.muteLayout).setEnabled(true);
        hangupButtonView.findViewById(R.id.hangupLayout).setOnClickListener(this);
        buttonLayout.removeAllViews();
        buttonLayout.addView(hangupButtonView);

        // Pushes the current muted flag to the default audio stream, so the engine matches the
        // button that is drawn next.
        RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(this.muted);

        View muteButton = buttonLayout.findViewById(R.id.muteLayout);
        if (muteButton != null) {
            muteButton.setSelected(muted);
        }
        ImageView muteImage = buttonLayout.findViewById(R.id.muteImage);
        muteImage.setImageResource(muted ? R.mipmap.ic_call_mute_pressd
                : R.mipmap.ic_call_mute_normal);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // A headset takes priority over the speaker. In that case the hands-free button is drawn
        // unselected and also disabled and unclickable, because the enabled and clickable states
        // below follow speakerOn.
        if (audioManager.isWiredHeadsetOn() || BluetoothUtil.isBluetoothHeadsetConnected()) {
            speakerOn = false;
        }
        RCRTCEngine.getInstance().enableSpeaker(speakerOn);
        ImageView speakerImage = buttonLayout.findViewById(R.id.handFreeImage);
        speakerImage.setImageResource(speakerOn ? R.mipmap.ic_call_speaker_pressd
                : R.mipmap.ic_call_speaker_normal);
        View speakButton = buttonLayout.findViewById(R.id.handFreeLayout);
        speakButton.setSelected(speakerOn);
        speakButton.setEnabled(speakerOn);
        speakButton.setClickable(speakerOn);
    }

    /**
     * Handles headset plug and unplug and does nothing unless the app is in the foreground. On
     * connect it turns the speaker off and locks the hands-free button. On disconnect it turns the
     * speaker back on, except when a wired headset is removed while a Bluetooth headset is still
     * connected. For example, wired unplugged with Bluetooth on makes the condition false, so
     * nothing changes.
     */
    public void switchAudioRoute(HeadsetInfo headsetInfo) {
        if (headsetInfo != null && BluetoothUtil.isAppForeground(this)) {
            FinLog.v("bugtags", "Insert=" + headsetInfo.isConnected() + ",headsetInfo.getType=" + headsetInfo.getType().getCode());
            try {
                if (headsetInfo.isConnected()) {
                    RCRTCEngine.getInstance().enableSpeaker(false);
                    // handFreeLayout only exists in the connected button row. While ringing the
                    // lookup gives null, so only the engine is switched.
                    View handFreeView = buttonLayout != null ? buttonLayout.findViewById(R.id.handFreeLayout) : null;
                    if (handFreeView != null) {
                        handFreeView.setSelected(false);
                        handFreeView.setEnabled(false);
                        handFreeView.setClickable(false);
                    }
                    if (headsetInfo.getType() == HeadsetInfo.HeadsetType.BluetoothA2dp) {
                        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                        // For Bluetooth A2dp, audio is moved onto the SCO link in communication
                        // mode, with the speakerphone forced off.
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        audioManager.setSpeakerphoneOn(false);
                    }
                } else {
                    if (headsetInfo.getType() != HeadsetInfo.HeadsetType.WiredHeadset || !BluetoothUtil.isBluetoothHeadsetConnected()) {
                        RCRTCEngine.getInstance().enableSpeaker(true);
                        View handFreeView = buttonLayout.findViewById(R.id.handFreeLayout);
                        if (handFreeView != null) {
                            handFreeView.setSelected(true);
                            handFreeView.setEnabled(true);
                            handFreeView.setClickable(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FinLog.v("bugtags", "RongCallActivity->onEventMainThread Error=" + e.getMessage());
            }
        } else {
            FinLog.v("bugtags", "RongCallActivity 不在前台！");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorController != null) {
            sensorController.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FinLog.v("AudioPlugin", "---single activity onResume---");
        if (RtcCallManager.getInstance().getCurrentCallInfo() != null) {
            // The sensor controller is started only for audio calls; onPause stops it again.
            if (sensorController != null && RtcCallManager.getInstance().isAudioCall()) {
                sensorController.start(this);
            }
        } else {
            // Resuming with no current call means the call already ended elsewhere, so the screen
            // closes.
            onCallFinished(false);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Re-checks the permission set for the current call type instead of reading
                // grantResults. Audio calls need audioPermissions; video calls need
                // videoPermissions.
                boolean checked = true;
                if (RtcCallManager.getInstance().isAudioCall()) {
                    if (!PermissionCheckUtil.checkPermissions(this, audioPermissions)) {
                        checked = false;
                    }
                } else if (!PermissionCheckUtil.checkPermissions(this, videoPermissions)) {
                    checked = false;
                }
                if (checked) {
                    refreshCallInfo();
                } else {
                    this.onCallFinished(false);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        switch (requestCode) {
            case 100:
                // Same check as the permission callback, for when an activity started with request
                // code 100 returns.
                if (PermissionCheckUtil.checkPermissions(this, RtcCallManager.getInstance().isAudioCall()
                        ? audioPermissions : videoPermissions)) {
                    refreshCallInfo();
                } else {
                    this.onCallFinished(false);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intentData);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // After a finish has been requested, every button only repeats the finish.
        if (finishRequested) {
            onCallFinished(false);
        } else if (v.getId() == R.id.videoCallLayout) {
            // The video button answers with 1 and the audio button with 2.
            RtcCallManager.getInstance().answerCall(this, 1);
        } else if (v.getId() == R.id.audioCallLayout) {
            RtcCallManager.getInstance().answerCall(this, 2);
        } else if (v.getId() == R.id.handFreeLayout) {
            // Toggles only the routing and the icon; the button's enabled state is left as
            // onCallConnected set it.
            speakerOn = !speakerOn;
            RCRTCEngine.getInstance().enableSpeaker(this.speakerOn);

            v.setSelected(speakerOn);
            ImageView speakerImage = v.findViewById(R.id.handFreeImage);
            speakerImage.setImageResource(speakerOn ? R.mipmap.ic_call_speaker_pressd
                    : R.mipmap.ic_call_speaker_normal);
        } else if (v.getId() == R.id.muteLayout) {
            muted = !muted;

            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(this.muted);
            v.setSelected(this.muted);
            ImageView muteImage = v.findViewById(R.id.muteImage);
            muteImage.setImageResource(muted ? R.mipmap.ic_call_mute_pressd
                    : R.mipmap.ic_call_mute_normal);
        } else if (v.getId() == R.id.hangupLayout) {
            stopRingTone();
            // A connected call is hung up with no delay; a call still ringing is rejected instead.
            if (RtcCallManager.getInstance().isConnected()) {
                RtcCallManager.getInstance().hangUpAfter(0);
            } else {
                RtcCallManager.getInstance().rejectCall();
            }
            cancelRingTimeout();
        } else if (v.getId() == R.id.openOpt) {
            CallInfo info = RtcCallManager.getInstance().getCurrentCallInfo();
            if (info != null && info.getDeviceType() != null) {
                if (info.getDeviceType().intValue() != 1) {
                    sendOpenDoor();
                } else {
                    requestOpenBrake();
                }
                if (!RtcCallManager.getInstance().isConnected()) {
                    RtcCallManager.getInstance().hangUpAfter(3000);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the ring timeout before the base teardown, so it cannot fire on a destroyed
        // screen.
        this.cancelRingTimeout();
        super.onDestroy();
    }

    private void sendOpenDoor() {
        // The payload carries the user's mobile number as phoneNum and is sent as an OpenDoor
        // status message.
        JSONObject extra = new JSONObject();
        extra.put("phoneNum", InternalModuleManager.getInstance().getMobile());
        RtcCallManager.getInstance().sendStatusMessage(SendHandleMessageStatus.OpenDoor, extra.toJSONString());
        // The success toast is shown right after sending, without waiting for any reply.
        showToast(R.string.open_door_success);
    }

    private void requestOpenBrake() {
        CallInfo info = RtcCallManager.getInstance().getCurrentCallInfo();
        if (info == null) return;
        // Disabled for the duration of the request so it cannot be sent twice. Both success and
        // failure turn it back on; a null call returns before this line and leaves the button
        // alone.
        openDoorButton.setEnabled(false);
        DoorAccessApi.getInstance().openRoadGate(info.getPunitId(), info.getChannelId(), new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseBean bean = ResponseBean.get(result);
                // A response that cannot be parsed is handled as a failure by handing it to
                // onFailure with null, which shows the failure toast and re-enables the button.
                if (bean == null) {
                    onFailure(null);
                } else {
                    if (bean.isSuccess()) {
                        showToast(R.string.open_brake_success);
                    } else {
                        showToast(R.string.open_brake_failure);
                    }
                    openDoorButton.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Exception ex) {
                showToast(R.string.open_brake_failure);
                openDoorButton.setEnabled(true);
            }
        });
    }
}
