/*
 * Callback interface that the detail page implements directly; there is no default forwarding, so
 * the page implements every name. It has a spinner pair (showLoading, hideLoading), a separate
 * message pair (showMessage, dismissAll), and result and error methods for loading, submitting and
 * the house list.
 */
package app.main.core.module.visitor.contract;

import android.content.Context;

import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.visitor.VisitorReservation;
import com.syvofen.tenet.bo.reservation.CheckReservationBO;

import java.util.List;

/**
 * View side of the visitor reservation detail.
 */
public interface VisitorDetailView {

    Context getContextInstance();

    void showLoading();

    void hideLoading();

    void showLoadError(String desc);

    void showReservation(VisitorReservation reservation);

    void showMessage(String msg);

    /**
     * Dismisses the progress message left by showMessage.
     */
    void dismissAll();

    void showSubmitError(String msg);

    void showSubmitResult(String result, CheckReservationBO checkReservationBO, String msg);

    void showHouseListError(String msg);

    void showHouseList(VisitorReservation reservation, List<NewHouseBean.House> houses);
}
