/*
 * Opens the feedback type menu when the type row is tapped, behind the same click throttle that
 * the submit button uses. onClick builds a join point, and onClickAroundAdvice accepts or drops
 * the tap based on the last accepted time stored on the view. showTypeMenu shows a bottom list of
 * the type labels, and TypeSelectListener handles the choice made there. The static join point
 * description is built once, when the class loads.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvofen.tenet.R;
import com.syvofen.tenet.em.common.FeedbackTypeEm;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class TypeClickListener implements View.OnClickListener{
    public static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Kept so that the menu and its selection listener can reach the activity's context and
     * feedback state.
     */
    public final FeedbackActivity activity;

    static {
        initStaticPart();
    }

    public TypeClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * 创建onClick执行的连接点信息
     */
    public static void initStaticPart() {
        Factory factory = new Factory("FeedbackActivity.java", TypeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.mine.activity.FeedbackActivity$3",
                        "android.view.View", "v", "", "void"), 80);
    }

    //类型选择
    public static final void showTypeMenu(TypeClickListener listener, View v, JoinPoint joinPoint){
        // Labels are listed by position, and TypeSelectListener maps the picked position straight
        // onto the enum, so the labels must follow the enum's declaration order.
        BottomMenu.showStringList(FeedbackTypeEm.getLabels(listener.activity.getContext()), new TypeSelectListener(listener))
                .setCancelButton(R.string.close);
    }

    /**
     * 点击防抖：间隔不够时忽略本次点击
     */
    public static final void onClickAroundAdvice(TypeClickListener listener, View v, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Taps on annotated methods, and taps whose arguments hold no view, skip the interval
        // check; any other tap runs only if it is the first on its view or enough time has passed
        // since the last accepted one.
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    showTypeMenu(listener, v, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.findView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTag();
                showTypeMenu(listener, v, proceedingJoinPoint);
                return;
            }
            // The tag under key -7 holds the last accepted tap time as a Long, and it is written
            // only when a tap is accepted.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                showTypeMenu(listener, v, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                showTypeMenu(listener, v, proceedingJoinPoint);
                return;
            }
            // A tap that arrives too soon ends here, and no menu is shown.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            // An error in the throttle itself still opens the menu rather than ignoring the tap.
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            showTypeMenu(listener, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed as the join point's only argument so that findView can locate
        // it.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
