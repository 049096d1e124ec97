/*
 * Presenter contract for loading one feedback page, destroyable along with its screen.
 */
package h.s.a.l.feedback.view;

import app.base.Destroyable;

public interface FeedbackListLoader extends Destroyable {
    void loadFeedbackList(boolean showDialog, int page);
}
