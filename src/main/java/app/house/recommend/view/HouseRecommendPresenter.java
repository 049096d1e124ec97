/*
 * Presenter contract for loading recommendations by index, with optional progress display.
 */
package app.house.recommend.view;

import app.base.Destroyable;

public interface HouseRecommendPresenter extends Destroyable {

    void loadRecommends(boolean showProgress, int index);
}
