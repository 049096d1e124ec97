/*
 * Callback pair for starting a refresh and setting whether one is in progress.
 */
package app.list.callback;

public interface RefreshCallback {
    void onRefresh();
    void setRefreshing(boolean isRefreshing);
}
