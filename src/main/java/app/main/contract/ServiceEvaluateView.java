/*
 * Display hooks for a service evaluation screen: the loaded evaluation, submit outcome tips and
 * warnings.
 */
package app.main.contract;

import com.syvofen.tenet.bean.house.PunitServiceEvaluate;

public interface ServiceEvaluateView {
    void showEvaluate(PunitServiceEvaluate bean);
    void showSubmitSuccess(String tip);
    void showSubmitError(String tip);
    void showWarning(String warning);
}
