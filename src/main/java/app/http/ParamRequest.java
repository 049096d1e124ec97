/*
 * Form-parameter request builder in which each method edits the FormParam and returns the same
 * object for chaining. add and addParam put key-value entries, and the predicate forms add only
 * when the predicate is true. addListParam and addParts hand file entries to addFiles, and
 * resetBody removes all body entries. asClass2 and asObject both go through asResponse.
 */
package app.http;

import java.util.List;

public class ParamRequest extends CallbackHttpRequest<rxhttp.wrapper.param.FormParam, ParamRequest> {
    public ParamRequest(rxhttp.wrapper.param.FormParam param) {
        super(param);
    }

    public ParamRequest addParam(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public ParamRequest addParamIf(String key, Object value, boolean predicate) {
        if (predicate) param.add(key, value);
        return this;
    }

    public <T> ParamRequest addListParam(String key, List<T> value) {
        param.addFiles(key, value);
        return this;
    }

    public ParamRequest addParts(List<? extends rxhttp.wrapper.entity.UpFile> parts) {
        param.addFiles(parts);
        return this;
    }

    public ParamRequest resetBody() {
        param.removeAllBody();
        return this;
    }

    /**
     * The reply's data as tClass, through ResponseParser.
     */
    public <T> io.reactivex.rxjava3.core.Observable<T> asClass2(Class<T> tClass) {
        return asResponse(tClass);
    }

    public <T> io.reactivex.rxjava3.core.Observable<T> asObject(Class<T> tClass) {
        return asResponse(tClass);
    }

    public ParamRequest add(String key, Object value) {
        return addParam(key, value);
    }

    public ParamRequest add(String key, Object value, boolean predicate) {
        return addParamIf(key, value, predicate);
    }
}
