/*
 * Handles taps on a feedback entry placed in either of two fragments, and tells them apart by the
 * type of the stored fragment. Each path has its own static join-point description: staticPart for
 * DescriptionFragment and joinPoint for MineFragment. From DescriptionFragment, throttleClick
 * leads through dispatchClick and checkHouseAndRun to openFeedback, which opens the feedback route
 * with onlyProperty set to true. From MineFragment, handleClick leads straight to
 * navigateToFeedback, which opens the same route without that extra. Both paths keep their
 * throttle time in the tapped view's tag -7.
 */
package com.syvofen.tenet.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.User;

import com.alibaba.android.arouter.launcher.ARouter;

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

/**
 * Feedback click handler of DescriptionFragment and (反馈) MineFragment. From DescriptionFragment
 * a click passes the throttle, then the house check, and only then opens feedback; from
 * MineFragment it passes the throttle and opens feedback.
 */
public class FeedbackClickListener implements View.OnClickListener {
    static {
        initStaticPart();
    }

    /**
     * Typed as the shared Fragment base so that one field can hold either owner; only
     * getActivity() is used from it.
     */
    public final androidx.fragment.app.Fragment fragment;
    /**
     * Join-point description for the DescriptionFragment path, set in the first static block.
     */
    public static JoinPoint.StaticPart staticPart;

    public FeedbackClickListener(DescriptionFragment fragment) {
        this.fragment = fragment;
    }

    public FeedbackClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public static void initStaticPart() {
        Factory aspectFactory = new Factory("DescriptionFragment.java", FeedbackClickListener.class);
        // Describes a public void onClick(View v) of DescriptionFragment$6; throttleClick checks
        // its Method for @SkipThrottle.
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.main.fragment.DescriptionFragment$6", "android.view.View", "v", "", "void"), 166);
    }

    @Override
    public void onClick(View v) {
        // The owner's type picks the path; a DescriptionFragment owner falls through to the
        // house-checked path below.
        if (fragment instanceof MineFragment) {
            // Uses the MineFragment description, so any @SkipThrottle check in handleClick looks
            // at MineFragment$4's onClick.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            handleClick(this, v, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
            return;
        }
        JoinPoint joinPointMakeJP = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, joinPointMakeJP, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPointMakeJP);
    }

    public static final void checkHouseAndRun(FeedbackClickListener clickListener, View v, JoinPoint joinPoint, NeedHouseAuthAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        User user = App.getInstance().getLoginUser();
        // On the DescriptionFragment path, a user who is not logged in or has no house sees the
        // auth dialog instead of feedback.
        if (null == user || !user.isHasHouse()) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity instanceof AppCompatActivity) {
                new HouseAuthHelper().showAuthDialog((AppCompatActivity) activity);
            }
        } else {
            openFeedback(clickListener, v, proceedingJoinPoint);
        }
    }

    public static final void openFeedback(FeedbackClickListener clickListener, View v, JoinPoint joinPoint) {
        // The onlyProperty flag is added only on this path.
        ARouter.getInstance().build("/Common/Feedback").withBoolean("onlyProperty", true).navigation(clickListener.fragment.getActivity());
    }

    public static final void dispatchClick(FeedbackClickListener clickListener, View v, JoinPoint joinPoint) {
        checkHouseAndRun(clickListener, v, joinPoint, NeedHouseAuthAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void throttleClick(FeedbackClickListener clickListener, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean skipThrottle = false;
        try {
            Signature sJP = proceedingJoinPoint.getSignature();
            if (sJP instanceof MethodSignature) {
                Method aMethod = ((MethodSignature) sJP).getMethod();
                if (aMethod != null && aMethod.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = true;
                }
            }
            if (skipThrottle) {
                OnClickAspect.getTag();
                dispatchClick(clickListener, v, proceedingJoinPoint);
                return;
            }
            // The tapped view is taken from the join point's arguments; if none is found, the tap
            // is not throttled.
            View vTarget = aspect.findView(proceedingJoinPoint.getArgs());
            if (vTarget == null) {
                OnClickAspect.getTag();
                dispatchClick(clickListener, v, proceedingJoinPoint);
                return;
            }
            // Null in tag -7 means this view has no accepted tap yet, so the tap is let through
            // and the time recorded.
            Long lLastClickTime = (Long) vTarget.getTag(-7);
            if (lLastClickTime == null) {
                OnClickAspect.getTag();
                vTarget.setTag(-7, System.currentTimeMillis());
                dispatchClick(clickListener, v, proceedingJoinPoint);
            } else if (aspect.isIntervalElapsed(lLastClickTime)) {
                OnClickAspect.getTag();
                // Interval elapsed according to the aspect: record the new time and dispatch.
                vTarget.setTag(-7, System.currentTimeMillis());
                dispatchClick(clickListener, v, proceedingJoinPoint);
            } else {
                // Too soon: nothing is recorded and the tap is dropped.
                OnClickAspect.getTag();
                String throttleMessage = "throttle the click event, view id = " + vTarget.getId();
            }
        } catch (Throwable e) {
            // A failure in the checks is printed and the tap still goes through the house check.
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            dispatchClick(clickListener, v, proceedingJoinPoint);
        }
    }

    /**
     * Join-point description for the MineFragment path. It is declared after staticPart, and
     * because static blocks run in source order, it is filled by the second static block.
     */
    public static JoinPoint.StaticPart joinPoint;

    static {
        // Runs after the first static block and before any instance is made, so both descriptions
        // are ready when onClick first runs.
        createJoinPoint();
    }

    public static void createJoinPoint() {
        Factory factory = new Factory("MineFragment.java", FeedbackClickListener.class);
        // Describes a public void onClick(View v) of MineFragment$4; handleClick reads this
        // signature for @SkipThrottle.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.syvofen.tenet.module.main.fragment.MineFragment$4",
                        "android.view.View", "v", "", "void"), 109);
    }

    public static final void navigateToFeedback(FeedbackClickListener client, View view, JoinPoint joinPoint) {
        // Opens the feedback route with no extras and no house check.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Common/Feedback").navigation(client.fragment.getActivity());
    }

    /**
     * Runs the click unless the same view was clicked again too soon; methods marked with
     * {@link SkipThrottle} always run. The view tag -7 holds the time of the last accepted click.
     */
    public static final void handleClick(FeedbackClickListener client, View view, JoinPoint joinPoint, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    navigateToFeedback(client, view, proceedingJoinPoint);
                    return;
                }
            }
            // No view among the arguments means the tap cannot be throttled, so it goes straight
            // through.
            View viewById = aspect.findView(proceedingJoinPoint.getArgs());
            if (viewById == null) {
                OnClickAspect.getTag();
                navigateToFeedback(client, view, proceedingJoinPoint);
                return;
            }
            // Same tag key as the other path, so a view's throttle state is shared no matter which
            // path set it.
            Long triggerLastTime = (Long) viewById.getTag(-7);
            if (triggerLastTime == null) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                navigateToFeedback(client, view, proceedingJoinPoint);
                return;
            }
            // An accepted tap refreshes the stored time before navigating.
            if (aspect.isIntervalElapsed(triggerLastTime)) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                navigateToFeedback(client, view, proceedingJoinPoint);
                return;
            }
            // Rejected tap: nothing is stored and no navigation happens.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + viewById.getId();
        } catch (Throwable throwable) {
            // A Throwable during the checks is printed and the tap still opens feedback.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            navigateToFeedback(client, view, proceedingJoinPoint);
        }
    }
}
