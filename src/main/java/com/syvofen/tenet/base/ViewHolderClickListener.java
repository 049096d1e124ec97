/*
 * Row click listener that BaseAdapter attaches to each bound item view. onClick hands the click to
 * OnClickAspect's around advice through a closure that holds this listener, the view and a join
 * point. dispatchItemClick calls the adapter's item click listener with the row's view and its
 * current layout position.
 */
package com.syvofen.tenet.base;

import android.view.View;

import aspect.advice.OnClickAspect;
import lib.app.main.closure.ItemClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewHolderClickListener implements View.OnClickListener {

    public final BaseAdapter adapter;
    public final BaseHolder holder;

    public ViewHolderClickListener(BaseAdapter adapter,
                                   BaseHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = {this, v, jp};
            aspect.aroundClick(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void dispatchItemClick(ViewHolderClickListener listener,
                                   View v,
                                   JoinPoint jp) {
        // There is no null check, so this relies on the adapter's item listener still being set at
        // click time; BaseAdapter checks it only when it attaches this listener.
        BaseAdapter.getItemClickListener(listener.adapter).onItemClick(listener.holder.itemView, listener.holder.getLayoutPosition());
    }

    /**
     * Created once by the static initializer and shared by every instance.
     */
    public static JoinPoint.StaticPart joinPoint = null;

    public static void initJoinPoints() {
        Factory factory = new Factory("BaseAdapter.java", ViewHolderClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.base.BaseAdapter$1", "android.view.View", "v", "", "void"), 42);
    }

    static {
        initJoinPoints();
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
