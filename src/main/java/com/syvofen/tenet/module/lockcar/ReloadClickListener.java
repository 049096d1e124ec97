package com.syvofen.tenet.module.lockcar;

import android.view.View;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;
import n.a.a.a;
import n.a.a.c_2;
import n.a.b.b.b_2;

/**
 * Runs the reload through OnClickAspect throttling, then shows the warning toast and reloads the
 * car list.
 */
public class ReloadClickListener implements View.OnClickListener {
    public final LockCarActivity activity;


    public ReloadClickListener(LockCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a joinPoint = b_2.c(staticPart, this, this, v);
        aroundClick(this, v, joinPoint, OnClickAspect.aspectOf(), (n.a.a.b_2) joinPoint);
    }


    public static a.a_2 staticPart;

    static {
        // The join-point description is built once per class load and shared by all clicks.
        createJoinPoints();
    }

    public static void createJoinPoints() {
        b_2 af = new b_2("LockCarActivity.java", ReloadClickListener.class);
        staticPart = af.g("method-execution",
                af.f("1", "onClick", "com.syvofen.tenet.module.lockcar.LockCarActivity$3", "android.view.View", "v", "",
                        "void"), 129);

    }


    /**
     * The actual reload, run only when the throttle lets the click through.
     */
    public static final void click(ReloadClickListener listener, View view, a joinpoint) {
        listener.activity.showWarningToast("");
        listener.activity.presenter.getCarList(0);
    }

    /**
     * Rules: a SkipThrottle-annotated method runs at once. If no view is found, the click runs. A
     * first click stores its time and runs. A later click runs and restamps only once the interval
     * has elapsed; otherwise it is dropped.
     */
    public static final void aroundClick(final ReloadClickListener listener, final View view, a joinpoint, OnClickAspect aspect, n.a.a.b_2 jp) {
        try {
            c_2 sig = jp.a();
            if (sig instanceof n.a.a.d.a) {
                Method method = ((n.a.a.d.a) sig).getMethod();
                boolean annotationPresent = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (annotationPresent) {
                    OnClickAspect.getTag();
                    click(listener, view, jp);
                    return;
                }
            }
            View v = aspect.findView(jp.b());
            if (v == null) {
                OnClickAspect.getTag();
                click(listener, view, jp);
                return;
            }
            // Tag key -7 holds the time of the last accepted click, in milliseconds.
            Long tag = (Long) v.getTag(-7);
            if (tag == null) {
                OnClickAspect.getTag();
                v.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                click(listener, view, jp);
                return;
            }
            if (aspect.isIntervalElapsed(tag)) {
                OnClickAspect.getTag();
                v.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                click(listener, view, jp);
                return;
            }
            // Clicked again within the throttle interval: the click is dropped
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + v.getId();
        } catch (Throwable e) {
            // Any failure inside the throttling still performs the click, so a reload is never
            // lost to an aspect error.
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            click(listener, view, jp);
        }

    }
}
