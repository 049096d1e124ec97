/*
 * Handles a tap on the contact-property row. The tap passes a per-view throttle, then a check that
 * the logged-in user has a house, and only then opens the contact list screen through ARouter.
 * onClick creates a join point from the static part and calls throttleClick. throttleClick calls
 * dispatchClick for an accepted tap, dispatchClick runs checkHouseAndRun, and checkHouseAndRun
 * calls openContactList. Unlike the about-link listeners, this one uses no house data; the
 * fragment only supplies the activity to navigate from.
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

public class ContactListClickListener implements View.OnClickListener {
    static {
        initStaticPart();
    }

    /**
     * Used only for getActivity() when navigating; no data is read from it.
     */
    public final DescriptionFragment fragment;
    /**
     * One join-point description per class, made in the static initializer and shared by all
     * instances.
     */
    public static JoinPoint.StaticPart staticPart;

    public ContactListClickListener(DescriptionFragment fragment) {
        this.fragment = fragment;
    }

    public static void initStaticPart() {
        Factory aspectFactory = new Factory("DescriptionFragment.java", ContactListClickListener.class);
        // Describes a public void onClick(View v) of DescriptionFragment$5; throttleClick reads
        // its Method to detect @SkipThrottle.
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.main.fragment.DescriptionFragment$5", "android.view.View", "v", "", "void"), 159);
    }

    @Override
    public void onClick(View v) {
        // The view becomes the join point's single argument so the throttle can find it.
        JoinPoint joinPointMakeJP = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, joinPointMakeJP, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPointMakeJP);
    }

    public static final void checkHouseAndRun(ContactListClickListener clickListener, View v, JoinPoint joinPoint, NeedHouseAuthAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        User user = App.getInstance().getLoginUser();
        // Users who are not logged in or have no house get the auth dialog instead of the contact
        // list.
        if (null == user || !user.isHasHouse()) {
            Activity activity = ActivityUtils.getTopActivity();
            // The dialog is shown only over an AppCompatActivity; any other top activity leaves
            // the tap without effect.
            if (activity instanceof AppCompatActivity) {
                new HouseAuthHelper().showAuthDialog((AppCompatActivity) activity);
            }
        } else {
            openContactList(clickListener, v, proceedingJoinPoint);
        }
    }

    public static final void openContactList(ContactListClickListener clickListener, View v, JoinPoint joinPoint) {
        // The route is built fresh on every accepted tap and navigates with the fragment's current
        // activity as context.
        ARouter.getInstance().build("/Property/ContactList").navigation(clickListener.fragment.getActivity());
    }

    public static final void dispatchClick(ContactListClickListener clickListener, View v, JoinPoint joinPoint) {
        checkHouseAndRun(clickListener, v, joinPoint, NeedHouseAuthAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void throttleClick(ContactListClickListener clickListener, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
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
            View vTarget = aspect.findView(proceedingJoinPoint.getArgs());
            if (vTarget == null) {
                OnClickAspect.getTag();
                dispatchClick(clickListener, v, proceedingJoinPoint);
                return;
            }
            // View tag -7 carries the last accepted tap time in milliseconds; null means this view
            // has not been tapped through this path yet.
            Long lLastClickTime = (Long) vTarget.getTag(-7);
            if (lLastClickTime == null) {
                OnClickAspect.getTag();
                // The time is saved before dispatching so that the next tap is measured from this
                // accepted one.
                vTarget.setTag(-7, System.currentTimeMillis());
                dispatchClick(clickListener, v, proceedingJoinPoint);
            } else if (aspect.isIntervalElapsed(lLastClickTime)) {
                // Interval elapsed: save the new time and continue.
                OnClickAspect.getTag();
                vTarget.setTag(-7, System.currentTimeMillis());
                dispatchClick(clickListener, v, proceedingJoinPoint);
            } else {
                // Too early: the tap is dropped and the saved time stays, so repeated quick taps
                // cannot push the window forward.
                OnClickAspect.getTag();
                String throttleMessage = "throttle the click event, view id = " + vTarget.getId();
            }
        } catch (Throwable e) {
            // On any Throwable in the checks, the trace is printed and the tap is still
            // dispatched.
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            dispatchClick(clickListener, v, proceedingJoinPoint);
        }
    }
}
