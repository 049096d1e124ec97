/*
 * Click handler whose onClick goes through OnClickAspect. It builds a join point for the
 * onClick(View) execution, wraps itself, the view and the join point in a ConfirmClickAdvice, and
 * passes it to aroundClick. Its work in onClickAdvice only dismisses the helper's dialog when one
 * exists, with no page refresh, and runs when the aspect runs the closure.
 */
package app.permission.dialog;

import android.view.View;

import aspect.advice.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener implements View.OnClickListener {

    private final PermissionDialogHelper helper;

    public ConfirmClickListener(PermissionDialogHelper helper) {
        this.helper = helper;
    }

    public static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Called from the static initializer, so ajc$tjp_0 exists before the first click.
     */
    public static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("PermissionAs.java", ConfirmClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meltevel.community.common.permission.PermissionAs$3", "android.view.View", "v", "", "void"), 120);
    }

    static {
        ajc$preClinit();
    }

    public static final /* synthetic */ void onClickAdvice(ConfirmClickListener helper2, View v, JoinPoint joinPoint) {
        if (helper2.helper.dialog != null) {
            helper2.helper.dialog.dismiss();
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint linkOf = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect.getInstance().aroundClick(new ConfirmClickAdvice(new Object[]{this, v, linkOf}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows whatever the advice throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
