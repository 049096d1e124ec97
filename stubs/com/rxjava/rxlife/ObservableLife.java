// Stand-in for RxLife's com.rxjava.rxlife.ObservableLife (not on Maven Central): an Observable
// whose subscription ends with its LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * RxLife can end a subscription at a lifecycle event the caller chooses. This stub takes no event.
 * It disposes only at ON_DESTROY, or at once if the owner is already destroyed when the observer
 * is bound.
 */
public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, boolean onMain) {
        this.upstream = upstream;
        this.owner = owner;
        this.onMain = onMain;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                Action onComplete) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        Disposable disposable = source.subscribe(onNext, onError, onComplete);
        if (owner != null) {
            Runnable bind = () -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    disposable.dispose();
                    return;
                }
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source1, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable.dispose();
                    }
                });
            };
            // A Lifecycle may only be observed from the main thread.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                bind.run();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(bind);
            }
        }
        return disposable;
    }
}
