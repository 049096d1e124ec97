/*
 * Click listener for the reload text of CarPoolActivity that throttles repeated taps before
 * reloading the pool list. onClick builds an AspectJ join point from the static part made in the
 * static initializer, then hands it with the shared OnClickAspect to handleClick. handleClick runs
 * performClick at once if the signature's method carries SkipThrottle, if no view is found in the
 * arguments, on a view's first click, or once the throttle interval has passed since the last
 * accepted click. performClick shows a warning toast and asks the presenter to load the pool for
 * the activity's ruid and mobile.
 */
package com.syvofen.tenet.module.car;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class CarPoolActivity$ReloadClickListener implements View.OnClickListener {
  /**
   * Assigned once by the static initializer and reused by every onClick to build its join point.
   */
  public static JoinPoint.StaticPart joinPointFactory = null;
  
  public final CarPoolActivity activity;
  
  public CarPoolActivity$ReloadClickListener(CarPoolActivity activity) {
    this.activity = activity;
  }
  
  public static void initJoinPoints() {
    Factory factory = new Factory("CarPoolActivity.java", CarPoolActivity$ReloadClickListener.class);
    joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.car.CarPoolActivity$3", "android.view.View", "v", "", "void"), 116);
  }
  
  static {
    initJoinPoints();
  }
  
  public static final void performClick(CarPoolActivity$ReloadClickListener listener, View view, JoinPoint joinPoint) {
    // The same toast-then-load pair that CarPoolActivity.onResume runs when the network is
    // available. The activity's load callbacks call dismissToasts to clear the toast.
    listener.activity.showWarningToast("");
    CarPoolActivity.getPresenter(listener.activity).loadCarPool(CarPoolActivity.getRuid(listener.activity), CarPoolActivity.getMobile(listener.activity));
  }
  
  // 点击节流：未标注 SkipThrottle 时，同一视图在间隔内的重复点击被忽略
  public static final void handleClick(CarPoolActivity$ReloadClickListener listener, View view, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    try {
      Signature signature = proceedingJoinPoint.getSignature();
      if (signature instanceof MethodSignature) {
        Method method = ((MethodSignature) signature).getMethod();
        if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
          OnClickAspect.getTag();
          performClick(listener, view, proceedingJoinPoint);
          return;
        }
      }
      View clickedView = aspect.findView(proceedingJoinPoint.getArgs());
      if (clickedView == null) {
        OnClickAspect.getTag();
        performClick(listener, view, proceedingJoinPoint);
        return;
      }
      // The last accepted click time is stored on the view under tag key -7. Each view is
      // therefore throttled on its own, and the time outlives this listener object.
      Long lastClickTime = (Long) clickedView.getTag(-7);
      if (lastClickTime == null) {
        OnClickAspect.getTag();
        clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
        performClick(listener, view, proceedingJoinPoint);
        return;
      }
      // Only an accepted click refreshes the stored time. The window is measured from the last
      // accepted click, not from the last attempt.
      if (aspect.isIntervalElapsed(lastClickTime)) {
        OnClickAspect.getTag();
        clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
        performClick(listener, view, proceedingJoinPoint);
        return;
      }
      // Reaching here drops the click, because performClick is not called on this path.
      OnClickAspect.getTag();
      String message = "throttle the click event, view id = " + clickedView.getId();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      OnClickAspect.getTag();
      throwable.getMessage();
      performClick(listener, view, proceedingJoinPoint);
    }
  }
  
  @Override
  public void onClick(View view) {
    // The view is the join point's only argument, and findView looks for the clicked view among
    // those arguments.
    JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
    handleClick(this, view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
  }
}
