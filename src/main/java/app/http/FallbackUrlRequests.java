/*
 * Builds a FileRequest from a formatted URL and joins it onto RequestSigner.secondaryDir, not the
 * primary base, before returning it.
 */
package app.http;

public class FallbackUrlRequests {
    public static FileRequest create(String url, Object...args) {
        FileRequest request = HttpRequest.create(url, args);
        resolveFallbackUrl(request);
        return request;
    }

    public static <R extends HttpRequest> void resolveFallbackUrl(R request) {
        request.applyFallbackUrl();
    }
}
