/*
 * Turns wired-headset plug broadcasts and Bluetooth headset connection broadcasts into HeadsetInfo
 * events posted on the RongContext event bus. The receiver keeps one flag between broadcasts, so
 * it must stay registered as the same instance for the first plug broadcast to be skipped.
 */
package app.call;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.rongcloud.rtc.utils.FinLog;

import com.syvofen.tenet.util.HeadsetInfo;

import io.rong.imkit.RongContext;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    public static final String TAG = HeadsetPlugReceiver.class.getSimpleName();
    // Do not include the first (sticky) broadcast receiver.
    public boolean headsetPlugSeen = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        HeadsetInfo headsetInfo = null;

        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // ACTION_HEADSET_PLUG is sticky, so registering delivers the last known state right
            // away. That first delivery only sets the flag and posts nothing, and it also leads to
            // the null-info log below.
            if (headsetPlugSeen) {
                int state = -1;
                if (intent.hasExtra("state")) {
                    // State 1 means plugged and 0 means unplugged. A missing or other value leaves
                    // headsetInfo null.
                    state = intent.getIntExtra("state", -1);
                }
                if (state == 1) {
                    headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.WiredHeadset);
                } else if (state == 0) {
                    headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.WiredHeadset);
                }

            } else {
                headsetPlugSeen = true;
            }
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // Only connected and disconnected are mapped, both reported with type BluetoothA2dp.
            // Transitional states such as connecting fall to the default case and post nothing.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            switch (state) {
                case BluetoothHeadset.STATE_CONNECTED:
                    headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp);
                    break;
                case BluetoothHeadset.STATE_DISCONNECTED:
                    headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.BluetoothA2dp);
                    break;
                default:
                    break;
            }
        }

        if (headsetInfo != null) {
            RongContext rongContext = RongContext.getInstance();
            // If the RongContext singleton is not available, the event is dropped without a log.
            if(rongContext != null )
            rongContext.getEventBus().post(headsetInfo);
        } else {
            FinLog.e(TAG, "HeadsetPlugReceiver headsetInfo=null !");
        }
    }
}
