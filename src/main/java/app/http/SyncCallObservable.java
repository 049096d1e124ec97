package app.http;

import m.c0;

/**
 * Runs the call on the subscribing thread, and nothing is emitted until it returns or throws.
 */
public final class SyncCallObservable extends ParsedObservable {

    public q.c_2 source;
    public boolean trackCallbacks;

    public SyncCallObservable(q.c_2 originalCall) {
        this(originalCall, false);
    }

    public SyncCallObservable(q.c_2 originalCall, boolean trackCallbacks) {
        this.source = originalCall;
        this.trackCallbacks = trackCallbacks;
    }

    @Override
    public void s(i.a.a.b.e_2<? super q.f.e.c_2> observer) {
        SyncCallEmitter parent = new SyncCallEmitter(observer, source, trackCallbacks);
        // The emitter reaches the observer first, so disposing during that call skips the request.
        observer.a(parent);
        if (parent.isDisposed()) {
            return;
        }
        parent.execute();
    }

    public static class SyncCallEmitter implements i.a.a.c.c_2, q.f.c.c_2 {

        public final i.a.a.b.e_2<? super q.f.e.c_2> observer;

        public final m.e_2 call;
        /**
         * Volatile so a dispose() from another thread is seen here.
         */
        public volatile boolean disposed;

        public SyncCallEmitter(i.a.a.b.e_2<? super q.f.e.c_2> observer,
            q.c_2 originalCall, boolean trackCallbacks) {

            // 带进度回调时，把自身注册为请求参数的进度监听
            if (originalCall instanceof CallbackHttpRequest && trackCallbacks) {
                ((q.f.g.a<?>) ((CallbackHttpRequest<?, ?>) originalCall).getParam()).t(this);
            }

            this.observer = observer;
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

        public void execute() {
            c0 response;
            try {
                response = call.S();
            } catch (Throwable t) {
                String url = call.T().j().toString();
                q.f.k.f_2.i(url, t);
                i.a.a.d.a.b(t);
                // After disposal the observer must get no more events, so the error goes to
                // i.a.a.g.a.l.
                if (disposed) {
                    i.a.a.g.a.l(t);
                } else {
                    observer.onError(t);
                }
                return;
            }

            if (!disposed) {
                observer.e(new q.f.e.d_2<>(response));
            }
            // Checked again because dispose() may run while the response is being delivered.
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
