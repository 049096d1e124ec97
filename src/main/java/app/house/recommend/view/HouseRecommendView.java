/*
 * View contract for the recommendation screen: loading state, errors, and a list of
 * recommendations.
 */
package app.house.recommend.view;

import com.syvofen.tenet.bean.house.HouseRecommend;

import app.host.PageHost;

import java.util.List;

public interface HouseRecommendView extends PageHost {

    void showLoading();

    void showError(String msg);

    void showRecommends(List<HouseRecommend> ls);

    void hideLoading();
}
