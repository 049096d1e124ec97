/*
 * Presenter contract for refreshing teams or loading them by index.
 */
package app.house.serviceteam.view;

import app.base.Destroyable;

public interface HouseServiceTeamPresenter extends Destroyable {

    void refreshTeams();

    void loadTeams(boolean showProgress, int index);
}
