/*
 * Shows a modal dialog with a visitor's pass, built from one visitor record: either a QR code with
 * a password, or a car plate. The constructor picks the code type. Only when one applies does it
 * change the window flags, create the QR presenter and show a CustomDialog, whose layout
 * DialogLayoutBinder fills by calling back into bindQrSection or bindCarPlateSection. The
 * presenter holds this object as its QrCodeView, and the three view methods at the end draw the
 * bitmap, the loading state or an error. Dismissing the dialog restores the saved window flags and
 * releases the presenter. The listeners in this package read the public fields directly.
 */
package visitor.code.dialog;

import android.app.Activity;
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
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;
import com.syvofen.tenet.databinding.VisitorCodeDialogBinding;
import com.syvofen.tenet.em.visitor.VisitorCodeTypeEm;

import app.visitor.contract.QrCodeView;
import app.visitor.presenter.QrCodePresenter;
import app.util.WindowFlagSaver;
import app.dialog.ToastUtil;
import app.util2.ActivityUtils;
import app.util2.StringUtils2;
import app.util2.ViewUtils;

public class VisitorCodeDialog implements QrCodeView {

    /**
     * 创建访客码弹窗
     *
     * @param activity Activity
     * @param record   访客记录
     */
    public static VisitorCodeDialog newInstance(AppCompatActivity activity, VisitorRecordResult record) {
        return new VisitorCodeDialog(activity, record);
    }

    /**
     * Waits half a second, then shows the dialog on whichever activity is on top at that moment.
     * It does nothing if that activity is missing, finishing, destroyed or not an
     * AppCompatActivity. The new instance is not kept.
     */
    public static void showDelayed(VisitorRecordResult record) {
        // A Handler built without a Looper binds to the calling thread's looper, so this has to be
        // called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed() || !(topActivity instanceof AppCompatActivity))
                    return;
                VisitorCodeDialog.newInstance((AppCompatActivity) topActivity, record);
            }
        }, 500);
    }

    public QrCodePresenter presenter;
    public CustomDialog dialog;
    public WindowFlagSaver windowHelper;
    public AppCompatActivity activity;
    public VisitorRecordResult record; //访客记录
    public VisitorCodeDialogBinding binding;
    /**
     * Stays null when the record has neither a QR message nor a car plate, and in that case no
     * dialog is shown.
     */
    public VisitorCodeTypeEm codeType;

    public VisitorCodeDialog(AppCompatActivity activity, VisitorRecordResult record) {
        this.activity = activity;
        this.record = record;
        // The dialog is shown inside the constructor, so newInstance both builds and displays it.
        this.initDialog();
    }

    public final void initDialog() {
        resolveCodeType();
        // This early return leaves dialog, presenter and windowHelper null, and dismissDialog,
        // releasePresenter and onDismiss each check for that.
        if (codeType == null) {
            return;
        }

        windowHelper = new WindowFlagSaver(activity.getWindow());
        // The current flags are saved before new ones are applied, so onDismiss can put them back.
        windowHelper.applyFlags(140);
        // The presenter is created before the dialog is shown because bindQrSection calls
        // presenter.showQrCode. The dialog is not cancelable, so it closes through dismissDialog.
        presenter = new QrCodePresenter(this);
        (this.dialog = CustomDialog.show(new DialogLayoutBinder(this, R.layout.visitor_code_dialog))
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#8D000000")))
                .setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        super.onDismiss(dialog);
                        // onDismiss is the one place where the window flags are restored and the
                        // presenter is released, whatever caused the dismissal.
                        if (windowHelper != null) {
                            windowHelper.restoreFlags();
                        }
                        releasePresenter();
                    }
                });
    }

    public final void resolveCodeType() {
        if (record == null) return;

        // A QR message takes precedence: a record with both a QR message and a car plate is shown
        // as QRCode.
        if (!StringUtils2.isEmpty(record.getQRCodeMsg())) {
            codeType = VisitorCodeTypeEm.QRCode;
        } else if (!StringUtils2.isEmpty(record.getCarPlate())) {
            codeType = VisitorCodeTypeEm.CarPlate;
        }
    }

    public final void bindCarPlateSection() {
        binding.qrCodeLayout.setVisibility(View.GONE);
        binding.carPlateLayout.setVisibility(View.VISIBLE);
        binding.carPlateText.setText(record.getCarPlate());
        // The copy button is hidden because the car-plate section has no password to copy.
        binding.copyButton.setVisibility(View.GONE);
        ViewUtils.applyClickEffect(binding.shareButton);
        binding.shareButton.setOnClickListener(new ShareSmsClickListener(this));
    }

    public final void bindQrSection() {
        binding.qrCodeLayout.setVisibility(View.VISIBLE);
        binding.carPlateLayout.setVisibility(View.GONE);
        // The password is wrapped in markers, so code 1234 is shown as "*1234#".
        binding.passwordText.setText("*" + record.getCode() + "#");
        binding.validityText.setText(new StringBuffer().append("有效期：").append(record.getTime()));
        binding.copyButton.setVisibility(View.VISIBLE);
        // Passes the record to the presenter, which holds this dialog as its QrCodeView.
        presenter.showQrCode(record);
        ViewUtils.applyClickEffect(binding.copyButton);
        ViewUtils.applyClickEffect(binding.shareButton);
        binding.copyButton.setOnClickListener(new CopyPassClickListener(this));
        binding.shareButton.setOnClickListener(new ShareAllClickListener(this));
    }

    /**
     * Called from onDismiss, and it checks for a null presenter, which is the case when initDialog
     * returned early.
     */
    public final void releasePresenter() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void showQrBitmap(String url) {
        // The QR bitmap is square, with its side in pixels taken from a dimension resource.
        int qrCodeSize = activity.getResources().getDimensionPixelSize(R.dimen.pass_code_size);

        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(ContextCompat.getColor(activity, R.color.code_content))
                .create();

        try {
            // Dark modules are drawn in the code_content colour on a white background. If encoding
            // throws WriterException, showError toasts the message and keeps the image hidden.
            Bitmap bitmap = ScanUtil.buildBitmap(url, HmsScanBase.QRCODE_SCAN_TYPE, qrCodeSize, qrCodeSize, options);
            binding.qrCodeImage.setImageBitmap(bitmap);
            binding.loading.getRoot().hide();
            binding.qrCodeImage.setVisibility(View.VISIBLE);
        } catch (WriterException e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    @Override
    public final void showPlaceholder() {
        // INVISIBLE rather than GONE keeps the image's space, so the layout does not shift while
        // the loading view shows.
        binding.qrCodeImage.setVisibility(View.INVISIBLE);
        binding.loading.getRoot().setVisibility(View.VISIBLE);
        binding.loading.getRoot().show();
    }

    @Override
    public final void showError(String message) {
        ToastUtil.showToastText(message);
        binding.loading.getRoot().hide();
        // The image stays invisible after an error, leaving an empty area with the loading view
        // hidden.
        binding.qrCodeImage.setVisibility(View.INVISIBLE);
    }
}
