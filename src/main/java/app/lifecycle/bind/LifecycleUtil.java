/*
 * Static bridge to RxLife: both methods return the converter from RxLife.toMain for the owner, for
 * use with an Observable's to operator.
 */
package app.lifecycle.bind;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.ObservableConverter;

/**
 * Ties an Rx chain to a screen's lifecycle through RxLife: results arrive on the UI thread and the
 * subscription is disposed when the owner is destroyed.
 */
public final class LifecycleUtil {

    private LifecycleUtil() {
    }

    /**
     * T is inferred from the Observable chain the converter is applied to.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> bindLifecycle(LifecycleOwner owner) {
        return RxLife.toMain(owner);
    }

    /**
     * Same as bindLifecycle.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> bindToLifecycle(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }
}
