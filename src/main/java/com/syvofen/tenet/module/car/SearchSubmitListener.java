/*
 * Applies the search panel's filter inputs to the car pool list when its confirm button is tapped,
 * using the same click-throttling around-advice as the add button. onClick builds a join point
 * from the static part set once at class load and passes it to onClickAround. onClickAround runs
 * onClickBody unless a click on the same view was accepted too recently. onClickBody reaches the
 * activity through the toggle listener that created this instance, writes the trimmed inputs into
 * the activity's filter fields, resets paging and starts a page-1 filtered load, then slides the
 * panel out.
 */
package com.syvofen.tenet.module.car;

import android.view.View;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import app.util.AnimationUtil;
import com.syvofen.tenet.R;
import com.syvofen.tenet.module.car.layout.SearchCarPoolLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class SearchSubmitListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickPart;

    /**
     * Gives access to the activity, while layout holds the panel's input fields.
     */
    public final SearchToggleListener toggleListener;


    public final SearchCarPoolLayout layout;

    static {
        initStaticPart();
    }

    public SearchSubmitListener(SearchToggleListener toggleListener, SearchCarPoolLayout layout) {
        this.toggleListener = toggleListener;
        this.layout = layout;
    }

    // join point describing the woven onClick method
    public static void initStaticPart() {
        Factory factory = new Factory("CarPoolDetailActivity.java", SearchSubmitListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.car.CarPoolDetailActivity$2$1", "android.view.View", "v",
                        "", "void"), 117);
    }

    // applies the search filters and reloads the list
    public static final void onClickBody(SearchSubmitListener listener, View v, JoinPoint joinPoint) {
        // Each value is trimmed, so input made only of spaces becomes an empty filter.
        String carNo = listener.layout.getCarNoEdit().getText().toString().trim();
        String carFrame = listener.layout.getCarFrameEdit().getText().toString().trim();
        String brand = listener.layout.getCarBrandEdit().getText().toString().trim();
        String color = listener.layout.getCarColorEdit().getText().toString().trim();
        String series = listener.layout.getCarSeriesEdit().getText().toString().trim();
        CarPoolDetailActivity activity = listener.toggleListener.activity;
        activity.carNo = carNo;
        activity.carFrame = carFrame;
        activity.brand = brand;
        activity.color = color;
        activity.series = series;
        // Page 1 with loadType 0 makes showPoolDetail replace the list with the filtered result,
        // and loading blocks refresh and scroll loads until that result arrives. Statistics are
        // not reloaded here, and extra keeps its existing value.
        activity.page = 1;
        activity.loadType = 0;
        activity.loading = true;
        activity.presenter.loadPoolDetailByFilter(activity.ruid, activity.punitId, activity.cardPoolId,
                activity.carNo, carFrame, activity.brand, color, activity.series, activity.extra, activity.page);
        // The panel is hidden right after the request starts, without waiting for the response.
        AnimationUtil.playHideAnimation(activity.mSearchCarPoolLayout, R.anim.slide_search_car_pool_out);
    }

    // throttles repeated clicks unless the method is annotated with SkipThrottle
    public static final void onClickAround(SearchSubmitListener listener, View v, JoinPoint joinPoint,
                                           OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Any Throwable in the checks is caught and the body still runs, so a failure in the
        // throttle logic never loses a search tap.
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
            }
            // Without a View argument there is nowhere to store a timestamp, so the click is let
            // through.
            View clickedView = aspect.findView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTag();
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // Key -7 on the clicked view holds the time in milliseconds of the last accepted
            // click. The first click finds null, stores the current time and runs the body.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // A later click runs the body and refreshes the stamp only if the aspect says the
            // interval has elapsed. Otherwise the method returns without applying the search.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is both the this and the target object, and v is the only argument, which
        // findView searches for the clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAround(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
