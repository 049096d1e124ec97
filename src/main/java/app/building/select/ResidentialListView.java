/*
 * Receives loaded residential communities, or an error message when the load fails.
 */
package app.building.select;

import com.syvofen.tenet.bean.ResidentialBean;

import java.util.List;

public interface ResidentialListView {

    void showResidentials(List<ResidentialBean> resis);

    void showError(String errMessage);

}
