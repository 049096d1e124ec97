package app.http;

import java.util.List;

public class ParamRequest extends CallbackHttpRequest<q.f.g.c_2, ParamRequest> {
    public ParamRequest(q.f.g.c_2 param) {
        super(param);
    }

    /**
     * Each setter changes the shared param directly and returns this for chaining.
     */
    public ParamRequest addParam(String key, Object value) {
        param.u(key, value);
        return this;
    }

    /**
     * The value is added only when predicate is true; otherwise the request is unchanged.
     */
    public ParamRequest addParamIf(String key, Object value, boolean predicate) {
        if (predicate) param.u(key, value);
        return this;
    }

    public <T> ParamRequest addListParam(String key, List<T> value) {
        param.e(key, value);
        return this;
    }

    public ParamRequest addParts(List<? extends q.f.e.e_2> parts) {
        param.l(parts);
        return this;
    }

    public ParamRequest resetBody() {
        param.B();
        return this;
    }
}
