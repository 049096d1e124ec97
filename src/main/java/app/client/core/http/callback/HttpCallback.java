/*
 * Lets the sender call onSuccess or onError while implementers override onResponse or onFailure.
 * If an implementer overrides onSuccess or onError instead, that hand-on is replaced and
 * onResponse or onFailure then never runs.
 */
package app.client.core.http.callback;

/**
 * Result of a request sent through UploadManager: the raw reply text, or the failure. Every
 * method has a default, so a caller overrides only the ones it needs: onSuccess hands on to
 * onResponse, onError to onFailure.
 */
public interface HttpCallback {

    default void onSuccess(String response) {
        onResponse(response);
    }

    default void onResponse(String response) {
    }

    default void onError(Exception e) {
        onFailure(e);
    }

    default void onFailure(Exception e) {
    }
}
