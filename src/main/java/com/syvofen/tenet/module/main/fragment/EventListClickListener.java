/*
 * Handles a tap on the home page's event "more" entry by running it through two gates before
 * opening the event list page. onClick wraps the tap in an AspectJ join point and hands it to the
 * throttle step, which passes it to the house check, which routes to the event list. The throttle
 * stores the time of the last accepted click as a tag on the clicked view, so this timing state
 * lives on the view, not on the listener. A user without a bound house gets the authorisation
 * dialog instead of the page, and a throttled tap is dropped.
 */
package com.syvofen.tenet.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.User;
import aspect.advice.NeedHouseAuthAspect;
import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import app.house.member.HouseAuthHelper;
import app.util2.ActivityUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class EventListClickListener implements View.OnClickListener {

    /**
     * Owning home fragment; only its activity is used here, as the navigation context for the
     * route.
     */
    public final HomeFragment fragment;

    public EventListClickListener(HomeFragment HomeFragment) {
        this.fragment = HomeFragment;
    }

    public static /* synthetic */ JoinPoint.StaticPart clickPoint;

    /**
     * Builds the static join-point description once. The static block below calls it, so
     * clickPoint is set before any onClick makes a join point from it.
     */
    public static /* synthetic */ void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", EventListClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.main.fragment.HomeFragment$5", "android.view.View", "v", "", "void"), 186);
    }

    /**
     * Last step of the chain: routes to the event list using the fragment's current activity.
     */
    public static final /* synthetic */ void openEventList_aroundBody0(EventListClickListener listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/Property/EventList").navigation(listener.fragment.getActivity());
    }

    /**
     * House gate: only a logged-in user whose house flag is set gets through. For a null user or
     * one without a house, the authorisation dialog opens on the top activity. If that activity is
     * not an AppCompatActivity, the tap does nothing at all.
     */
    public static final /* synthetic */ void checkHouseAuth_aroundBody2(EventListClickListener listener, View v, JoinPoint joinPoint, NeedHouseAuthAspect needLoginAspect, ProceedingJoinPoint joinPoint1) {
        User user = App.getInstance().getLoginUser();
        if (user != null && user.isHasHouse()) {
            openEventList_aroundBody0(listener, v, joinPoint1);
            return;
        }

        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof AppCompatActivity) {
            new HouseAuthHelper().showAuthDialog((AppCompatActivity) activity);
        }
    }

    /**
     * Links the throttle step to the house step, passing the same join point on as a
     * ProceedingJoinPoint.
     */
    public static final /* synthetic */ void proceedClick_aroundBody4(EventListClickListener listener, View v, JoinPoint joinPoint) {
        checkHouseAuth_aroundBody2(listener, v, joinPoint, NeedHouseAuthAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Throttle gate. A method marked SkipThrottle, or no view found in the join point's arguments,
     * proceeds at once. A view with no stored time records the current time and proceeds. Any
     * other click proceeds only if the aspect judges the interval since the stored time to have
     * passed.
     */
    public static final /* synthetic */ void checkThrottle_aroundBody6(EventListClickListener listener, View v, JoinPoint joinPoint, OnClickAspect throttleAspect, ProceedingJoinPoint joinPoint1) {
        try {
            Signature signature = joinPoint1.getSignature();

            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();

                boolean hasSkip = ((method != null) && (method.isAnnotationPresent(SkipThrottle.class)));
                if (hasSkip) {
                    OnClickAspect.getTag();
                    proceedClick_aroundBody4(listener, v, joinPoint1);
                    return;
                }
            }

            View view = throttleAspect.findView(joinPoint1.getArgs());
            if (view == null) {
                OnClickAspect.getTag();
                proceedClick_aroundBody4(listener, v, joinPoint1);
                return;
            }

            // 取出上次的点击时间
            Long lastClickTag = (Long) view.getTag(-7);
            // First accepted click on this view: store the current time under tag key -7, so later
            // taps have a reference point.
            if (lastClickTag == null) {
                OnClickAspect.getTag();
                view.setTag(-7, System.currentTimeMillis());
                proceedClick_aroundBody4(listener, v, joinPoint1);
                return;
            }

            // The stored time is refreshed only when a click is accepted. Example: with 1000
            // stored, a rejected tap at 1200 leaves 1000 in place, so a tap at 1400 is still
            // measured from 1000.
            if (throttleAspect.isIntervalElapsed(lastClickTag)) {
                OnClickAspect.getTag();
                view.setTag(-7, System.currentTimeMillis());
                proceedClick_aroundBody4(listener, v, joinPoint1);
                return;
            }

            // Reaching this point means the tap is throttled: nothing proceeds and the stored time
            // is kept.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + view.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();

            proceedClick_aroundBody4(listener, v, joinPoint1);
        }
    }

    static {
        // Sets clickPoint when the class loads, ahead of the first tap.
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        // Each tap gets a fresh join point with this listener as this and target and the clicked
        // view as its only argument; findView searches that argument.
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        checkThrottle_aroundBody6(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
