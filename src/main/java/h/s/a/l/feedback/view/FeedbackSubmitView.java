/*
 * Screen that shows a feedback submission result, or an error with its code.
 */
package h.s.a.l.feedback.view;

import app.host.PageHost;

public interface FeedbackSubmitView extends PageHost {
    void showSubmitSuccess(String data);

    void showSubmitError(String code, String error);
}
