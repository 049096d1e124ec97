/*
 * Handles taps on the photo thumbnail: if the activity has photos, it opens the preview at the
 * first one. onClick wraps the tap in an AspectJ join point. throttleClick then uses OnClickAspect
 * to decide whether to run openPhotoPreview or to drop a tap that comes too soon after the last
 * accepted one.
 */
package com.syvofen.tenet.module.article;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class PhotoClickListener implements View.OnClickListener {
  public final ArticleDetailActivity activity;

  /**
   * Built once in the static block and reused by every onClick to make the per-tap join point.
   */
  public static JoinPoint.StaticPart joinPoint;

  static {
    initJoinPoint();
  }

  public PhotoClickListener(ArticleDetailActivity activity) {
    this.activity = activity;
  }

  public static void initJoinPoint() {
    Factory factory = new Factory("ArticleDetailActivity.java", PhotoClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.article.ArticleDetailActivity$4", "android.view.View", "v", "", "void"), 323);
  }

  public static final void openPhotoPreview(PhotoClickListener outer, View v, JoinPoint thisJoinPoint) {
    // With no photos loaded, or with the list emptied by reloadData, the tap does nothing.
    if (ArticleDetailActivity.getPics(outer.activity) == null || ArticleDetailActivity.getPics(outer.activity).size() <= 0) return;
    outer.activity.previewPhotos(0, ArticleDetailActivity.getPics(outer.activity));
  }

  public static final void throttleClick(PhotoClickListener outer, View v, JoinPoint point, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint) {
    try {
      Signature methodSignature = thisJoinPoint.getSignature();
      if (methodSignature instanceof org.aspectj.lang.reflect.MethodSignature) {
        org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature) methodSignature;
        Method method = signature.getMethod();
        boolean isSkipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
        if (isSkipThrottle) {
          OnClickAspect.getTag();
          openPhotoPreview(outer, v, thisJoinPoint);
          return;
        }
      }
      View targetView = aspect.findView(thisJoinPoint.getArgs());
      if (targetView == null) {
        OnClickAspect.getTag();
        openPhotoPreview(outer, v, thisJoinPoint);
        return;
      }

      // tag -7 holds the time of the last accepted click
      Long lastClickTime = (Long) targetView.getTag(-7);
      if (lastClickTime == null) {
        OnClickAspect.getTag();
        targetView.setTag(-7, System.currentTimeMillis());
        openPhotoPreview(outer, v, thisJoinPoint);
        return;
      }

      boolean isOk = aspect.isIntervalElapsed(lastClickTime);
      if (!isOk) {
        OnClickAspect.getTag();
        String message = "throttle the click event, view id = " + targetView.getId();
        return;
      }

      OnClickAspect.getTag();
      targetView.setTag(-7, System.currentTimeMillis());

      openPhotoPreview(outer, v, thisJoinPoint);
    } catch (Throwable e) {
      // Any failure while throttling still opens the preview, so an error in this path does not
      // swallow the tap.
      e.printStackTrace();
      OnClickAspect.getTag();
      e.getMessage();
      openPhotoPreview(outer, v, thisJoinPoint);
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
