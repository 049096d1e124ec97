/*
 * Opens the house code editor from the password dialog and closes the dialog, with each click
 * passing a throttle first. onClick makes a join point from the static part and runs onClickAdvice
 * with the OnClickAspect instance. When the click passes, onClickBody routes to /House/CodeEdit
 * with the house as a serializable extra under request code 100, then dismisses the dialog.
 * HouseCardFragment.onActivityResult checks that same request code and stores the returned code.
 */
package com.syvofen.tenet.module.house2.fragment;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class SetPasswordListener implements View.OnClickListener {


    /**
     * Gives access to the fragment, which supplies both the house and the activity that starts the
     * navigation.
     */
    public final PasswordDialog passwordDialog;
    public final CustomDialog dialog;

    public SetPasswordListener(PasswordDialog passwordDialog, CustomDialog dialog) {
        this.passwordDialog = passwordDialog;
        this.dialog = dialog;
    }

    // Original click body, run by the throttling advice
    public static final void onClickBody(SetPasswordListener listener, View view, JoinPoint point) {
        // Starts the editor for a result with request code 100, the code
        // HouseCardFragment.onActivityResult checks before reading the "code" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().
                build("/House/CodeEdit").
                withSerializable("data", HouseCardFragment.getHouse(listener.passwordDialog.fragment)).
                navigation(listener.passwordDialog.fragment.getActivity(), 100);
        // Closed right after the editor is launched; a later open builds a fresh PasswordDialog
        // that reads the house again.
        listener.dialog.dismiss();
    }

    /**
     * Static join point data shared by all instances, made once when the class loads.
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
                                           OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingPoint) {
        // A click passes when the method has SkipThrottle, no view is found in the arguments, the
        // view has no stamp yet, or the interval has elapsed; any other click is dropped without
        // launching the editor.
        try {
            Signature signature = proceedingPoint.getSignature();
            // Methods annotated with SkipThrottle skip the timing check entirely.
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                boolean hasAnnotation = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (hasAnnotation) {
                    OnClickAspect.getTag();
                    onClickBody(listener, view, proceedingPoint);
                    return;
                }
            }
            // Without a view there is nowhere to keep a stamp, so the body runs unchecked.
            View target = aspect.findView(proceedingPoint.getArgs());
            if (target == null) {
                OnClickAspect.getTag();
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // The stamp is stored on the view's tag under key -7, so a rebuilt listener for the
            // same view still sees it.
            Long lastClickTime = (Long) target.getTag(-7);
            // First click: e.g. at 12000 ms the tag becomes 12000 and the editor opens.
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // A later click runs only if aspect.isIntervalElapsed accepts the previous stamp. Every accepted click
            // moves the stamp forward.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + target.getId();
        } catch (Throwable throwable) {
            // If the check throws, the editor is still launched from this catch after the trace is
            // printed.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            onClickBody(listener, view, proceedingPoint);
        }
    }

    @Override
    public void onClick(View view) {
        // This listener is both the target and this of the join point, and the view is the single
        // argument that findView searches.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        onClickAdvice(this, view, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }


}
