/*
 * Operations of the reservation list presenter: paged loading with an optional progress indicator,
 * submitting a status with a remark, loading the houses for one reservation, and onDestroy.
 */
package app.core.main.module.visitor.contract;

import com.syvofen.tenet.bean.visitor.VisitorReservation;

/**
 * Presenter side of the visitor reservation list: paging, rejecting a reservation and loading the
 * houses for checking one.
 */
public interface ReservationListPresenter {

    void onDestroy();

    void loadVisitorList(int page, boolean showProgress);

    void submitReservation(String ruid, int status, String remark);

    void loadHouseList(VisitorReservation reservation);
}
