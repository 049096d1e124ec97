/*
 * Adapts an RxHttp call's Progress stream into an Observable of parsed values. subscribeActual
 * wraps each downstream observer in a ParserObserver. That observer parses the ProgressT event
 * that holds the Response and forwards other progress events to the optional callback. A done flag
 * ensures the downstream sees at most one terminal event, and disposing downstream disposes the
 * upstream call directly.
 */
package com.deliyun.rxhttp;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import okhttp3.Response;

import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.ProgressT;
import rxhttp.wrapper.parse.Parser;

/**
 * Turns the call's events into the parsed result: the event carrying the Response is parsed with
 * parser and passed on; progress events go to progressCallback (on scheduler when one is given).
 */
public final class ObservableParser<T> extends Observable<T> {

    public final Observable<Progress> source;
    public final Parser<T> parser;
    public final Scheduler scheduler;
    public final Consumer<Progress> progressCallback;

    public ObservableParser(Observable<Progress> source, Parser<T> parser, Scheduler scheduler,
                            Consumer<Progress> progressCallback) {
        this.source = source;
        this.parser = parser;
        this.scheduler = scheduler;
        this.progressCallback = progressCallback;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own ParserObserver, so the done flag is never shared between
        // subscribers.
        source.subscribe(new ParserObserver<>(observer, parser, scheduler, progressCallback));
    }

    public static final class ParserObserver<T> implements Observer<Progress>, Disposable {

        public final Observer<? super T> downstream;
        public final Parser<T> parser;
        public final Scheduler scheduler;
        public final Consumer<Progress> progressCallback;
        public Disposable upstream;
        public boolean done;

        public ParserObserver(Observer<? super T> downstream, Parser<T> parser, Scheduler scheduler,
                              Consumer<Progress> progressCallback) {
            this.downstream = downstream;
            this.parser = parser;
            this.scheduler = scheduler;
            this.progressCallback = progressCallback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // The observer passes itself rather than upstream as the Disposable, so downstream
            // disposal goes through dispose below.
            downstream.onSubscribe(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(Progress progress) {
            // Once an error or completion has been delivered, later events are ignored.
            if (done) return;
            // Only the ProgressT carrying the Response is parsed; plain Progress events are only
            // reported to the callback.
            if (progress instanceof ProgressT) {
                T value;
                try {
                    value = parser.onParse(((ProgressT<Response>) progress).getResult());
                    // RxJava does not allow null onNext values, so a null result becomes an error
                    // here rather than failing further down the chain.
                    if (value == null) {
                        throw new NullPointerException("The parser returned a null value");
                    }
                } catch (Throwable t) {
                    // throwIfFatal rethrows fatal errors such as VirtualMachineError instead of
                    // delivering them; any other failure cancels the call and becomes a single
                    // onError.
                    Exceptions.throwIfFatal(t);
                    // Upstream is disposed first so the call stops emitting before the error
                    // reaches downstream.
                    upstream.dispose();
                    onError(t);
                    return;
                }
                downstream.onNext(value);
            } else if (progressCallback != null) {
                // A failing progress callback must not end the stream, so its error goes to
                // RxJavaPlugins' global handler and the stream continues.
                Runnable deliver = () -> {
                    try {
                        progressCallback.accept(progress);
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        RxJavaPlugins.onError(t);
                    }
                };
                if (scheduler != null) {
                    // scheduleDirect runs the callback on the given scheduler while parsing
                    // continues on the upstream thread, so a progress callback can run after the
                    // parsed value has already gone downstream.
                    scheduler.scheduleDirect(deliver);
                } else {
                    // Without a scheduler the callback runs synchronously on the upstream thread.
                    deliver.run();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // The Observable contract allows one terminal event, so a second error goes to the
                // global RxJava handler instead of downstream.
                RxJavaPlugins.onError(t);
                return;
            }
            // Set before forwarding, so an event raised during downstream.onError is already
            // ignored.
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) return;
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposal cancels the upstream call, and isDisposed reports upstream's state, so both
            // describe the same subscription.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
