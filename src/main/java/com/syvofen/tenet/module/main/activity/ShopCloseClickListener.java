package com.syvofen.tenet.module.main.activity;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the close button. Every click passes through the OnClickAspect throttle and,
 * when allowed, finishes ShopActivity.
 */
public class ShopCloseClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickPointcut;
    public final ShopActivity activity;

    public ShopCloseClickListener(ShopActivity activity) {
      this.activity = activity;
    }

    public static void initJoinPoints() {
      Factory factory = new Factory("ShopActivity.java", ShopCloseClickListener.class);
      clickPointcut = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.main.activity.ShopActivity$3", "android.view.View", "v", "", "void"), 101);
    }

    public static final void handleThrottledClick(final ShopCloseClickListener holder, final View realHost, final JoinPoint chain, final OnClickAspect aspect, final ProceedingJoinPoint joinPoint) {
      try {
        final Signature signature = joinPoint.getSignature();
        boolean skip = false;
        if (signature instanceof MethodSignature) {
          MethodSignature methodSignature = (MethodSignature)signature;
          Method method = methodSignature.getMethod();
          if (null != method && method.isAnnotationPresent(SkipThrottle.class)) {
            skip = true;
          }
        }

        if (skip) {
          OnClickAspect.getTag();
          skipThrottle(holder, realHost, joinPoint);
        } else {
          View clickView = aspect.findView(joinPoint.getArgs());
          if (clickView == null) {
            OnClickAspect.getTag();
            skipThrottle(holder, realHost, joinPoint);
          } else {
            // The last accepted click time, in milliseconds, is kept as a Long tag under key -7.
            // Any other tag type makes the cast throw, and the catch then lets the click through.
            Long lastValue = (Long)clickView.getTag(-7);
            if (lastValue == null) {
              OnClickAspect.getTag();
              clickView.setTag(-7, System.currentTimeMillis());
              skipThrottle(holder, realHost, joinPoint);
            } else if (aspect.isIntervalElapsed(lastValue)) {
              OnClickAspect.getTag();
              // The timestamp is refreshed only on accepted clicks, so dropped clicks do not
              // extend the wait.
              clickView.setTag(-7, System.currentTimeMillis());
              skipThrottle(holder, realHost, joinPoint);
            } else {
              OnClickAspect.getTag();
              String log = "throttle the click event, view id = " + clickView.getId();
            }
          }
        }
      } catch (Throwable e) {
        e.printStackTrace();
        OnClickAspect.getTag();
        e.getMessage();
        skipThrottle(holder, realHost, joinPoint);
      }

    }

    // 原始点击逻辑：关闭页面
    public static final void skipThrottle(ShopCloseClickListener holder, View realHost, JoinPoint joinPoint) {
      // This is the click action itself: it closes the activity.
      holder.activity.finish();
    }

    @Override
    public void onClick(View v) {
      // The join point has this listener as its target and v as its only argument. aspect.findView
      // searches those arguments.
      JoinPoint chain = Factory.makeJP(clickPointcut, this, this, v);
      handleThrottledClick(this, v, chain, OnClickAspect.getInstance(), (ProceedingJoinPoint)chain);
    }

    static {
      // Runs once at class load, so clickPointcut is set before any onClick uses it.
      initJoinPoints();
    }
}
