/*
 * Runs a request built by an IRxHttp through OkHttp's asynchronous enqueue and reports it as an
 * Observable of Progress. Each subscription creates an emitter that builds a new call, is handed
 * to the observer as its Disposable, and serves as the OkHttp callback. When tracking is on and
 * the source is a CallbackHttpRequest, the emitter also receives progress from the request param
 * and forwards each update. On success it emits one ProgressT wrapping the Response and then
 * completes. Disposing sets a flag that is checked before each event and cancels the call.
 */
package app.http;

import java.io.IOException;

import okhttp3.Response;

public final class AsyncCallObservable extends ParsedObservable {

    public rxhttp.IRxHttp source;
    public boolean trackCallbacks;

    public AsyncCallObservable(rxhttp.IRxHttp originalCall) {
        this(originalCall, false);
    }

    public AsyncCallObservable(rxhttp.IRxHttp originalCall, boolean trackCallbacks) {
        this.source = originalCall;
        this.trackCallbacks = trackCallbacks;
    }

    @Override
    public void subscribeActual(io.reactivex.rxjava3.core.Observer<? super rxhttp.wrapper.entity.Progress> observer) {
        // Building the emitter calls newCall, so the request is built here, at subscription time.
        AsyncCallEmitter parent = new AsyncCallEmitter(observer, source, trackCallbacks);
        observer.onSubscribe(parent);
        // The observer may dispose inside onSubscribe; returning then keeps the call from being
        // enqueued.
        if (parent.isDisposed()) {
            return;
        }
        parent.enqueue();
    }

    public static class AsyncCallEmitter implements io.reactivex.rxjava3.disposables.Disposable, okhttp3.Callback, rxhttp.wrapper.callback.ProgressCallback {

        public final io.reactivex.rxjava3.core.Observer<? super rxhttp.wrapper.entity.Progress> observer;

        public final okhttp3.Call call;
        public volatile boolean disposed;

        public AsyncCallEmitter(io.reactivex.rxjava3.core.Observer<? super rxhttp.wrapper.entity.Progress> observer,
            rxhttp.IRxHttp originalCall, boolean trackCallbacks) {

            // 带进度回调时，把自身注册为请求参数的进度监听
            if (originalCall instanceof CallbackHttpRequest && trackCallbacks) {
                ((rxhttp.wrapper.param.AbstractParam<?>) ((CallbackHttpRequest<?, ?>) originalCall).getParam()).setProgressCallback(this);
            }

            this.observer = observer;
            // The progress callback is set on the param above, before newCall builds the request.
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

        public void enqueue() {
            call.enqueue(this);
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            String url = call.request().url().toString();
            rxhttp.wrapper.utils.LogUtil.log(url, e);  // 打印异常信息

            // Fatal errors such as VirtualMachineError are rethrown here instead of being
            // delivered.
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
            // After disposal the observer must get no more events, so the error goes to
            // RxJavaPlugins.onError instead.
            if (disposed) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
            } else {
                observer.onError(e);
            }
        }

        @Override
        public void onResponse(okhttp3.Call call, Response response) throws IOException {
            if (!disposed) {
                observer.onNext(new rxhttp.wrapper.entity.ProgressT<>(response));
            }
            // Checked again so that a dispose during onNext stops onComplete.
            if (!disposed) {
                observer.onComplete();
            }
        }
    }
}
