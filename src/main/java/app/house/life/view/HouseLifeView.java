/*
 * View contract for the life screen: loading state, errors, and a list of items.
 */
package app.house.life.view;

import com.syvofen.tenet.bean.house.HouseLife;

import app.host.PageHost;

import java.util.List;

public interface HouseLifeView extends PageHost {

    void showLoading();

    void showError(String msg);

    void showLives(List<HouseLife> ls);

    void hideLoading();
}
