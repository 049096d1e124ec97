/*
 * Static queries about audio routing and what is in the foreground during a call: whether a
 * Bluetooth or wired headset is connected, whether the app or a given activity is on top, and one
 * step that puts the audio manager into communication mode. Every method looks up its system
 * service again on each call and keeps no state, so the methods can be called in any order.
 */
package app.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import io.rong.common.RLog;

import java.util.List;

public class BluetoothUtil {

    @SuppressLint("WrongConstant")
    public static boolean isBluetoothHeadsetConnected(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Requires a Bluetooth adapter to exist (isBluetoothSupported returns true), because the
        // adapter is used without a null check. The result is true only when the adapter is
        // enabled and the A2DP profile reports STATE_CONNECTED.
        return bluetoothAdapter.isEnabled() &&
                bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) ==
                        BluetoothProfile.STATE_CONNECTED;
    }

    public static boolean isActivityOnTop(Activity act){
        // Compares the activity's fully qualified class name with the top activity of the most
        // recent task.
        return isTopActivity(act, act.getClass().getName());
    }

    public static boolean isTopActivity(final Context context, final String cmpName) {
        if (context == null || TextUtils.isEmpty(cmpName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, so its top activity alone decides the answer.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            return cmpName.equals(runningTaskInfos.get(0).topActivity.getClassName());
        }
        return false;
    }

    public static boolean isBluetoothSupported() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isSupportBluetooth = bluetoothAdapter != null;
        RLog.i("BluetoothUtil", "isSupportBluetooth = " + isSupportBluetooth);
        return isSupportBluetooth;
    }

    public static boolean isWiredHeadsetConnected(Context context) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isWiredHeadsetOn();
    }

    public static boolean isBluetoothA2dpOn(Context context) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns false when the audio service is unavailable.
        return audioManager != null && audioManager.isBluetoothA2dpOn();
    }

    /**
     * True when this app's process is the one the user sees.
     */
    public static boolean isAppForeground(Context context) {
        // Matches the process by the package name, so only the process named after the package is
        // found. Importance must equal IMPORTANCE_FOREGROUND exactly, so a visible or
        // service-level process counts as not in the foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void prepareAudioForCall(Context context) {
        int savedAudioMode = 0;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (am != null) {
            savedAudioMode = am.getMode();
            // Switch to MODE_IN_COMMUNICATION and turn Bluetooth SCO off.
            if (savedAudioMode != AudioManager.MODE_IN_COMMUNICATION) {
                // The mode is set only when it differs, so a session already in communication mode
                // is left as it is.
                am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            if (am.isBluetoothScoOn()) {
                am.stopBluetoothSco();
                am.setBluetoothScoOn(false);
            }
        }
    }
}
