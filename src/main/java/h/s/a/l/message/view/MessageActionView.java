/*
 * Message actions: paged loading, marking messages read and deleting them, destroyable along with
 * the screen.
 */
package h.s.a.l.message.view;

import app.base.Destroyable;

public interface MessageActionView extends Destroyable {
    /**
     * 加载消息列表
     */
    void loadMessages(int page, boolean showLoading);

    /**
     * 提交消息
     */
    void commitMessage(String detail, boolean isRead);

    void deleteMessage(String id, boolean isRead);
}
