package com.syvofen.tenet.module.main.fragment;

import android.view.View;

import com.syvofen.tenet.config.AppConfig;
import com.meltevel.community.common.share.Platform;

import java.lang.reflect.Method;

import app.share.model.ShareContent;
import app.share.model.ShareHelper;
import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import n.a.a.a;
import n.a.a.c_2;
import n.a.b.b.b_2;

/**
 * 分享给好友
 */
public class ShareClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public ShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        a point = b_2.c(joinPoint, this, this, v);
        // Every click passes through handleClick, which decides whether sharing runs.
        handleClick(this, v, point, OnClickAspect.aspectOf(), (n.a.a.b_2) point);
    }

    public static a.a_2 joinPoint;

    static {
        // joinPoint is built once per class, before any onClick can read it.
        createJoinPoint();
    }

    public static void createJoinPoint() {
        b_2 factory = new b_2("MineFragment.java", ShareClickListener.class);
        joinPoint = factory.g("method-execution",
                factory.f("1", "onClick",
                        "com.syvofen.tenet.module.main.fragment.MineFragment$5",
                        "android.view.View", "v", "", "void"), 117);
    }

    public static final void shareApp(ShareClickListener client, View view, a joinPoint) {
        // The Ccsn360 channel only gets a toast and never opens the share sheet.
        if (AppConfig.isCcsn360Channel()) {
            client.fragment.showToastIfNotEmpty("开发中，暂不支持分享");
            return;
        }
        // The download URL is appended to the app name with no separator. Example: with name "N"
        // and URL "/d", the text ends "欢迎下载使用 N/d".
        String content = String.format("%s，让生活无忧无虑!欢迎下载使用 %s", AppConfig.AppName, AppConfig.AppName + AppConfig.ShareLoadUrl);
        ShareContent shareContent = ShareContent.ofText(content);
        ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder(client.fragment.getAppCompatActivity());
        // The same text content is offered on all three platforms.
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
    public static final void handleClick(ShareClickListener client, View view, a joinPoint, OnClickAspect aspect, n.a.a.b_2 proceedingJoinPoint) {
        // Any Throwable in the checks is caught and sharing still runs, so a failure never
        // swallows the click.
        try {
            c_2 signature = proceedingJoinPoint.a();
            if (signature instanceof n.a.a.d.a) {
                Method method = ((n.a.a.d.a) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    shareApp(client, view, proceedingJoinPoint);
                    return;
                }
            }
            View viewById = aspect.findView(proceedingJoinPoint.b());
            // With no view to keep the time on, the click is not throttled.
            if (viewById == null) {
                OnClickAspect.getTag();
                shareApp(client, view, proceedingJoinPoint);
                return;
            }
            // Tag -7 must hold a Long. Any other type throws, and the catch below then runs the
            // click.
            Long triggerLastTime = (Long) viewById.getTag(-7);
            if (triggerLastTime == null) {
                OnClickAspect.getTag();
                // The time is stored before sharing, so the next tap is measured from this one.
                viewById.setTag(-7, System.currentTimeMillis());
                shareApp(client, view, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(triggerLastTime)) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                shareApp(client, view, proceedingJoinPoint);
                return;
            }
            // Too soon: nothing runs and the stored time stays, so the interval counts from the
            // last accepted click.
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
