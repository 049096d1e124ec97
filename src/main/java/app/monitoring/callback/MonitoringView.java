/*
 * Page-host view that receives either an error message or the list of monitoring videos for a
 * page.
 */
package app.monitoring.callback;

import com.syvofen.tenet.bean.monitoring.MonitoringVideo;

import app.host.PageHost;

import java.util.List;

public interface MonitoringView extends PageHost {
    void showError(String message);
    void showVideos(List<MonitoringVideo> videos);
}
