/*
 * Request base that can report progress. execute passes the scheduler and progressCallback fields,
 * both null unless set. With no callback it falls back to HttpRequest's plain observable. With a
 * callback it creates the async or sync call observable with tracking on, so the emitter registers
 * itself as the param's progress listener.
 */
package app.http;

import rxhttp.wrapper.param.AbstractParam;

public class CallbackHttpRequest<P extends AbstractParam<P>, R extends CallbackHttpRequest<P, R>> extends HttpRequest<P, R> {
    public io.reactivex.rxjava3.core.Scheduler scheduler;
    public io.reactivex.rxjava3.functions.Consumer<rxhttp.wrapper.entity.Progress> progressCallback;

    public CallbackHttpRequest(P param) {
        super(param);
    }

    @Override
    public final <T> io.reactivex.rxjava3.core.Observable<T> execute(rxhttp.wrapper.parse.Parser<T> parser) {
        return asObservable(parser, scheduler, progressCallback);
    }

    @Override
    public final <T> io.reactivex.rxjava3.core.Observable<T> asObservable(rxhttp.wrapper.parse.Parser<T> parser, io.reactivex.rxjava3.core.Scheduler scheduler, io.reactivex.rxjava3.functions.Consumer<rxhttp.wrapper.entity.Progress> progressCallback) {
        if (progressCallback == null) return super.asObservable(parser, scheduler, null);

        ParsedObservable call = asyncEnabled
                ? new AsyncCallObservable(this, true)
                : new SyncCallObservable(this, true);
        return call.parse(parser, scheduler, progressCallback);
    }
}
