package com.syvofen.tenet.module.house2.fragment;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Set or modify password button. It opens the code editor, then closes the dialog, throttled the
 * same way as the close buttons.
 */
public class SetPasswordListener implements View.OnClickListener {


    public final PasswordDialog passwordDialog;
    public final CustomDialog dialog;

    public SetPasswordListener(PasswordDialog passwordDialog, CustomDialog dialog) {
        this.passwordDialog = passwordDialog;
        this.dialog = dialog;
    }

    // Original click body, run by the throttling advice
    public static final void onClickBody(SetPasswordListener listener, View view, JoinPoint point) {
        // Opens /House/CodeEdit with the house under "data". It starts from the fragment's
        // activity with request code 100, the code that HouseCardFragment.onActivityResult checks
        // for.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().
                build("/House/CodeEdit").
                withSerializable("data", HouseCardFragment.getHouse(listener.passwordDialog.fragment)).
                navigation(listener.passwordDialog.fragment.getActivity(), 100);
        // The dialog closes as soon as navigation starts, without waiting for the editor's result.
        listener.dialog.dismiss();
    }

    /**
     * Created once per class and shared by all clicks on this listener type.
     */
    public static final JoinPoint.StaticPart joinPoint;
    static {
        Factory factory = new Factory("HouseCardFragment.java", SetPasswordListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.house2.fragment.HouseCardFragment$2$1", "android.view.View", "v", "", "void"),
                162);
    }

    // Woven click-throttling advice: runs the body unless the view was clicked too recently
    public static final void onClickAdvice(SetPasswordListener listener, View view, JoinPoint point,
                                           h.s.a.b.b.b_2 aspect, org.aspectj.lang.ProceedingJoinPoint proceedingPoint) {
        try {
            Signature signature = proceedingPoint.getSignature();
            // Methods annotated with h.s.a.b.a.a skip the timing check entirely.
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                boolean hasAnnotation = method != null && method.isAnnotationPresent(h.s.a.b.a.a.class);
                if (hasAnnotation) {
                    h.s.a.b.b.b_2.a();
                    onClickBody(listener, view, proceedingPoint);
                    return;
                }
            }
            View target = aspect.f(proceedingPoint.getArgs());
            // No view resolved from the join point means no throttling for this click.
            if (target == null) {
                h.s.a.b.b.b_2.a();
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // The first click on a view has no stored time. It stamps the time and always runs.
            Long lastClickTime = (Long) target.getTag(-7);
            if (lastClickTime == null) {
                h.s.a.b.b.b_2.a();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // A later click runs only if aspect.e accepts the previous stamp. Every accepted click
            // moves the stamp forward.
            if (aspect.e(lastClickTime)) {
                h.s.a.b.b.b_2.a();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            h.s.a.b.b.b_2.a();
            String message = "throttle the click event, view id = " + target.getId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            h.s.a.b.b.b_2.a();
            throwable.getMessage();
            onClickBody(listener, view, proceedingPoint);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        onClickAdvice(this, view, point, h.s.a.b.b.b_2.d(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }


}
