/*
 * Callbacks a home screen gives its presenter: one show method per loaded result, a loading
 * indicator pair and separate error hooks for each load. As a PageHost it also supplies the
 * lifecycle owner and context the presenter reads.
 */
package app.main.contract;

import com.syvofen.tenet.auth.AuthConfig;
import com.syvofen.tenet.bean.shop.YouzanShop;
import com.syvofen.tenet.bo.property.UnpaidFeeBO;
import com.syvofen.tenet.vo.house.HouseIndexInfoVO;

import java.util.List;

import app.host.PageHost;

public interface HomeView extends PageHost {
    void showYouzanShops(List<YouzanShop> shops);
    void showHouseIndex(HouseIndexInfoVO vo);
    void showUnpaidFees(UnpaidFeeBO bo);
    void showAuthConfig(AuthConfig config);

    void showLoading();
    void hideLoading();

    void showError(String code, String msg);
    void showHouseIndexError(boolean showLoading, String error);
    void showUnpaidError(String error);
    void showAuthError(boolean is401, String error);
}
