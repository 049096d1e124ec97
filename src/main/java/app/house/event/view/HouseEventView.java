/*
 * View contract for the event screen: loading state, errors, and a batch of events.
 */
package app.house.event.view;

import com.syvofen.tenet.bean.house.HouseEvent;

import app.host.PageHost;

import java.util.List;

public interface HouseEventView extends PageHost {
    void showLoading();

    void showError(String msg);

    void showEvents(List<HouseEvent> ls);

    void hideLoading();
}
