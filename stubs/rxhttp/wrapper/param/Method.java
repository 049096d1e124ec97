// Stand-in for RxHttp's rxhttp.wrapper.param.Method (not on Maven Central): the HTTP method.
package rxhttp.wrapper.param;

public enum Method {
    /**
     * The only method here; RxHttp also has GET, HEAD, PUT, PATCH and DELETE.
     */
    POST
}
