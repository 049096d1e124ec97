package app.jaldalor.dialog;

import android.view.View;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;

public class CloseClickListener implements View.OnClickListener {
    public final PayTipConverter payTipConverter;

    public CloseClickListener(PayTipConverter payTipConverter) {
        this.payTipConverter = payTipConverter;
    }

    @Override
    public void onClick(View view) {
        n.a.a.a joinPoint = n.a.b.b.b_2.c(pointcut, this, this, view);

        n.a.a.b_2 proceedingJoinPoint = (n.a.a.b_2) joinPoint;
        OnClickAspect aspect = OnClickAspect.getInstance();
        try {
            n.a.a.c_2 signature = proceedingJoinPoint.a();
            if (signature instanceof n.a.a.d.a) {
                n.a.a.d.a methodSignature = (n.a.a.d.a) signature;
                Method method = methodSignature.getMethod();
                boolean isSkip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (isSkip) {
                    OnClickAspect.getTag();
                    dismissDialog(this, view, joinPoint);
                    return;
                }
            }
            View targetView = aspect.findView(proceedingJoinPoint.b());
            if (targetView == null) {
                OnClickAspect.getTag();
                dismissDialog(this, view, joinPoint);
                return;
            }
            Long lastTimeMill = (Long) targetView.getTag(-7);
            if (lastTimeMill == null) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                dismissDialog(this, view, joinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(lastTimeMill)) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                dismissDialog(this, view, joinPoint);
                return;
            }
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            dismissDialog(this, view, joinPoint);
        }
    }

    public static n.a.a.a.a_2 pointcut = null;

    public static void initPointcuts() {
        n.a.b.b.b_2 aspectFactory = new n.a.b.b.b_2("PayTipDialog.java", CloseClickListener.class);

        pointcut = aspectFactory.g("method-execution", aspectFactory.f("1", "onClick", "com.syvofen.tenet.module.pay.paytip.dialog.PayTipDialog$1$1", "android.view.View", "view", "", "void"), 56);
    }

    static {
        initPointcuts();
    }

    public static final void dismissDialog(CloseClickListener closeClickListener, View view, n.a.a.a joinPoint) {
        closeClickListener.payTipConverter.payTipDialog.dialog.a0();
    }
}
