/*
 * Abstract base for ButterKnife activities. onCreate runs swipe-back setup, ARouter parameter
 * injection and Umeng app-start reporting, then the subclass hooks onCreateData, initParams,
 * initView and initEvent, with view binding and status bar styling between them. Swipe-back is on
 * by default and takes over the back key and the finish animation. getResources reapplies
 * width-based AutoSize scaling on every resource lookup. The alive flag is true from onCreate
 * until onDestroy and gates runIfAlive.
 */
package com.syvofen.tenet.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.umeng.message.PushAgent;

import app.util.StatusBarHelper;
import app.dialog.ToastUtil;
import app.dialog.WaitDialogHelper;
import app.util2.StringUtils2;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    public Activity activity;

    /**
     * Non-null only when isSupportSwipeBack was true during initSwipeBack; onBackPressed and
     * onSwipeBackLayoutExecuted use it without a null check.
     */
    public BGASwipeBackHelper swipeBackHelper;

    public Activity getActivityInstance() {
        return this;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        swipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    public boolean alive = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.alive = false;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onSwipeBackLayoutSlide(float v) {

    }

    public Context getContext() {
        return this;
    }

    public AppCompatActivity getAppCompatActivity() {
        return this;
    }

    /**
     * Posts to the UI thread only while alive; after onDestroy the runnable is dropped.
     */
    public final void runIfAlive(Runnable runnable) {
        if (!alive) {
            return;
        }
        runOnUiThread(runnable);
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isStatusBarTransparent() {
        return true;
    }

    public void showToastById(int msgResId) {
        WaitDialogHelper.showInfoRes(msgResId);
    }

    public void showInfoToast(String msg) {
        WaitDialogHelper.showInfo(msg);
    }

    public void showWarningToast(String msg) {
        WaitDialogHelper.showWait(msg);
    }

    public void showWarningToastById(int msgResId) {
        WaitDialogHelper.showWarningRes(msgResId);
    }

    public void showErrorToast2(String msg) {
        WaitDialogHelper.showError(msg);
    }

    /**
     * Empty text is dropped; showToast forwards here, and this method is final, so overriding
     * showToast is how toast behaviour can be changed.
     */
    public final void showToast4(String msg) {
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        ToastUtil.showToastText(msg);
    }

    public void showToast(String msg) {
        showToast4(msg);
    }

    public final void cancelToast(int what) {
        ToastUtil.cancel(what);
    }

    public void dismissToasts() {
        WaitDialogHelper.dismissWait();
    }

    /**
     * 获取颜色值
     *
     * @param id 颜色值id
     */
    public final int getColorValue(int id) {
        return ContextCompat.getColor(this, id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initSwipeBack();
        super.onCreate(savedInstanceState);
        //ARouter参数注入
        ARouter.getInstance().inject(this);
        this.activity = this;
        this.alive = true;
        PushAgent.getInstance(this).onAppStart();

        // Runs after ARouter injection, so injected fields are already filled in here.
        onCreateData(savedInstanceState);
        if (isSupportSwipeBack()) {
            this.swipeBackHelper.executeForwardAnim();
        }
        // ButterKnife binds right after initParams, so the content view must be set in
        // onCreateData or initParams; bound views are usable from initView on.
        initParams();
        //绑定ButterKnife
        ButterKnife.bind(this, this);
        initView();
        initStatusBar();
        initEvent();
    }

    /**
     * With a title bar view present and enabled, the status bar goes transparent and the bar is
     * fitted below it; when enabled without that view, the status bar only goes transparent. Dark
     * status bar text depends on isStatusBarTransparent, not on the title bar.
     */
    public final void initStatusBar() {
        View titleBar = findViewById(R.id.public_title_bar);
        if (titleBar != null && isTitleBarEnabled()) {
            StatusBarHelper.setTransparent(BaseActivity.this);
            StatusBarHelper.fitTitleBar(BaseActivity.this, titleBar);
        } else if (isTitleBarEnabled()) {
            StatusBarHelper.setTransparent(BaseActivity.this);
        }
        if (isStatusBarTransparent()) {
            StatusBarHelper.setDarkFont(BaseActivity.this);
        }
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
        //是否启用右滑关闭页面，默认开启
        if (isSupportSwipeBack()) {
            //如果正在右滑返回，则返回键不做任何响应
            if (swipeBackHelper.isSliding()) {
                return;
            }
            // Outside a slide, the helper closes the page in place of the default back handling.
            this.swipeBackHelper.backward();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The backward animation starts after super.finish and is skipped when no helper was
        // created.
        if (isSupportSwipeBack() && this.swipeBackHelper != null) {
            this.swipeBackHelper.executeBackwardAnim();
        }
    }

    /**
     * 必重写的方法
     * 在onCreate最后调用，初始化界面事件
     */
    public abstract void initEvent();

    /**
     * 可以重写的方法
     * 在onCreate中、初始化视图之前执行
     */
    public void onCreateData(Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 必须重写的方法
     */
    public abstract void initParams();

    @Override
    public Resources getResources() {
        // Because every resource lookup passes through here, the density adjustment is redone each
        // time; returning false from isStatusBarEnabled cancels it.
        if (isStatusBarEnabled()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), AutoSizeConfig.getInstance().getDesignWidthInDp());
        } else {
            AutoSizeCompat.cancelAdapt(super.getResources());
        }
        return super.getResources();
    }

    public abstract void initView();

}
