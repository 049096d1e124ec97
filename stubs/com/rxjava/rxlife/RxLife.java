// Stand-in for RxLife's com.rxjava.rxlife.RxLife (com.github.liujingxing.rxlife, not on Maven
// Central): binds an Observable to a lifecycle, hands on to RxJava 3 and androidx.lifecycle.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    /**
     * Events reach the consumers on the main thread, and the subscription is disposed when the
     * owner is destroyed.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner, true);
    }
}
