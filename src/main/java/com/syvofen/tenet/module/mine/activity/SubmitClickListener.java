/*
 * Handles taps on the feedback submit button by running them through a click throttle before
 * submitting. onClick builds a join point that describes the call, and onClickAroundAdvice decides
 * whether this tap may go ahead. submitFeedback validates the form through
 * FeedbackActivity.checkInputOf, then sends the type value, content text, app version, device
 * brand, model, SDK level, the content widget's temp file and the picked images to the presenter.
 * The join point's static description is created once, in the static initializer, and is shared by
 * every instance.
 */
package com.syvofen.tenet.module.mine.activity;

import android.os.Build;
import android.view.View;

import com.syvofen.tenet.databinding.FeedbackActivityBinding;

import app.util2.AppUtils;
import app.ui.form.widget.InputFormWidget;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 提交按钮点击监听器
 */
public class SubmitClickListener implements View.OnClickListener {
    /**
     * Set once when the class loads, before any listener exists, so onClick never sees it null.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final FeedbackActivity activity;

    static {
        initStaticPart();
    }

    public SubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * 创建onClick执行的连接点信息
     */
    public static void initStaticPart() {
        Factory factory = new Factory("FeedbackActivity.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.mine.activity.FeedbackActivity$5",
                        "android.view.View", "v", "", "void"), 118);
    }

    /**
     * 提交反馈
     */
    public static final void submitFeedback(SubmitClickListener listener, View v, JoinPoint joinPoint) {
        // Nothing is sent unless validation passes, and checkInput has already ensured a non-null
        // type for the getValue call below.
        if (FeedbackActivity.checkInputOf(listener.activity)) {
            InputFormWidget vContentForm = (InputFormWidget) ((FeedbackActivityBinding) FeedbackActivity
                    .getBinding(listener.activity)).formContainer.getWidget(2);
            // This is the presenter created in initView2, so a tap can submit only after that
            // method has run.
            FeedbackActivity.getPresenter(listener.activity).submit(
                    FeedbackActivity.getFeedbackType(listener.activity).getValue(),
                    vContentForm.getEditText().getText().toString(),
                    AppUtils.getVersionName(),
                    Build.BRAND,
                    Build.MODEL,
                    String.valueOf(Build.VERSION.SDK_INT),
                    vContentForm.getTempFile(),
                    FeedbackActivity.getImageFiles(listener.activity)
            );
        }
    }

    /**
     * 点击防抖：间隔不够时忽略本次点击
     */
    public static final void onClickAroundAdvice(SubmitClickListener listener, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Decides for each tap: taps on annotated methods, and taps whose arguments hold no view,
        // always run; otherwise the view's tag under key -7 stores the time of the last accepted
        // tap.
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A SkipThrottle annotation on the executing method bypasses the interval check
                // entirely.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    submitFeedback(listener, v, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.findView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTag();
                submitFeedback(listener, v, proceedingJoinPoint);
                return;
            }
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // The first tap on a view has no stored time, so it runs and records the current time.
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                submitFeedback(listener, v, proceedingJoinPoint);
                return;
            }
            // A later tap runs only if the aspect reports that enough time has passed since the
            // stored time; the time is refreshed only when a tap is accepted, so dropped taps do
            // not extend the wait.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                submitFeedback(listener, v, proceedingJoinPoint);
                return;
            }
            // Reaching this point means the tap came too soon, and it is dropped without
            // submitting.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            // Any error inside the throttle logic still submits, so a failure here never leaves
            // the button unresponsive.
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            submitFeedback(listener, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is both the this and the target of the join point, and the clicked view is
        // its only argument, which is where findView looks for it.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
