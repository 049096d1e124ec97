/*
 * Click handler that routes each click through OnClickAspect. onClick builds a join point for the
 * onClick(View) execution, packs itself, the view and that join point into a CloseClickAdvice, and
 * hands it to aroundClick. The actual work lives in onClickAdvice: it dismisses the helper's
 * dialog and then refreshes the page's helper, and it runs when the aspect runs that closure.
 */
package app.permission.dialog;

import android.view.View;

import aspect.advice.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseClickListener implements View.OnClickListener {

    private final PermissionDialogHelper helper;

    public CloseClickListener(PermissionDialogHelper helper) {
        this.helper = helper;
    }

    public static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Runs once from the static initializer, so ajc$tjp_0 is set before any onClick builds a join
     * point from it.
     */
    public static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("PermissionAs.java", CloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meltevel.community.common.permission.PermissionAs$4", "android.view.View", "v", "", "void"), 128);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Each step has its own null check, so the refresh still happens when there is no dialog.
     */
    public static final /* synthetic */ void onClickAdvice(CloseClickListener helper2, View v, JoinPoint joinPoint) {
        if (helper2.helper.dialog != null) {
            helper2.helper.dialog.dismiss();
        }
        if(helper2.helper.permissionPage.getHelper() != null) {
            helper2.helper.permissionPage.getHelper().refresh();
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint linkOf = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect.getInstance().aroundClick(new CloseClickAdvice(new Object[]{this, v, linkOf}).linkClosureAndJoinPoint(69648));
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
