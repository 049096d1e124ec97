/*
 * Handles clicks on the channel menu's edit entry. Only users with a house get through, and for
 * them the click puts ChannelMenuActivity into edit mode. onClick builds a join point from the
 * static part prepared when the class loads and passes it to throttleClick along with the
 * OnClickAspect singleton. throttleClick runs the body at once when the method carries
 * SkipThrottle or no view can be found. Otherwise it keeps the last accepted click time as a Long
 * in the view's tag -7, runs the body on the first click or once the aspect says the interval has
 * passed, and drops the click otherwise. Any throwable during these checks still runs the body.
 */
package com.syvofen.tenet.module.menu.activity;

import android.view.View;

import com.syvofen.tenet.App;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class ThrottleClickListener implements View.OnClickListener {
    // Join point metadata for the woven click advice
    public static JoinPoint.StaticPart onClickStaticPart = null;
    public final ChannelMenuActivity activity;

    static {
        // The static part is built once, when the class loads, before any onClick can read it.
        initStaticPart();
    }

    public ThrottleClickListener(ChannelMenuActivity activity) {
        this.activity = activity;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("ChannelMenuActivity.java", ThrottleClickListener.class);
        // The method signature describes an onClick with one View parameter named v. The
        // SkipThrottle check reads its annotation from the method this signature resolves to.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.menu.activity.ChannelMenuActivity$3",
                        "android.view.View", "v", "", "void"), 119);
    }

    public static final void onClickBody(ThrottleClickListener listener, View view, JoinPoint joinPoint) {
        // Users without a house get no response, which matches the grey colour the activity gives
        // the edit text.
        if (!App.getInstance().getLoginUser().isHasHouse()) {
            return;
        }
        listener.activity.switchMode(true);
    }

    // Runs the click only when the method is not throttled or enough time has passed since the last click on the view
    public static final void throttleClick(ThrottleClickListener listener, View view, JoinPoint joinPoint,
                                           OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    onClickBody(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // The join point's args hold just v. When findView returns null, the click runs
            // without throttling.
            View targetView = aspect.findView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTag();
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // Tag -7 holds the time of the last accepted click, and it is empty before the first
            // one.
            Long tagObj = (Long) targetView.getTag(-7);
            if (tagObj == null) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(tagObj)) {
                OnClickAspect.getTag();
                // The timestamp is updated only when a click is accepted, so dropped clicks do not
                // push the next allowed time further out.
                targetView.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // A throttled click only builds a log message and runs nothing.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            // On any throwable the click body still runs, so a failure in the throttle checks does
            // not swallow the click.
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, with v as the only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        throttleClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
