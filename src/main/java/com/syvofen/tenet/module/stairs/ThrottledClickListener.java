/*
 * Handles a click on the no-permission dialog by showing the take_stairs_bill toast on the owning
 * activity, but only after a throttling check. onClick builds a join point from the static part
 * prepared once in the static initializer. It hands that join point, together with the shared
 * OnClickAspect, to throttleClick, which calls showBillMessage when the click is allowed to run.
 */
package com.syvofen.tenet.module.stairs;

import android.view.View;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;

// Click listener with the click-throttling advice woven around onClick;
// the last click time is kept in the view's tag under key -7.
public class ThrottledClickListener implements View.OnClickListener {


    static {
        // The static block runs before the JOIN_POINT declaration below; because that field has no
        // initializer, the value set here is kept.
        initJoinPoints();
    }

    public final TakeStairsActivity activity;

    public ThrottledClickListener(TakeStairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        ProceedingJoinPoint point = (ProceedingJoinPoint) joinPoint;
        throttleClick(this, v, joinPoint, aspect, point);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TakeStairsActivity.java", ThrottledClickListener.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.stairs.TakeStairsActivity$4", "android.view.View", "v", "", "void"), 279);
    }

    public static JoinPoint.StaticPart JOIN_POINT;

    public static final void throttleClick(ThrottledClickListener l, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint point) {
        try {
            Signature signature = point.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                // A method carrying SkipThrottle skips the time check and runs at once.
                boolean needCheck = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (needCheck) {
                    OnClickAspect.getTag();
                    showBillMessage(l, v, point);
                    return;
                }
            }
            // With no view among the arguments there is nowhere to keep a time, so the click runs.
            View view = aspect.findView(point.getArgs());
            if (view == null) {
                OnClickAspect.getTag();
                showBillMessage(l, v, point);
                return;
            }
            Long lastClickTime = (Long) view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                view.setTag(-7, System.currentTimeMillis());
                showBillMessage(l, v, point);
                return;
            }
            // The aspect decides whether enough time has passed. A rejected click neither runs nor
            // updates the stored time, so the interval is counted from the last accepted click.
            boolean isCanClick = aspect.isIntervalElapsed(lastClickTime);
            if (!isCanClick) {
                //快速点击，上次点击时间小于最低要求
                OnClickAspect.getTag();
                String msg = "throttle the click event, view id = " + view.getId();
                return;
            }
            //可以点击，记录本次点击时间，并且不拦截
            OnClickAspect.getTag();
            view.setTag(-7, System.currentTimeMillis());
            showBillMessage(l, v, point);
        } catch (Throwable throwable) {
            // Any failure during the check falls back to running the click.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            showBillMessage(l, v, point);
        }
    }

    public static final void showBillMessage(ThrottledClickListener l, View v, JoinPoint joinPoint) {
        // The join point is not used; the message text comes from the activity's resources.
        BaseActivity activity = l.activity;
        activity.showToast4(activity.getResources().getString(R.string.take_stairs_bill));

    }

}
