/*
 * Shares the visitor pass as plain text from the car-plate section, sending the record's SMS
 * message to both WeChat and SMS. Repeat taps are throttled per view. onClick builds a join point
 * from the static descriptor, and aroundClick uses the time stored on the view to decide whether
 * onClickBody runs. The listener reads the record and the activity held by VisitorCodeDialog.
 */
package visitor.code.dialog;

import android.view.View;

import com.syvofen.tenet.config.AppConfig;
import com.meltevel.community.common.share.Platform;

import app.dialog.ToastUtil;
import app.share.model.ShareContent;
import app.share.model.ShareHelper;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Only bindCarPlateSection attaches this listener to the share button.
 */
public class ShareSmsClickListener implements View.OnClickListener {

    public final VisitorCodeDialog visitorCodeDialog;

    public ShareSmsClickListener(VisitorCodeDialog visitorCodeDialog) {
        this.visitorCodeDialog = visitorCodeDialog;
    }

    // Throttles repeated clicks on the same view unless the clicked method is marked to skip the check
    public static void aroundClick(ShareSmsClickListener shareSmsClickListener, View view, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                boolean skip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTag();
                    {
                        shareSmsClickListener.onClickBody(shareSmsClickListener, view, proceedingJoinPoint);
                    }
                    return;
                }
            }

            // When no view is found among the arguments, there is no timestamp to compare, so
            // sharing runs directly.
            View targetView = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTag();
                {
                    shareSmsClickListener.onClickBody(shareSmsClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // view tag -7 holds the time of the last accepted click
            Long tag = (Long) targetView.getTag(-7);
            // The first accepted tap records the time before sharing.
            if (tag == null) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    shareSmsClickListener.onClickBody(shareSmsClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // Sharing repeats only once OnClickAspect reports that the interval since the stored
            // time has elapsed. Otherwise the tap falls through and is dropped.
            if (onClickAspect.isIntervalElapsed(tag)) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    shareSmsClickListener.onClickBody(shareSmsClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            // Errors in the gate still let the share run.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            {
                shareSmsClickListener.onClickBody(shareSmsClickListener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is built with v as its only argument, for findView to read back.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        aroundClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public void onClickBody(ShareSmsClickListener shareSmsClickListener, View view, JoinPoint joinPoint) {
        // On this channel a toast replaces sharing.
        if (AppConfig.isCcsn360Channel()) {
            ToastUtil.showToastText("开发中，暂不支持分享");
            return;
        }
        // One ShareContent instance serves both platforms, so both get the same text. Unlike
        // ShareAllClickListener, this adds no QR link and no image.
        ShareContent smShareContent = ShareContent.ofText(visitorCodeDialog.record.getSMSMsg());
        new ShareHelper.ShareBuilder(visitorCodeDialog.activity)
                .setTitle("访客通行").setAddress(visitorCodeDialog.record.getMobile())
                .setSite(AppConfig.AppName)
                .addPlatform(Platform.WeChat, smShareContent)
                .addPlatform(Platform.ShortMessage, smShareContent)
                .build().share2();
    }

    public static JoinPoint.StaticPart joinPointFactory;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("VisitorCodeDialog.java", ShareSmsClickListener.class);
        // Static descriptor for onClick(View), used by aroundClick's SkipThrottle lookup.
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.visitor.dialog.VisitorCodeDialog$5", "android.view.View", "v", "", "void"),
                163);
    }
}
