/*
 * Abstract base for ViewBinding activities. onCreate sets up swipe-back, injects ARouter
 * parameters and runs onCreateData. It then takes the binding class from the subclass's generic
 * type argument, calls that class's static inflate(LayoutInflater) by reflection and sets the root
 * as content. Status bar styling and initView2 run after that, so both can use binding.
 * isSwipeBackEnabled drives AutoSize scaling, isSwipeBackEnabledFlag drives swipe-back,
 * isStatusBarEnabled drives transparency and isTitleBarEnabled drives dark text.
 */
package com.syvofen.tenet.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;

import app.util.StatusBarHelper;
import app.dialog.ToastUtil;
import app.dialog.WaitDialogHelper;
import app.util2.StringUtils2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity2<VB extends ViewBinding> extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    public BGASwipeBackHelper swipeBackHelper;

    /**
     * Assigned once in onCreate by reflection; stays null if inflation fails.
     */
    public VB binding;

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public Context getViewContext() {
        return this;
    }

    public Context getContextInstance() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivityInstance() {
        return this;
    }

    public AppCompatActivity getAppCompatActivity() {
        return this;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public abstract void initView2(Bundle savedInstanceState);

    public void showToastMessage(String messageContent) {
        WaitDialogHelper.showWait(messageContent);
    }

    public void showInfoToast(String messageContent) {
        WaitDialogHelper.showInfo(messageContent);
    }

    public void showToast2(String msg) {
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        ToastUtil.showToastText(msg);
    }

    public void showToast(String msg) {
        showToast2(msg);
    }

    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    public void dismissAll() {
        dismissToasts();
    }

    public void dismissToasts() {
        WaitDialogHelper.dismissWait();
    }

    /**
     * 获取颜色值
     *
     * @param id 颜色值id
     */
    public int getColorValue(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 可以重写的方法
     * 在onCreate中、加载布局之前执行
     */
    public void onCreateData(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initSwipeBack();
        super.onCreate(savedInstanceState);
        //ARouter参数注入
        ARouter.getInstance().inject(this);

        // Runs before binding is created, so binding is still null here.
        onCreateData(savedInstanceState);
        if (isSupportSwipeBack()) {
            this.swipeBackHelper.executeForwardAnim();
        }

        // 通过泛型参数中的ViewBinding类反射调用inflate加载布局
        ParameterizedType parameterizedType = ((ParameterizedType) getClass().getGenericSuperclass());
        // Example: for a class declared as extends BaseActivity2<FooBinding>, argument 0 is
        // FooBinding. This works only when the concrete class extends BaseActivity2 directly with
        // a concrete type; for a further subclass, getGenericSuperclass returns a plain class and
        // the cast throws.
        Class<VB> clazz = (Class<VB>) parameterizedType.getActualTypeArguments()[0];
        try {
            Method inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            // inflate is static, so invoke receives a null target.
            binding = (VB) inflate.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are only printed; binding stays null and initStatusBar below
            // throws a NullPointerException at binding.getRoot().
            e.printStackTrace();
        }

        initStatusBar();
        initView2(savedInstanceState);

    }

    /**
     * Searches for the title bar inside the binding root; if found, the bar is fitted below a
     * transparent status bar, and if not, the status bar only goes transparent.
     */
    public final void initStatusBar() {
        if (isStatusBarEnabled()) {
            View titleBar = binding.getRoot().findViewById(R.id.public_title_bar);
            if (titleBar != null) {
                StatusBarHelper.setTransparent(BaseActivity2.this);
                StatusBarHelper.fitTitleBar(BaseActivity2.this, titleBar);
            } else {
                StatusBarHelper.setTransparent(BaseActivity2.this);
            }
        }
        if (isTitleBarEnabled()) {
            StatusBarHelper.setDarkFont(BaseActivity2.this);
        }
    }

    @Override
    public Resources getResources() {
        // Reruns on each resource lookup; when isSwipeBackEnabled is false, width-based scaling is
        // cancelled.
        if (isSwipeBackEnabled()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), AutoSizeConfig.getInstance().getDesignWidthInDp());
        } else {
            AutoSizeCompat.cancelAdapt(super.getResources());
        }
        return super.getResources();
    }

    public final void initSwipeBack() {
        //初始化右滑关闭功能
        if (isSupportSwipeBack()) {
            this.swipeBackHelper = new BGASwipeBackHelper(this, this);
            this.swipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        }

    }

    @Override
    public void onBackPressed() {
        //是否启用右滑关闭页面
        if (isSupportSwipeBack()) {
            //如果正在右滑返回，则返回键不做任何响应
            if (swipeBackHelper.isSliding()) {
                return;
            }
            // Back presses during a slide are ignored; otherwise the helper closes the page with
            // its backward animation.
            this.swipeBackHelper.backward();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (isSupportSwipeBack() && this.swipeBackHelper != null) {
            this.swipeBackHelper.executeBackwardAnim();
        }
    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutSlide(float v) {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        swipeBackHelper.swipeBackward();
    }

    /**
     * Subclasses switch swipe-back off by overriding isSwipeBackEnabledFlag, which this method
     * returns.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return isSwipeBackEnabledFlag();
    }

    public boolean isSwipeBackEnabledFlag() {
        return true;
    }
}
