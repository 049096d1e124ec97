/*
 * Base for call observables that emit Progress; parse passes this source with a Parser, Scheduler
 * and progress callback to ObservableParser to get a typed Observable.
 */
package app.http;

import com.deliyun.rxhttp.ObservableParser;

public abstract class ParsedObservable extends io.reactivex.rxjava3.core.Observable<rxhttp.wrapper.entity.Progress> {
    public <T> io.reactivex.rxjava3.core.Observable<T> parse(rxhttp.wrapper.parse.Parser<T> parser, io.reactivex.rxjava3.core.Scheduler scheduler,
        io.reactivex.rxjava3.functions.Consumer<rxhttp.wrapper.entity.Progress> progressCallback) {
        return new ObservableParser<>(this, parser, scheduler, progressCallback);
    }
}
