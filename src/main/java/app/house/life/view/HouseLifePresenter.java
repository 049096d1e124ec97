/*
 * Presenter contract for loading life items by index and days, releasable.
 */
package app.house.life.view;

import app.base.Destroyable;

public interface HouseLifePresenter extends Destroyable {

    void loadLives(boolean showProgress, int index, int days);
}
