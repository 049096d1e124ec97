/*
 * Builds a FileRequest from a formatted URL and joins it onto RequestSigner.primaryDir before
 * returning it.
 */
package app.http;

public class BaseUrlRequests {
    public static FileRequest create(String url, Object...args) {
        FileRequest request = HttpRequest.create(url, args);
        resolveBaseUrl(request);
        return request;
    }

    public static <R extends HttpRequest> void resolveBaseUrl(R request) {
        request.applyPrimaryUrl();
    }
}
