/*
 * View contract for the honor screen: loading state, errors, and a batch of honors.
 */
package app.house.honor.view;

import com.syvofen.tenet.bean.house.HouseHonor;

import app.host.PageHost;

import java.util.List;

public interface HouseHonorView extends PageHost {

    void showLoading();

    void showError(String msg);

    void showHonors(List<HouseHonor> ls);

    void hideLoading();
}
