/*
 * Shows the personal information registration notice in the same layout as the face collection
 * dialog, with agree locked behind a five-second countdown. Construction builds the CustomDialog,
 * and showDialog displays it. The show callback starts a CountDownTimer that keeps agree disabled
 * while counting, and the dismiss callback cancels it. binding exists only after the dialog binds
 * its view, so the timer checks it. Refuse dismisses and finishes the activity; agree dismisses
 * and calls Listener.onAgree when a listener is set.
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

public class PropertyInfoNoticeDialog {

    /**
     * 1000 * 5L = 5000 ms of countdown, counted down by startTimer in 1000 ms steps.
     */
    public static final Long COUNTDOWN_MILLIS = 1000 * 5L;

    public AppCompatActivity activity;
    /**
     * Created by buildDialog inside the constructor and queried by the timer through isShow().
     */
    public CustomDialog dialog;
    /**
     * Overwritten on each startTimer call; cancelTimer acts on the latest instance only.
     */
    public CountDownTimer countDownTimer;
    /**
     * Consulted only when the agree text is clicked.
     */
    public Listener listener;
    /**
     * Null before onBind, so the timer callbacks must check it before touching views.
     */
    public CommonDialogReadFaceAcquisitionProtocolBinding binding;

    public PropertyInfoNoticeDialog(AppCompatActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // Building here means dialog is assigned by the time the constructor returns.
        buildDialog();
    }

    /**
     * A no-op before the first startTimer. It is invoked from onDismiss.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Creates a non-cancelable dialog but does not display it. View setup waits for onBind.
     */
    public final void buildDialog() {
        (dialog = CustomDialog.build(new com.kongzue.dialogx.interfaces.OnBindView<CustomDialog>(R.layout.common_dialog_read_face_acquisition_protocol) {
            @Override
            public void onBind(CustomDialog baseDialog, View v) {
                binding = CommonDialogReadFaceAcquisitionProtocolBinding.bind(v);
                // RefreshConfig receives the layout's refresh container before any text is filled
                // in.
                RefreshConfig.initOfScroll(activity, binding.mainRefreshLayout);
                binding.titleText.setText("隐私采集服务申明");
                // AppConfig.CompanyName is inserted into the first text block, once.
                final String company = AppConfig.CompanyName;
                SpanUtils spanUtils = SpanUtils.with(binding.contentText);
                // Three appends in display order: the leading block in item_title color, the
                // clickable label, and the trailing block.
                spanUtils.append("1\u3001" + company
                        + "\u627f\u8bfa\u4e25\u683c\u6309\u7167\u6cd5\u5f8b\u6cd5\u89c4\u4fdd\u62a4\u60a8\u7684\u8eab\u4efd\u8d44\u6599\u3002\n\n2\u3001\u60a8\u767b\u8bb0\u7684\u4fe1\u606f\u5c06\u7528\u4e8e\u5f53\u524d\u6240\u5c5e\u9879\u76ee\u7269\u4e1a\u516c\u53f8\u8fdb\u884c\u5b9e\u540d\u5ba1\u6838\u548c\u5907\u6848\uff0c\u5f53\u60a8\u5728APP\u5220\u9664\u4e86\u767b\u8bb0\u4fe1\u606f\u540e\u6211\u4eec\u5c06\u4e0d\u518d\u5b58\u50a8\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u4e0b\u6b21\u60a8\u9700\u8981\u91cd\u65b0\u5f55\u5165\u3002\n\n3\u3001\u6839\u636e\u56fd\u5bb6\u6709\u5173\u4fe1\u606f\u5b89\u5168\u5b9e\u540d\u5236\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u6211\u4eec\u5c06\u9700\u8981\u60a8\u63d0\u4f9b\u57fa\u672c\u5b9e\u540d\u4fe1\u606f\uff08\u59d3\u540d\u3001\u6027\u522b\u3001\u8bc1\u4ef6\u7c7b\u578b\u3001\u8bc1\u4ef6\u53f7\u7801\uff09\uff0c\u5176\u4ed6\u4fe1\u606f\uff08\u56fd\u7c4d\u3001\u540d\u65cf\u3001\u7c4d\u8d2f\u3001\u51fa\u751f\u65e5\u671f\u3001\u5c45\u4f4f\u7c7b\u578b\u3001\u5165\u4f4f\u65f6\u95f4\u3001\u4eba\u53e3\u7c7b\u522b\uff09\u60a8\u53ef\u6839\u636e\u5b9e\u9645\u60c5\u51b5\u586b\u5199\uff0c\u6211\u4eec\u4e0d\u505a\u5f3a\u5236\u8981\u6c42\u3002\n\n4\u3001\u60a8\u63d0\u4ea4\u7684\u4fe1\u606f\u5c06\u7531\u6240\u5c5e\u7269\u4e1a\u8fdb\u884c\u5ba1\u6838\uff0c\u5177\u4f53\u5ba1\u6838\u65f6\u95f4\u548c\u5ba1\u6838\u7ed3\u679c\u4ee5\u7269\u4e1a\u516c\u53f8\u901a\u77e5\u4e3a\u51c6\uff0c\u4e0e\u6211\u4eec\u65e0\u5173\u3002\n\n5\u3001\u5982\u9700\u66f4\u591a\u4e86\u89e3\uff0c\u8bf7\u67e5\u770b")
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.item_title));
                // The label string doubles as the page title passed to WebRouter.openWeb along
                // with AppConfig.UserPersonalUrl.
                spanUtils.append(activity.getString(R.string.mine_user_personal))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                WebRouter.openWeb(activity.getString(R.string.mine_user_personal),AppConfig.UserPersonalUrl);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Link styling is taken over here: label_blue text and the
                                // underline turned off.
                                ds.setColor(ContextCompat.getColor(activity, com.meltevel.web.R.color.label_blue));
                                ds.setUnderlineText(false);
                            }
                        });
                spanUtils.append("\u8be6\u60c5\u3002\n\n6\u3001\u60a8\u70b9\u51fb\u6211\u5df2\u77e5\u6653\u5219\u4ee3\u8868\u60a8\u540c\u610f\u4ee5\u4e0a\u7533\u660e\uff0c\u4e0d\u540c\u610f\u5219\u4f1a\u8fd4\u56de\u4e0a\u7ea7\u9875\u9762\u3002")
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.item_title));
                // Pushes the built text into contentText; the earlier appends are not visible
                // until this runs.
                spanUtils.create();
                // Only the refuse text has a click effect at bind time. The agree text receives
                // one when the countdown finishes.
                ViewUtils.applyClickEffect(binding.refuseText);
                binding.refuseText.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
                    @Override
                    public void onSingleClick(View v) {
                        // dismiss() fires onDismiss, which cancels the timer, and then the host
                        // activity is finished.
                        dialog.dismiss();
                        activity.finish();
                    }
                });
                binding.agreeText.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
                    @Override
                    public void onSingleClick(View v) {
                        // The listener is called after dismiss(), so the countdown has already
                        // been stopped via onDismiss.
                        dialog.dismiss();
                        // listener may be null, in which case agreeing only runs dialog.dismiss().
                        if (listener != null) {
                            listener.onAgree();
                        }
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#8D000000"))).setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
            // Reached after either button's dismiss() and cancels the running countdown.
            @Override
            public void onDismiss(CustomDialog dialog) {
                super.onDismiss(dialog);
                cancelTimer();
            }

            @Override
            public void onShow(CustomDialog dialog) {
                // A fresh timer per show, so a dialog shown a second time counts down from 5000 ms
                // again.
                super.onShow(dialog);
                startTimer();
            }
        }).setCancelable(false);
    }

    /**
     * Started only from onShow, which guarantees dialog is set before the callbacks call
     * dialog.isShow().
     */
    public final void startTimer() {
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // When dialog.isShow() is false, the timer cancels itself without touching the views.
                if (!dialog.isShow()) {
                    countDownTimer.cancel();
                    return;
                }
                // Skips the tick if the layout has not been bound yet.
                if (binding == null) return;
                // Every tick forces agree disabled and greyed. The label rounds up, so 2999 ms
                // remaining shows 2999 / 1000 + 1 = 3.
                binding.agreeText.setEnabled(false);
                binding.agreeText.setBackgroundColor(ContextCompat.getColor(activity, R.color.item_label));
                binding.agreeText.setText("请您阅读" + (millisUntilFinished / 1000 + 1) + "秒");
            }

            @Override
            public void onFinish() {
                // A timer whose dialog is no longer shown stops without changing the views.
                if (!dialog.isShow()) {
                    countDownTimer.cancel();
                    return;
                }
                if (binding == null) return;
                // Turns agree back on: enabled, colorPrimary background, click effect, and the
                // acknowledge label.
                binding.agreeText.setEnabled(true);
                binding.agreeText.setBackgroundColor(ContextCompat.getColor(activity, com.meltevel.door.R.color.colorPrimary));
                ViewUtils.applyClickEffect(binding.agreeText);
                binding.agreeText.setText("已知晓并同意");
            }
        }.start();
    }

    public void showDialog() {
        // Guards against a dialog that was never built.
        if (dialog == null) return;
        dialog.show();
    }

    /**
     * Implemented by the host to continue after acceptance. There is no refusal callback, since
     * refusing finishes the activity.
     */
    public interface Listener {

        void onAgree();

    }

}
