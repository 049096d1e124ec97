/*
 * Shares the visitor pass from the QR-code section. It sends a QR image to WeChat and a text
 * message over SMS, behind the same per-view click throttle used across this package. onClick
 * creates a join point from the static descriptor and passes it to aroundClick, which uses a
 * timestamp stored on the clicked view to decide whether onClickBody runs. onClickBody reads the
 * record and the activity held by VisitorCodeDialog, so it depends on the dialog having been built
 * with a record.
 */
package visitor.code.dialog;

import android.view.View;

import com.syvofen.tenet.config.AppConfig;
import com.meltevel.community.common.share.Platform;

import app.dialog.ToastUtil;
import app.share.model.ShareContent;
import app.share.model.ShareHelper;
import app.util2.BitmapUtils;
import app.util2.StringUtils2;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Only bindQrSection attaches this listener to the share button. The car-plate section uses
 * ShareSmsClickListener instead.
 */
public class ShareAllClickListener implements View.OnClickListener {

    public final VisitorCodeDialog visitorCodeDialog;

    public ShareAllClickListener(VisitorCodeDialog visitorCodeDialog) {
        this.visitorCodeDialog = visitorCodeDialog;
    }

    // Throttles repeated clicks on the same view unless the clicked method is marked to skip the check
    public static void aroundClick(ShareAllClickListener shareAllClickListener, View view, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                boolean skip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTag();
                    {
                        shareAllClickListener.onClickBody(shareAllClickListener, view, proceedingJoinPoint);
                    }
                    return;
                }
            }

            // Without a view in the arguments the tap cannot be keyed, so sharing proceeds
            // unthrottled.
            View targetView = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTag();
                {
                    shareAllClickListener.onClickBody(shareAllClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // view tag -7 holds the time of the last accepted click
            Long tag = (Long) targetView.getTag(-7);
            // On the first tap the current time is stored, then the share runs.
            if (tag == null) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    shareAllClickListener.onClickBody(shareAllClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // Repeat taps share again only after the interval checked by OnClickAspect has passed.
            // The stored time is updated only on accepted taps.
            if (onClickAspect.isIntervalElapsed(tag)) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    shareAllClickListener.onClickBody(shareAllClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // A tap that falls through to here is swallowed and no share sheet opens.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            // If the gate throws, the share still runs.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            {
                shareAllClickListener.onClickBody(shareAllClickListener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // v is the join point's single argument, and findView reads it back from there.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        aroundClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public void onClickBody(ShareAllClickListener shareAllClickListener, View view, JoinPoint joinPoint) {
        // On this channel sharing is blocked: a toast is shown and nothing is sent.
        if (AppConfig.isCcsn360Channel()) {
            ToastUtil.showToastText("开发中，暂不支持分享");
            return;
        }
        // The SMS text starts with the record's SMS message. When a QR code URL exists, a clause
        // with the link is appended, so message M and URL U give "M，点击 U 查看访客二维码。".
        StringBuffer smContent = new StringBuffer(visitorCodeDialog.record.getSMSMsg());
        if (!StringUtils2.isEmpty(visitorCodeDialog.record.getQRCodeUrl())) {
            smContent.append("，").append("点击").append(" ")
                    .append(visitorCodeDialog.record.getQRCodeUrl()).append(" ")
                    .append("查看访客二维码。");
        }
        // The two platforms get different content. WeChat gets an image share built from the QR
        // code URL, the SMS message and the app logo bitmap, while SMS gets the text assembled
        // above. The address is set to the record's mobile number.
        new ShareHelper.ShareBuilder(visitorCodeDialog.activity)
                .setTitle("访客通行").setAddress(visitorCodeDialog.record.getMobile())
                .setSite(AppConfig.AppName)
                .addPlatform(Platform.WeChat, ShareContent.ofImage(visitorCodeDialog.record.getQRCodeUrl(), visitorCodeDialog.record.getSMSMsg(), BitmapUtils.getBitmap(AppConfig.getAppLogo())))
                .addPlatform(Platform.ShortMessage, ShareContent.ofText(smContent.toString()))
                .build().share2();
    }

    public static JoinPoint.StaticPart joinPointFactory;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        // Static descriptor for onClick(View), read back in aroundClick for the SkipThrottle
        // check.
        Factory factory = new Factory("VisitorCodeDialog.java", ShareAllClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.visitor.dialog.VisitorCodeDialog$4", "android.view.View", "v", "", "void"),
                126);
    }
}
