/*
 * Page callbacks for granting a visitor record again. Each default forwards a presenter-named call
 * to a page method: messages go to showTip, dismissAll to dismissTips, config and door channels to
 * their loaded callbacks, and the record result to onCommitSuccess. Both load errors end in
 * onLoadFailed, while a commit error goes to onRequestFailed, so load and commit failures can be
 * handled differently.
 */
package app.main.core.module.visitor.contract;

import android.content.Context;

import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;

import java.util.List;

/**
 * View side of granting an existing visitor record again. The default methods carry the names
 * VisitorFacePresenter calls and hand on to the ones the page implements.
 */
public interface VisitorFaceView {

    Context getViewContext();

    void onConfigLoaded(VisitorConfig visitorConfig);

    void onDoorChannelsLoaded(List<DoorChannel> data);

    void onLoadFailed(String errorMessage);

    void onCommitSuccess(VisitorRecordResult visitorRecordResult);

    void onRequestFailed(String errorMessage);

    void showTip(String message);

    void showWarning(String message);

    void dismissTips();

    default Context getContextInstance() {
        return getViewContext();
    }

    default void showMessage(String message) {
        showTip(message);
    }

    default void dismissAll() {
        dismissTips();
    }

    default void showVisitorConfig(VisitorConfig config) {
        onConfigLoaded(config);
    }

    default void showDoorChannels(List<DoorChannel> channels) {
        onDoorChannelsLoaded(channels);
    }

    /**
     * Config and door channels load as one chain behind the spinner, so a failure of either ends it.
     */
    default void showConfigError(String error) {
        onLoadFailed(error);
    }

    /**
     * Lands in the same onLoadFailed as showConfigError.
     */
    default void showFetchError(String error) {
        onLoadFailed(error);
    }

    default void showRecordResult(VisitorRecordResult result) {
        onCommitSuccess(result);
    }

    default void showCommitError(String error) {
        onRequestFailed(error);
    }
}
