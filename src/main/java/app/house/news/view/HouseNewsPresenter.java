/*
 * Presenter contract for loading news by index, with optional progress display.
 */
package app.house.news.view;

import app.base.Destroyable;

public interface HouseNewsPresenter extends Destroyable {

    void loadNews(boolean showProgress, int index);
}
