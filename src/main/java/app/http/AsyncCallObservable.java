package app.http;

import java.io.IOException;

import m.c0;

/**
 * Runs the call through enqueue() and passes each event to the observer unless disposed.
 */
public final class AsyncCallObservable extends ParsedObservable {

    public q.c_2 source;
    public boolean trackCallbacks;

    public AsyncCallObservable(q.c_2 originalCall) {
        this(originalCall, false);
    }

    public AsyncCallObservable(q.c_2 originalCall, boolean trackCallbacks) {
        this.source = originalCall;
        this.trackCallbacks = trackCallbacks;
    }

    @Override
    public void s(i.a.a.b.e_2<? super q.f.e.c_2> observer) {
        AsyncCallEmitter parent = new AsyncCallEmitter(observer, source, trackCallbacks);
        // The emitter reaches the observer before the request starts, so disposing during that
        // call skips the request.
        observer.a(parent);
        if (parent.isDisposed()) {
            return;
        }
        parent.enqueue();
    }

    public static class AsyncCallEmitter implements i.a.a.c.c_2, m.f_2, q.f.c.c_2 {

        public final i.a.a.b.e_2<? super q.f.e.c_2> observer;

        public final m.e_2 call;
        /**
         * Volatile so a dispose() from another thread is seen by the callbacks.
         */
        public volatile boolean disposed;

        public AsyncCallEmitter(i.a.a.b.e_2<? super q.f.e.c_2> observer,
            q.c_2 originalCall, boolean trackCallbacks) {

            // 带进度回调时，把自身注册为请求参数的进度监听
            if (originalCall instanceof CallbackHttpRequest && trackCallbacks) {
                ((q.f.g.a<?>) ((CallbackHttpRequest<?, ?>) originalCall).getParam()).t(this);
            }

            this.observer = observer;
            // Each subscription gets its own call object.
            this.call = originalCall.a();
        }

        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void b(q.f.e.c_2 progress) {
            if (!disposed) {
                observer.e(progress);
            }
        }

        public void enqueue() {
            call.U(this);
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public void onFailure(m.e_2 call, IOException e) {
            String url = call.T().j().toString();
            q.f.k.f_2.i(url, e);  // 打印异常信息

            i.a.a.d.a.b(e);
            // After disposal the observer must get no more events, so the error goes to
            // i.a.a.g.a.l instead.
            if (disposed) {
                i.a.a.g.a.l(e);
            } else {
                observer.onError(e);
            }
        }

        @Override
        public void onResponse(m.e_2 call, c0 response) throws IOException {
            if (!disposed) {
                observer.e(new q.f.e.d_2<>(response));
            }
            // Checked again because dispose() may run while the response is being delivered.
            if (!disposed) {
                observer.onComplete();
            }
        }
    }
}
