/*
 * Screen callbacks for the house-info load: a loading toggle, an error that carries the loading
 * flag, and the result.
 */
package app.main.contract;

import com.syvofen.tenet.vo.house.HouseCommonInfoVO;

import app.host.PageHost;

public interface HouseInfoView extends PageHost {
    void showLoading();
    void hideLoading();
    void showError(boolean showLoading, String error);
    void showHouseInfo(HouseCommonInfoVO vo);
}
