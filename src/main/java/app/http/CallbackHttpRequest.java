package app.http;

import q.f.g.a;

public class CallbackHttpRequest<P extends a<P>, R extends CallbackHttpRequest<P, R>> extends HttpRequest<P, R> {
    public i.a.a.b.f_2 scheduler;
    public i.a.a.e.d_2<q.f.e.c_2> progressCallback;

    public CallbackHttpRequest(P param) {
        super(param);
    }

    @Override
    public final <T> i.a.a.b.b_2<T> execute(q.f.h.b_2<T> parser) {
        // Uses the request's own scheduler and progressCallback fields, and either may be null.
        return asObservable(parser, scheduler, progressCallback);
    }

    @Override
    public final <T> i.a.a.b.b_2<T> asObservable(q.f.h.b_2<T> parser, i.a.a.b.f_2 scheduler, i.a.a.e.d_2<q.f.e.c_2> progressCallback) {
        // Without a callback there is no progress registration, so the plain path is used.
        if (progressCallback == null) return super.asObservable(parser, scheduler, null);

        // trackCallbacks true makes the emitter register itself on the param for progress.
        ParsedObservable call = asyncEnabled
                ? new AsyncCallObservable(this, true)
                : new SyncCallObservable(this, true);
        return call.parse(parser, scheduler, progressCallback);
    }
}
