package app.workorder.view;

import com.syvofen.tenet.bean.WorkOrderServiceData;

import app.host.PageHost;

/**
 * View contract for the work-order screen: loading state, service data, order status, errors, and
 * typed messages.
 */
public interface WorkOrderView extends PageHost {

    void showLoading();

    void showService(WorkOrderServiceData mData);

    void showOrderStatus(String TxEvaluate,String Num);

    void showError(String msg);

    void showMessage(String message,String type);
}
