/*
 * Single entry point for requesting one page of videos, optionally with a loading message.
 */
package app.monitoring.callback;

public interface VideoLoadCallback {
    void loadVideos(int page, boolean showLoading);
}
