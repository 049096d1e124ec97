/*
 * Callback interface of the reservation list page. Each default forwards a presenter-facing name
 * to one page method: getContextInstance to getContext5, dismissAll to hideLoading, and the load,
 * list, submit and house results to their counterparts. showSubmitError and showHouseListError
 * both land in showError, so both kinds of failure are shown the same way.
 */
package app.main.core.module.visitor.contract;

import android.content.Context;

import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.visitor.VisitorReservation;
import com.syvofen.tenet.bo.reservation.CheckReservationBO;

import java.util.List;

/**
 * View side of the visitor reservation list. The default methods carry the names
 * VisitorListPresenter calls and hand on to the ones the page implements.
 */
public interface ReservationListView {

    Context getContext5();

    void onLoadFailed(String desc);

    /**
     * Dismisses the toasts left by showMessage.
     */
    void hideLoading();

    void showAlert(String msg);

    void showError(String msg);

    void showMessage(String msg);

    void showHouseChooser(VisitorReservation reservation, List<NewHouseBean.House> houses);

    void showReservationList(List<VisitorReservation> data);

    /**
     * Receives the result text, the CheckReservationBO and the message exactly as showSubmitResult
     * got them.
     */
    void onCheckResult(String result, CheckReservationBO checkReservationBO, String msg);

    default Context getContextInstance() {
        return getContext5();
    }

    default void dismissAll() {
        hideLoading();
    }

    default void showLoadError(String desc) {
        onLoadFailed(desc);
    }

    default void showVisitorList(List<VisitorReservation> data) {
        showReservationList(data);
    }

    default void showSubmitError(String msg) {
        showError(msg);
    }

    default void showSubmitResult(String result, CheckReservationBO checkReservationBO, String msg) {
        onCheckResult(result, checkReservationBO, msg);
    }

    default void showHouseListError(String msg) {
        showError(msg);
    }

    default void showHouseList(VisitorReservation reservation, List<NewHouseBean.House> houses) {
        showHouseChooser(reservation, houses);
    }
}
