/*
 * Presenter contract that loads work orders by index and submits a new order with its pictures,
 * signature file and evaluation.
 */
package app.workorder.view;

import app.base.Destroyable;

import java.io.File;
import java.util.List;

public interface WorkOrderPresenter extends Destroyable {
    void loadWorkOrders(int index);

    void submitOrder(String punitId, int jobType, String supplier, long jobTime, long finishTime, List<File> listPic, File mFileSign, int Evaluate);
}
