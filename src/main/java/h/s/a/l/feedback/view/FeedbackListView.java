/*
 * Screen that shows a loaded page of feedback records, or a load error with its code.
 */
package h.s.a.l.feedback.view;

import com.syvofen.tenet.bean.feedback.FeedbackRecord;

import app.host.PageHost;

import java.util.List;

public interface FeedbackListView extends PageHost {
    void showFeedbackList(List<FeedbackRecord> data);

    void showLoadError(String code, String error);
}
