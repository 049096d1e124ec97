/*
 * View contract for the news screen: loading state, errors, and a news list.
 */
package app.house.news.view;

import com.syvofen.tenet.bean.house.HouseNews;

import app.host.PageHost;

import java.util.List;

public interface HouseNewsView extends PageHost {

    void showLoading();

    void showError(String msg);

    void showNews(List<HouseNews> ls);

    void hideLoading();
}
