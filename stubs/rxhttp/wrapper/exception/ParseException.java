// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException (not on Maven Central): a reply
// that could not be turned into the wanted result, with the server's code and message.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    /**
     * response is dropped here; RxHttp keeps its request's method, url and headers.
     */
    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
