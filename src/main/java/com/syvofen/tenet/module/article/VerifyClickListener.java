/*
 * Handles taps on the review button by opening the "/Article/Verify" route with the activity's
 * applyId as "id". onClick builds a join point. throttleClick then uses OnClickAspect to let the
 * tap through or to drop it when it follows too closely on the last accepted one.
 */
package com.syvofen.tenet.module.article;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class VerifyClickListener implements View.OnClickListener {
  public final ArticleDetailActivity activity;

  /**
   * Built once in the static block and reused by every onClick to make the per-tap join point.
   */
  public static JoinPoint.StaticPart joinPoint;

  static {
    initJoinPoint();
  }

  public VerifyClickListener(ArticleDetailActivity activity) {
    this.activity = activity;
  }

  public static void initJoinPoint() {
    Factory factory = new Factory("ArticleDetailActivity.java", VerifyClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.article.ArticleDetailActivity$3", "android.view.View", "v", "", "void"), 311);
  }

  /**
   * applyId is read at tap time, so after onNewIntent the newly loaded application's id is sent.
   */
  public static final void openVerify(VerifyClickListener outer, View v, JoinPoint thisJoinPoint) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Article/Verify")
            .withString("id", outer.activity.applyId)
            .navigation(outer.activity.getActivityInstance());
  }

  public static final void throttleClick(VerifyClickListener outer, View v, JoinPoint point, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint) {
    try {
      Signature methodSignature = thisJoinPoint.getSignature();
      if (methodSignature instanceof org.aspectj.lang.reflect.MethodSignature) {
        org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature) methodSignature;
        Method method = signature.getMethod();
        boolean isSkipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
        if (isSkipThrottle) {
          OnClickAspect.getTag();
          openVerify(outer, v, thisJoinPoint);
          return;
        }
      }
      View targetView = aspect.findView(thisJoinPoint.getArgs());
      if (targetView == null) {
        OnClickAspect.getTag();
        openVerify(outer, v, thisJoinPoint);
        return;
      }

      // tag -7 holds the time of the last accepted click
      Long lastClickTime = (Long) targetView.getTag(-7);
      if (lastClickTime == null) {
        OnClickAspect.getTag();
        targetView.setTag(-7, System.currentTimeMillis());
        openVerify(outer, v, thisJoinPoint);
        return;
      }

      boolean isOk = aspect.isIntervalElapsed(lastClickTime);
      // A throttled tap returns without opening anything and without updating the stored time.
      if (!isOk) {
        OnClickAspect.getTag();
        String message = "throttle the click event, view id = " + targetView.getId();
        return;
      }

      OnClickAspect.getTag();
      targetView.setTag(-7, System.currentTimeMillis());

      openVerify(outer, v, thisJoinPoint);
    } catch (Throwable e) {
      // Any failure while throttling still opens the verify screen, so an error in this path does
      // not swallow the tap.
      e.printStackTrace();
      OnClickAspect.getTag();
      e.getMessage();
      openVerify(outer, v, thisJoinPoint);
    }
  }

  @Override
  public void onClick(View v) {
    JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
    // The same join point object is passed both as the JoinPoint and as the ProceedingJoinPoint
    // argument.
    throttleClick(this, v, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
  }
}
