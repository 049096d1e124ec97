/*
 * Shows a non-cancelable notice about face data collection whose agree button stays locked during
 * a five-second reading countdown. The constructor builds the CustomDialog once, and showDialog
 * displays it. The dialog's show callback starts a CountDownTimer, and its dismiss callback
 * cancels that timer. The views are reached through binding, which is assigned only when the
 * dialog binds its layout, so the timer callbacks check it before use. Refusing dismisses the
 * dialog and finishes the host activity; agreeing dismisses it and notifies the Listener.
 */
package app.face.dialog;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.syvofen.tenet.R;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.CommonDialogReadFaceAcquisitionProtocolBinding;
import com.blankj.utilcode.util.SpanUtils;

import app.route.WebRouter;
import app.util2.ViewUtils;

public class FaceCollectionNoticeDialog {

    /**
     * Total countdown in milliseconds: 1000 * 5L = 5000. startTimer consumes it in one-second
     * steps.
     */
    public static final Long COUNTDOWN_MILLIS = 1000 * 5L;

    public AppCompatActivity activity;
    /**
     * Assigned by buildDialog during construction. showDialog and both timer callbacks read it.
     */
    public CustomDialog dialog;
    /**
     * Replaced on every startTimer call, so cancelTimer stops only the most recently started
     * timer.
     */
    public CountDownTimer countDownTimer;
    /**
     * Stays null until onBind runs, which is why both timer callbacks return early on null.
     */
    public CommonDialogReadFaceAcquisitionProtocolBinding binding;
    /**
     * Read only by the agree button's click handler.
     */
    public Listener listener;

    /**
     * buildDialog runs here, so dialog is already assigned when a caller reaches showDialog.
     */
    public FaceCollectionNoticeDialog(AppCompatActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        buildDialog();
    }

    /**
     * Does nothing if no timer has been started yet. The dismiss callback calls it so a closed
     * dialog stops counting.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Builds the dialog without showing it and makes it non-cancelable with setCancelable(false).
     * Filling the layout is deferred to onBind, which runs when the dialog's view is bound.
     */
    public final void buildDialog() {
        (dialog = CustomDialog.build(new com.kongzue.dialogx.interfaces.OnBindView<CustomDialog>(R.layout.common_dialog_read_face_acquisition_protocol) {
            @Override
            public void onBind(CustomDialog baseDialog, View v) {
                binding = CommonDialogReadFaceAcquisitionProtocolBinding.bind(v);
                RefreshConfig.initOfScroll(activity, binding.mainRefreshLayout);
                // The title is a fixed literal and is not read from resources.
                binding.titleText.setText("隐私采集服务申明");
                // The company name is spliced into the first notice block three times.
                final String company = AppConfig.CompanyName;
                SpanUtils spanUtils = SpanUtils.with(binding.contentText);
                // The content is built as three appends in display order: a plain block in
                // item_title color, the clickable policy label, and a closing block in the same
                // color.
                spanUtils.append("1\u3001" + company
                        + "\u627f\u8bfa\u4e25\u683c\u6309\u7167\u6cd5\u5f8b\u6cd5\u89c4\u4fdd\u62a4\u60a8\u7684\u8eab\u4efd\u8d44\u6599\u548c\u8138\u90e8\u7279\u5f81\u4fe1\u606f\u3002\n\n2\u3001\u60a8\u5f55\u5165\u4eba\u8138\u7279\u5f81\u7167\u7247\u540e\u5373\u4ee3\u8868\u4f60\u540c\u610f\u5728"
                        + company
                        + "\u4eba\u8138\u8bc6\u522b\u7ec8\u7aef\u5237\u8138\u5f00\u95e8\u3001\u4e58\u5750\u7535\u68af\u3001\u8003\u52e4\u6253\u5361\u7b49\u64cd\u4f5c\u3002\u5982\u60a8\u4e0d\u540c\u610f\uff0c\u60a8\u53ef\u5728APP\u5185\u5220\u9664\u4eba\u8138\uff0c\u6211\u4eec\u540c\u6837\u4e5f\u4f1a\u63d0\u4f9b\u5176\u5b83\u7684\u5f00\u95e8\u3001\u4e58\u68af\u3001\u8003\u52e4\u4f7f\u7528\u9014\u5f84\uff0c\u4e0d\u5f71\u54cd\u60a8\u7684\u4f7f\u7528\u3002\n\n3\u3001\u60a8\u5728"
                        + company
                        + "\u4eba\u8138\u8bc6\u522b\u7ec8\u7aef\u5b8c\u6210\u5237\u8138\u65f6\u6211\u4eec\u4f1a\u4e0d\u5b9a\u65f6\u6293\u53d6\u60a8\u7684\u573a\u666f\u7167\u7247\u4ee5\u4fbf\u4f5c\u4e3a\u5f00\u95e8\u51ed\u8bc1\uff0c\u6293\u53d6\u7684\u7167\u7247\u4f1a\u5b89\u5168\u4fdd\u5bc6\u7684\u5b58\u50a8\u5728\u4e91\u670d\u52a1\u5668\u4e09\u4e2a\u6708\uff0c\u8fc7\u671f\u81ea\u52a8\u9500\u6bc1\u3002\n\n4\u3001\u4e3a\u786e\u4fdd\u4eba\u8138\u8bc6\u522b\u7ec8\u7aef\u7cbe\u51c6\uff0c\u8bf7\u60a8\u5728\u5f55\u5165\u4eba\u8138\u65f6\u52a1\u5fc5\u4f7f\u7528\u672c\u4eba\u6b63\u8138\u7167\u7247\uff0c\u4fdd\u6301\u5f55\u5165\u73af\u5883\u5149\u7ebf\u660e\u4eae\u3002\u5982\u5e2e\u4ed6\u4eba\u5f55\u5165\u4eba\u8138\u7167\u7247\u6216\u8d44\u6599\u65f6\uff0c\u8bf7\u4e8b\u5148\u5f81\u6c42\u5bf9\u65b9\u610f\u89c1\uff0c\u5bf9\u65b9\u540c\u610f\u540e\u65b9\u53ef\u5f55\u5165\u3002\n\n5\u3001\u5982\u9700\u66f4\u591a\u4e86\u89e3\uff0c\u8bf7\u67e5\u770b")
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.item_title));
                // The same string resource serves as the link text and as the title passed to
                // WebRouter.openWeb with AppConfig.UserPersonalUrl.
                spanUtils.append(activity.getString(R.string.mine_user_personal))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                WebRouter.openWeb(activity.getString(R.string.mine_user_personal),AppConfig.UserPersonalUrl);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Replaces the default link styling with the label_blue color and
                                // no underline.
                                ds.setColor(ContextCompat.getColor(activity, com.meltevel.web.R.color.label_blue));
                                ds.setUnderlineText(false);
                            }
                        });
                spanUtils.append("\u8be6\u60c5\u3002\n\n6\u3001\u60a8\u70b9\u51fb\u6211\u5df2\u77e5\u6653\u5219\u4ee3\u8868\u60a8\u540c\u610f\u4ee5\u4e0a\u7533\u660e\uff0c\u4e0d\u540c\u610f\u5219\u4f1a\u8fd4\u56de\u4e0a\u7ea7\u9875\u9762\u3002")
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.item_title));
                // Applies the accumulated spans to contentText. Without this call the appends
                // never reach the view.
                spanUtils.create();
                // The refuse text gets its click effect right away. The agree text gets one only
                // in onFinish, after the countdown.
                ViewUtils.applyClickEffect(binding.refuseText);
                binding.refuseText.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
                    @Override
                    public void onSingleClick(View v) {
                        // Dismissing triggers onDismiss and so cancelTimer, and the host activity
                        // is finished afterwards.
                        dialog.dismiss();
                        activity.finish();
                    }
                });
                binding.agreeText.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
                    @Override
                    public void onSingleClick(View v) {
                        // The dialog is dismissed before the host is told, so the countdown is
                        // cancelled through onDismiss in either case.
                        dialog.dismiss();
                        // listener may be null, in which case agreeing only runs dialog.dismiss().
                        if (listener != null) {
                            listener.onAgree();
                        }
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#8D000000"))).setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
            // Both buttons end up here through dialog.dismiss(), which stops any running
            // countdown.
            @Override
            public void onDismiss(CustomDialog dialog) {
                super.onDismiss(dialog);
                cancelTimer();
            }

            @Override
            public void onShow(CustomDialog dialog) {
                // Every show starts a new timer, so showing the dialog again after a dismiss
                // restarts the full five seconds.
                super.onShow(dialog);
                startTimer();
            }
        }).setCancelable(false);
    }

    /**
     * The callbacks call dialog.isShow(), so this relies on dialog already being assigned. That
     * holds because it is only started from onShow.
     */
    public final void startTimer() {
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // When dialog.isShow() is false, the timer cancels itself and leaves the views
                // untouched.
                if (!dialog.isShow()) {
                    countDownTimer.cancel();
                    return;
                }
                // onTick can fire before onBind has assigned the binding. In that case the tick is
                // skipped.
                if (binding == null) return;
                // Each tick disables and greys the agree text. The shown count rounds up: 4998 ms
                // remaining gives 4998 / 1000 + 1 = 5, and 998 ms gives 0 + 1 = 1.
                binding.agreeText.setEnabled(false);
                binding.agreeText.setBackgroundColor(ContextCompat.getColor(activity, R.color.item_label));
                binding.agreeText.setText("请您阅读" + (millisUntilFinished / 1000 + 1) + "秒");
            }

            @Override
            public void onFinish() {
                // Repeats the shown-state check so a timer outliving its dialog leaves the views
                // alone.
                if (!dialog.isShow()) {
                    countDownTimer.cancel();
                    return;
                }
                if (binding == null) return;
                // Unlocks agree: enables it, switches its background to colorPrimary, adds the
                // click effect and sets the acknowledge label.
                binding.agreeText.setEnabled(true);
                binding.agreeText.setBackgroundColor(ContextCompat.getColor(activity, com.meltevel.door.R.color.colorPrimary));
                ViewUtils.applyClickEffect(binding.agreeText);
                binding.agreeText.setText("已知晓并同意");
            }
        }.start();
    }

    public void showDialog() {
        // Ignores the call when dialog has not been built.
        if (dialog == null) return;
        dialog.show();
    }

    /**
     * Host callback for acceptance. Refusal has no callback because it finishes the activity
     * instead.
     */
    public interface Listener {

        void onAgree();

    }

}
