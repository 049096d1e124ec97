/*
 * Headless fragment that starts activities under generated request codes and routes each result
 * back to the callback registered for that code. Permission results are routed the same way
 * through permissionCallbacks. The fragment also forwards onStart, onStop and onDestroy to
 * registered lifecycle listeners. On destroy it notifies the listeners and then sets all three
 * collections to null.
 */
package com.meltevel.community.common.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.result.LifecycleListener;
import app.ui.result.ResultHelper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 无界面的fragment，通过获取结果，处理相关结果
 */
public class AsOnResultFragment extends Fragment {

    /**
     * 请求码必须小于2^16 (65536)
     */
    public static int MIN_REQUEST_CODE = 65000; //限制请求码的最小数字
    /**
     * Request codes must fit in 16 bits, so they are kept between 65000 and 65535.
     */
    public static int MAX_REQUEST_CODE = 65535; //限制请求码的最大数字
    /**
     * This counter is static, so every instance shares it.
     */
    public static int nextRequestCode = MIN_REQUEST_CODE; //下一个生成请求码

    public SparseArray<ResultHelper.ActivityResultCallback> activityResultCallbacks; //请求码和回调集合
    public SparseArray<ResultHelper.PermissionResultCallback> permissionCallbacks; //请求码和回调集合
    public Set<LifecycleListener> lifecycleObservers; //监听器集合
    public int state = 0;

    public AsOnResultFragment() {
        activityResultCallbacks = new SparseArray();
        permissionCallbacks = new SparseArray();
        // Weak keys let the map drop a listener once nothing else references it.
        lifecycleObservers = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each callback fires once and is then removed. Codes with no registered callback are
        // ignored.
        ResultHelper.ActivityResultCallback cb = activityResultCallbacks.get(requestCode);
        if (cb != null) {
            cb.onActivityResult(resultCode, data);
            activityResultCallbacks.remove(requestCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        state = 6;
        // Listeners get onDestroy before the set is cleared and the collections are set to null.
        for (LifecycleListener listener : lifecycleObservers) {
            listener.onDestroy();
        }
        lifecycleObservers.clear();
        lifecycleObservers = null;
        activityResultCallbacks = null;
        permissionCallbacks = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultHelper.PermissionResultCallback cb = permissionCallbacks.get(requestCode);
        if (cb != null) {
            cb.onRequestPermissionsResult(permissions, grantResults);
            permissionCallbacks.remove(requestCode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 4;
        for (LifecycleListener listener : lifecycleObservers) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        state = 3;
        for (LifecycleListener listener : lifecycleObservers) {
            listener.onStop();
        }

    }

    /**
     * 使nextRequestCode的范围限制在(MIN_REQUEST_CODE, MAX_REQUEST_CODE)
     *
     */
    public final void wrapRequestCode() {
        // For example, at 65535 the counter resets to 65000, and the caller then increments it to
        // 65001. Issued codes therefore run from 65001 to 65535.
        if (nextRequestCode >= MAX_REQUEST_CODE) {
            nextRequestCode = MIN_REQUEST_CODE;
        }
    }

    /**
     * 打开新的Activity，用以获取返回结果
     * @param intent Intent，目标Activity的Intent
     * @param options Bundle，可选，activity激活参数
     * @param activityResultCallback ActivityResultCallback，回调，返回获取结果
     */
    public void startActivityWithCallback(Intent intent, @Nullable Bundle options, ResultHelper.ActivityResultCallback activityResultCallback) {
        // Wrapping happens before the increment, so the code used never exceeds 65535.
        wrapRequestCode();
        nextRequestCode++;
        // The callback is registered before the activity starts, so the result can find it by its
        // code.
        activityResultCallbacks.append(nextRequestCode, activityResultCallback);
        startActivityForResult(intent, nextRequestCode, options);
    }

}
