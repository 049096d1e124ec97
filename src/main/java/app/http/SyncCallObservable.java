/*
 * Runs a request built by an IRxHttp with OkHttp's blocking execute on the subscribing thread and
 * reports it as an Observable of Progress. Each subscription creates an emitter that builds a new
 * call and is handed to the observer as its Disposable. With tracking on and a CallbackHttpRequest
 * source, progress from the param is forwarded. A successful call emits one ProgressT wrapping the
 * Response and then completes. Disposing sets a flag checked before each event and cancels the
 * call, which can end a blocked execute with an error.
 */
package app.http;

import okhttp3.Response;

public final class SyncCallObservable extends ParsedObservable {

    public rxhttp.IRxHttp source;
    public boolean trackCallbacks;

    public SyncCallObservable(rxhttp.IRxHttp originalCall) {
        this(originalCall, false);
    }

    public SyncCallObservable(rxhttp.IRxHttp originalCall, boolean trackCallbacks) {
        this.source = originalCall;
        this.trackCallbacks = trackCallbacks;
    }

    @Override
    public void subscribeActual(io.reactivex.rxjava3.core.Observer<? super rxhttp.wrapper.entity.Progress> observer) {
        SyncCallEmitter parent = new SyncCallEmitter(observer, source, trackCallbacks);
        observer.onSubscribe(parent);
        // A dispose inside onSubscribe skips the request entirely.
        if (parent.isDisposed()) {
            return;
        }
        parent.execute();
    }

    public static class SyncCallEmitter implements io.reactivex.rxjava3.disposables.Disposable, rxhttp.wrapper.callback.ProgressCallback {

        public final io.reactivex.rxjava3.core.Observer<? super rxhttp.wrapper.entity.Progress> observer;

        public final okhttp3.Call call;
        public volatile boolean disposed;

        public SyncCallEmitter(io.reactivex.rxjava3.core.Observer<? super rxhttp.wrapper.entity.Progress> observer,
            rxhttp.IRxHttp originalCall, boolean trackCallbacks) {

            // 带进度回调时，把自身注册为请求参数的进度监听
            if (originalCall instanceof CallbackHttpRequest && trackCallbacks) {
                ((rxhttp.wrapper.param.AbstractParam<?>) ((CallbackHttpRequest<?, ?>) originalCall).getParam()).setProgressCallback(this);
            }

            this.observer = observer;
            // newCall builds the request here, after the progress callback has been set on the
            // param.
            this.call = originalCall.newCall();
        }

        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onProgress(rxhttp.wrapper.entity.Progress progress) {
            if (!disposed) {
                observer.onNext(progress);
            }
        }

        public void execute() {
            Response response;
            try {
                response = call.execute();
            } catch (Throwable t) {
                String url = call.request().url().toString();
                rxhttp.wrapper.utils.LogUtil.log(url, t);
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
                // After disposal the observer must get no more events, so the error goes to
                // RxJavaPlugins.onError.
                if (disposed) {
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
                } else {
                    observer.onError(t);
                }
                return;
            }

            if (!disposed) {
                observer.onNext(new rxhttp.wrapper.entity.ProgressT<>(response));
            }
            // Checked again so that a dispose during onNext stops onComplete.
            if (!disposed) {
                observer.onComplete();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }
    }
}
