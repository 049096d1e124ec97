/*
 * Opens the member registration list when the bound view is clicked, passing each click through a
 * throttle. onClick builds a join point from the static descriptor and hands it, with the shared
 * OnClickAspect, to throttleClick. That method lets the click through when the method carries
 * SkipThrottle, when no target view is found, on the first click, or once the aspect's interval
 * has passed since the last accepted click. Otherwise the click is dropped. Any Throwable is
 * printed and the list is opened anyway.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 打开成员登记列表的点击监听（带防抖）
 */
public class MemberRegisterClickListener implements View.OnClickListener {
    /**
     * Descriptor for an onClick(View) method execution, built once by the static block before any
     * instance exists.
     */
    public static JoinPoint.StaticPart joinPoint;
    public final House2MainActivity activity;

    static {
        initJoinPoints();
    }

    public MemberRegisterClickListener(House2MainActivity activity) {
        this.activity = activity;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("House2MainActivity.java", MemberRegisterClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.house2.activity.House2MainActivity$3", "android.view.View","v", "", "void"), 134);
    }


    /**
     * Navigates with the activity held by the listener; v and joinPoint are not used.
     */
    public static final void openMemberRegister(MemberRegisterClickListener memberRegisterClickListener, View v, JoinPoint joinPoint){
        ARouter.getInstance().build("/MemberRegister/List").navigation(memberRegisterClickListener.activity.getActivityInstance());
    }

    public static final void throttleClick(MemberRegisterClickListener memberRegisterClickListener, View view, JoinPoint point, OnClickAspect aspect, ProceedingJoinPoint joinPoint) {
        try {
            Signature signature = joinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                boolean skip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {//是否跳过防抖
                    OnClickAspect.getTag();
                    openMemberRegister(memberRegisterClickListener, view, joinPoint);
                    return;
                }
            }

            View target = aspect.findView(joinPoint.getArgs());
            if (target == null) {
                OnClickAspect.getTag();
                openMemberRegister(memberRegisterClickListener, view, joinPoint);
                return;
            }

            // Tag key -7 holds the time of the last accepted click. It is only rewritten when a
            // click is accepted, so the interval always counts from the last click that opened the
            // list.
            Long lastClickTime = (Long) target.getTag(-7);
            if (lastClickTime == null) {//第一次点击
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());//保存第一次点击时间的时间戳
                openMemberRegister(memberRegisterClickListener, view, joinPoint);
                return;
            }

            if (aspect.isIntervalElapsed(lastClickTime)) {//正常间隔点击
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());//保存本次点击时间的时间戳
                openMemberRegister(memberRegisterClickListener, view, joinPoint);
                return;
            }

            //防抖间隔点击
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + target.getId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            openMemberRegister(memberRegisterClickListener, view, joinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        // Wraps this call into a join point whose arguments include v, so findView can locate the
        // clicked view.
        JoinPoint point = Factory.makeJP(MemberRegisterClickListener.joinPoint, this, this, v);
        throttleClick(this, v, point, OnClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }
}
