/*
 * Presenter operations of the reservation detail page: loading one reservation by punitId and
 * vrId, submitting a status with a remark, and loading the houses for a reservation.
 */
package app.main.core.module.visitor.contract;

import com.syvofen.tenet.bean.visitor.VisitorReservation;

/**
 * Presenter side of the visitor reservation detail: loading one reservation, rejecting it and
 * loading the houses for checking it.
 */
public interface VisitorDetailContract {

    void onDestroy();

    void loadReservation(String punitId, int vrId);

    void submitReservation(String ruid, int status, String remark);

    void loadHouseList(VisitorReservation reservation);
}
