package app.vote.view;

import app.base.Destroyable;

/**
 * <pre>
 *     desc   : 投票列表Presenter
 * </pre>
 */
public interface VotePresenter extends Destroyable {

    /**
     * 获取投票列表
     */
    void loadVotes(boolean isPull, int page);

}
