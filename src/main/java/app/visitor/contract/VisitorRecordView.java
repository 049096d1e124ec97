/*
 * Results reach the page through onVisitorConfigLoaded, onDoorChannelsLoaded and
 * onRecordCommitted, and failures through showError or showErrorMessage; getContextInstance gives
 * the presenter a Context to work with.
 */
package app.visitor.contract;

import android.content.Context;

import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;

import java.util.List;

/**
 * View side of adding a visitor record. The default methods carry the names
 * VisitorRecordPresenter calls and hand on to the ones the page implements.
 */
public interface VisitorRecordView {

    void showError(String error);

    void onVisitorConfigLoaded(VisitorConfig visitorConfig);

    void onRecordCommitted(VisitorRecordResult result);

    void onDoorChannelsLoaded(List<DoorChannel> doorChannels);

    void showMessage2(String message);

    void showErrorMessage(String error);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void dismissAll();

    Context getContextInstance();

    /**
     * The config loads behind the spinner that fetchVisitorConfig shows, so its failure ends it.
     */
    default void showConfigError(String error) {
        showError(error);
    }

    default void showVisitorConfig(VisitorConfig config) {
        onVisitorConfigLoaded(config);
    }

    /**
     * On success this only hides the spinner; the config itself arrives separately through
     * showVisitorConfig.
     */
    default void onConfigLoaded() {
        hideLoading();
    }

    default void showDoorChannels(List<DoorChannel> channels) {
        onDoorChannelsLoaded(channels);
    }

    /**
     * Fetch and commit failures both end in showErrorMessage, while config failures use showError;
     * a page that must tell fetch failures from commit failures has to override these two.
     */
    default void showFetchError(String error) {
        showErrorMessage(error);
    }

    default void showCommitError(String error) {
        showErrorMessage(error);
    }

    default void showRecordResult(VisitorRecordResult result) {
        onRecordCommitted(result);
    }
}
