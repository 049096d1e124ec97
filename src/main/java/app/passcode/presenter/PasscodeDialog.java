/*
 * Shows a dialog that cannot be cancelled and displays a QR code built from a pass code, and
 * refreshes it while open. The constructor runs setup, which saves and applies window flags,
 * creates a NotifyPresenter bound to this view and shows the dialog. PasscodeBinder then fills the
 * layout, sends the first notify and calls startTimer. refreshTask repeats the notify every 60
 * seconds while the dialog is shown. Dismissing the dialog restores the window flags, removes the
 * pending task and destroys the presenter. The PasscodeView methods switch the layout between the
 * progress view and the QR image.
 */
package app.passcode.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.syvofen.tenet.R;
import com.syvofen.tenet.databinding.PasscodeDialogBinding;

import app.dialog.ToastUtil;
import app.notify.NotifyPresenter;
import app.passcode.callback.PasscodeView;
import app.util.WindowFlagSaver;

public class PasscodeDialog implements PasscodeView {
    public AppCompatActivity activity;
    public CustomDialog dialog;
    /**
     * Set by PasscodeBinder when the layout is bound; the view methods below assume it is already
     * non-null.
     */
    public PasscodeDialogBinding binding;
    public Handler handler;
    public WindowFlagSaver windowHelper;
    public NotifyPresenter heartbeat;

    public static PasscodeDialog create(AppCompatActivity activity) {
        return new PasscodeDialog(activity);
    }

    public PasscodeDialog(AppCompatActivity activity) {
        this.activity = activity;
        setup();
    }

    public final void startTimer() {
        handler = new Handler();
        handler.postDelayed(refreshTask, 60000);
    }

    /**
     * Called from onDismiss; besides cancelling the pending refresh it destroys the heartbeat
     * presenter.
     */
    public final void stopTimer() {
        if (null != handler) {
            handler.removeCallbacks(refreshTask);
        }

        if(null != heartbeat) {
            heartbeat.onDestroy();
        }
    }

    @Override
    public final void showError(String message) {
        ToastUtil.showToastText(message);
        binding.mainProgress.getRoot().stopProgress();
        binding.ivQrcode.setVisibility(View.GONE);
    }

    @Override
    public final void showContent() {
        binding.ivQrcode.setVisibility(View.GONE);
        binding.mainProgress.getRoot().setVisibility(View.VISIBLE);
        binding.mainProgress.getRoot().startProgress();
    }

    @Override
    public final void showQrCode(String code) {
        // The bitmap is square, with each side set to the pass_code_size dimension in pixels, on a
        // white background with code_content colored modules.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.pass_code_size);
        HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(ContextCompat.getColor(activity, R.color.code_content))
                .create();

        try {
            Bitmap bitmap = ScanUtil.buildBitmap(code, HmsScanBase.QRCODE_SCAN_TYPE, size, size, option);
            binding.ivQrcode.setImageBitmap(bitmap);
            binding.mainProgress.getRoot().stopProgress();
            binding.ivQrcode.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    public final void setup() {
        windowHelper = new WindowFlagSaver(activity.getWindow());
        // windowHelper keeps the earlier flags so that onDismiss can restore them after flag value
        // 140 is applied.
        windowHelper.applyFlags(140);
        heartbeat = new NotifyPresenter(PasscodeDialog.this);

        // setCancelable(false) keeps it open on back presses or outside taps; the close icon set
        // up in PasscodeBinder dismisses it.
        dialog = CustomDialog.show(new PasscodeBinder(this, R.layout.passcode_dialog))
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#8D000000"));

        dialog.setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>()
                {
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        super.onDismiss(dialog);
                        if (null != windowHelper) {
                            windowHelper.restoreFlags();
                        }

                        stopTimer();
                    }
                }
        );
    }

    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The task stops rescheduling itself once the dialog is no longer shown, even if
            // stopTimer has not run.
            if (null != heartbeat && null != dialog && dialog.isShow()) { // Check component state
                heartbeat.sendNotify();
                handler.postDelayed(this, 60000);
            }
        }
    };
}
