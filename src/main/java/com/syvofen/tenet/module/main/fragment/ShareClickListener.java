/*
 * Shares a download invitation to the app from the mine screen, behind a click throttle that is
 * kept per view. onClick builds a join point from a static part prepared at class load, and
 * handleClick decides whether shareApp runs. The time of the last accepted click is stored as a
 * tag on the clicked view. shareApp exits early with a toast for one channel; otherwise it builds
 * a single text share offered on three platforms. A throwable in the throttle logic still runs the
 * share.
 */
package com.syvofen.tenet.module.main.fragment;

import android.view.View;

import com.syvofen.tenet.config.AppConfig;
import com.meltevel.community.common.share.Platform;

import java.lang.reflect.Method;

import app.share.model.ShareContent;
import app.share.model.ShareHelper;
import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分享给好友
 */
public class ShareClickListener implements View.OnClickListener {

    /**
     * Fragment that supplies the activity and the toast helper.
     */
    public final MineFragment fragment;

    public ShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        // The cast to ProceedingJoinPoint throws unless makeJP's object implements that type.
        handleClick(this, v, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }

    /**
     * Static part shared across instances, filled by the class initializer.
     */
    public static JoinPoint.StaticPart joinPoint;

    static {
        createJoinPoint();
    }

    public static void createJoinPoint() {
        Factory factory = new Factory("MineFragment.java", ShareClickListener.class);
        // handleClick reads this onClick(View) signature to check for SkipThrottle.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.syvofen.tenet.module.main.fragment.MineFragment$5",
                        "android.view.View", "v", "", "void"), 117);
    }

    public static final void shareApp(ShareClickListener client, View view, JoinPoint joinPoint) {
        // When isCcsn360Channel() is true, the user gets a toast and no share sheet opens.
        if (AppConfig.isCcsn360Channel()) {
            client.fragment.showToastIfNotEmpty("开发中，暂不支持分享");
            return;
        }
        // The app name fills the first slot; the second slot is the app name joined directly to
        // ShareLoadUrl. Example: name N and URL /d give "N，让生活无忧无虑!欢迎下载使用 N/d".
        String content = String.format("%s，让生活无忧无虑!欢迎下载使用 %s", AppConfig.AppName, AppConfig.AppName + AppConfig.ShareLoadUrl);
        ShareContent shareContent = ShareContent.ofText(content);
        ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder(client.fragment.getAppCompatActivity());
        // The same text content is registered for WeChat, WeChat Moments and SMS, with the app
        // name as both title and site.
        builder
                .setTitle(AppConfig.AppName)
                .setSite(AppConfig.AppName)
                .addPlatform(Platform.WeChat, shareContent)
                .addPlatform(Platform.WeChatMoments, shareContent)
                .addPlatform(Platform.ShortMessage, shareContent)
                .build()
                .share2();
    }

    /**
     * Runs the click unless the same view was clicked again too soon; methods marked with
     * {@link SkipThrottle} always run. The view tag -7 holds the time of the last accepted click.
     */
    public static final void handleClick(ShareClickListener client, View view, JoinPoint joinPoint, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                // A SkipThrottle method shares at once, leaving the view tag alone.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    shareApp(client, view, proceedingJoinPoint);
                    return;
                }
            }
            // With no View among the arguments, the share runs without throttling.
            View viewById = aspect.findView(proceedingJoinPoint.getArgs());
            if (viewById == null) {
                OnClickAspect.getTag();
                shareApp(client, view, proceedingJoinPoint);
                return;
            }
            Long triggerLastTime = (Long) viewById.getTag(-7);
            // First tap on this view: store the time, then share.
            if (triggerLastTime == null) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                shareApp(client, view, proceedingJoinPoint);
                return;
            }
            // The stamp moves only on accepted taps. Example: stamp 3000 ms; taps made before the
            // interval has elapsed are dropped and the stamp stays 3000.
            if (aspect.isIntervalElapsed(triggerLastTime)) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                shareApp(client, view, proceedingJoinPoint);
                return;
            }
            // Throttled: no share sheet, and the stored time is unchanged.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + viewById.getId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            shareApp(client, view, proceedingJoinPoint);
        }
    }
}
