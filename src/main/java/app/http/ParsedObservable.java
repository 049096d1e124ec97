package app.http;

import com.deliyun.rxhttp.ObservableParser;

public abstract class ParsedObservable extends i.a.a.b.b_2<q.f.e.c_2> {
    public <T> i.a.a.b.b_2<T> parse(q.f.h.b_2<T> parser, i.a.a.b.f_2 scheduler,
        i.a.a.e.d_2<q.f.e.c_2> progressCallback) {
        // Wraps this observable with the parser, scheduler and progress callback; progressCallback
        // may be null.
        return new ObservableParser<>(this, parser, scheduler, progressCallback);
    }
}
