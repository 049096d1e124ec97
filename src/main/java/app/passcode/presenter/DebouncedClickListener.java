/*
 * Click listener base class that drops repeated clicks on the same view when OnClickAspect reports
 * that its interval has not yet elapsed. onClick builds an AspectJ join point for the click and
 * hands it, with the shared OnClickAspect instance, to onClickAround. onClickAround decides
 * whether to forward the click to onDebouncedClick, the only method subclasses implement.
 */
package app.passcode.presenter;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and reused for every click, so each click only creates the
     * per-call join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PassCodeDialog.java", DebouncedClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.passcode.dialog.PassCodeDialog$1$1",
                        "android.view.View", "v", "", "void"), 74);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAround(view, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Woven click-throttle advice: the click runs unless the same view was clicked too recently
    private void onClickAround(View view, OnClickAspect aspect, ProceedingJoinPoint joinPoint) {
        try {
            Signature signature = joinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A method marked SkipThrottle bypasses the time check and always runs.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    onDebouncedClick(view);
                    return;
                }
            }
            View clickedView = aspect.findView(joinPoint.getArgs());
            // If the aspect finds no View among the join point's arguments, the click is forwarded
            // without throttling.
            if (clickedView == null) {
                OnClickAspect.getTag();
                onDebouncedClick(view);
                return;
            }
            // The time of the last accepted click is kept in the view's tag
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // The first click on a view has no stored time, so it is accepted and starts the
            // timing.
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, System.currentTimeMillis());
                onDebouncedClick(view);
                return;
            }
            // Only accepted clicks refresh the stored time, so the interval counts from the last
            // click that actually ran, not from the last tap.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, System.currentTimeMillis());
                onDebouncedClick(view);
                return;
            }
            // Reaching this point means the click is dropped: onDebouncedClick is not called.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            onDebouncedClick(view);
        }
    }

    protected abstract void onDebouncedClick(View view);
}
