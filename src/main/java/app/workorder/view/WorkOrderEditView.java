/*
 * View contract for editing a work order: errors, messages, selectable houses, edit data, and
 * unpaid job fees.
 */
package app.workorder.view;

import com.syvofen.tenet.bean.UnpaidFeeBean;
import com.syvofen.tenet.bean.WorkOrderEditData;
import com.syvofen.tenet.bean.house.HouseBean;

import app.host.PageHost;

import java.util.List;

public interface WorkOrderEditView extends PageHost {

    void showError(String msg);

    void showMessage2(String msg);

    void showHouses(List<HouseBean> houses);

    void showEditData(WorkOrderEditData mData);

    /**
     * Receives the job-fee entries nested in UnpaidFeeBean's data.
     */
    void showJobFees(List<UnpaidFeeBean.Data.JobFee> mData);

}
