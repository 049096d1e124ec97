/*
 * Declares the vote list page callbacks that receive either the loaded votes or an error code and
 * message.
 */
package app.vote.view;

import com.syvofen.tenet.bean.vote.Vote;

import app.host.PageHost;

import java.util.List;

/**
 * <pre>
 *     desc   : 投票列表View
 * </pre>
 */
public interface VoteListView extends PageHost {

    void showVotes(List<Vote> items);

    /**
     * VotePresenterImpl passes an empty code for errors that are not ParseException.
     */
    void showError(String errorCode, String errorMessage);

}
