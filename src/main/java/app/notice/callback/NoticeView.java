/*
 * View contract for notice lists: a general error, a load failure, or the loaded notice data.
 */
package app.notice.callback;

import com.syvofen.tenet.bean.MsgListBean;

public interface NoticeView {
    void showError(String message);
    void showLoadFailure(String message);
    void showNotices(MsgListBean noticeData);
}
