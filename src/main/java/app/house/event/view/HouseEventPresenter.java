/*
 * Presenter contract for loading events by index, with optional progress display.
 */
package app.house.event.view;

import app.base.Destroyable;

public interface HouseEventPresenter extends Destroyable {
    void loadEvents(boolean showProgress, int index);
}
