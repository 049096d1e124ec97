/*
 * Base for loading-state views. A subclass supplies a layout id or an override view. getRootView
 * builds or reuses the view, attaches a ReloadClickListener and calls onViewInflated. init sets
 * the context and reload listener, the static getters expose fields to ReloadClickListener, and
 * copy makes a duplicate through Java serialization.
 */
package com.meltevel.community.common.loading.callback;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 加载状态回调
 */
public abstract class Callback implements Serializable {

    public View view;
    public Context context;
    public OnReloadListener reloadListener;
    public boolean loaded;

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    public static Context getContext(Callback callback) {
        return callback.context;
    }

    public static View getView(Callback callback) {
        return callback.view;
    }

    public static OnReloadListener getReloadListener(Callback callback) {
        return callback.reloadListener;
    }

    /**
     * Writes this object to a byte array and reads it back. Any exception is printed, and the
     * method then returns null.
     */
    public Callback copy() {
        Object newCallback = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
            oos.close();
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            newCallback = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (Callback) newCallback;
    }

    public View getRootView() {
        // A layout id of 0 with a view already set returns that view as is, with no click listener
        // and no onViewInflated call.
        if (getLayoutId() == 0 && view != null) {
            return view;
        }

        // A non-null override view replaces any existing view. getOverrideView is called twice
        // here.
        if (getOverrideView(context) != null) {
            view = getOverrideView(context);
        }

        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }

        // Each call attaches a new listener, which replaces the previous one.
        view.setOnClickListener(new ReloadClickListener(this));

        onViewInflated(context, view);
        return view;
    }

    public void onViewCreated(Context context, View view) {

    }

    public View getOverrideView(Context context) {
        return null;
    }

    public abstract int getLayoutId();

    public void onAttach() {
    }

    /**
     * Returning true stops ReloadClickListener before it reaches the reload listener.
     */
    public boolean onInterceptReload(Context context, View view) {
        return false;
    }

    public void onViewInflated(Context context, View view) {

    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike getRootView, this inflates without attaching a click listener or calling
     * onViewInflated.
     */
    public View ensureView() {
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        return view;
    }

    /**
     * Returns this so the call can be chained.
     */
    public Callback init(Context context, OnReloadListener reloadListener) {
        this.context = context;
        this.reloadListener = reloadListener;
        return this;
    }

    public Callback() {
    }

    public Callback(View view, Context context, OnReloadListener reloadListener) {
        this.view = view;
        this.context = context;
        this.reloadListener = reloadListener;
    }
}
