package h.s.a.l.message.view;

import com.syvofen.tenet.bean.message.Message;

import app.host.PageHost;

import java.util.List;

public interface MessageListView extends PageHost {
    /**
     * The presenter passes an empty string, so the view supplies the text shown.
     */
    void showDeleteSuccess(String msg);

    /**
     * 显示加载的消息列表
     */
    void showMessages(List<Message> messages);


    void showDeleteError(String msg);

    /**
     * 显示加载消息错误
     *
     * @param msg 错误信息
     */
    void showLoadError(String msg);

    /**
     * 加载中
     */
    void showLoading();

    /**
     * MessagePresenter calls this only after a successful load that requested a refresh.
     */
    void finishRefresh();

    /**
     * 提交成功
     *
     * @param info 结果信息
     */
    void showCommitSuccess(String info);

    /**
     * 提交失败
     *
     * @param error 错误信息
     */
    void showSubmitError(String error);


}
