/*
 * The page implements the abstract methods, and the default methods forward one to one to them, so
 * the presenter can call either name. Config and channel load errors both end in onLoadFailed,
 * commit errors in onReserveFailed, and dismissAll in onRefreshExpireTime.
 */
package lib.core.app.module.visitor.contract;

import android.content.Context;

import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bo.reservation.CheckReservationBO;

import java.util.List;

/**
 * View side of approving a visitor reservation. The default methods carry the names
 * ReservationPresenter calls and hand on to the ones the page implements.
 */
public interface ReservationView {

    /**
     * getContextInstance returns whatever this method gives.
     */
    Context getContext4();

    void onLoadFailed(String error);

    void onReserveResult(String message, CheckReservationBO result);

    void onReserveFailed(String error);

    /**
     * Dismisses the toasts left by showMessage.
     */
    void onRefreshExpireTime();

    void onConfigLoaded(VisitorConfig config);

    void onChannelsLoaded(List<DoorChannel> channels);

    /**
     * showMessage and onShowError have no alias and are called by their own names.
     */
    void showMessage(String message);

    void onShowError(String message);

    default Context getContextInstance() {
        return getContext4();
    }

    default void dismissAll() {
        onRefreshExpireTime();
    }

    /**
     * Config and door channels load as one chain behind the spinner, so a failure of either ends it.
     */
    default void showConfigError(String error) {
        onLoadFailed(error);
    }

    /**
     * Ends in the same onLoadFailed as showConfigError, so the page cannot tell which load failed.
     */
    default void showFetchError(String error) {
        onLoadFailed(error);
    }

    default void showVisitorConfig(VisitorConfig config) {
        onConfigLoaded(config);
    }

    default void showDoorChannels(List<DoorChannel> channels) {
        onChannelsLoaded(channels);
    }

    default void showCommitError(String error) {
        onReserveFailed(error);
    }

    /**
     * bo is null for the status codes 66 and 88.
     */
    default void showReservationResult(String message, CheckReservationBO bo) {
        onReserveResult(message, bo);
    }
}
