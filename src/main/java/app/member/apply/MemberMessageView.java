package app.member.apply;

import app.base.Destroyable;

/**
 * <pre>
 *     desc   : 成员信息Presenter
 * </pre>
 */
public interface MemberMessageView extends Destroyable {

    /**
     * Extends Destroyable rather than PageHost, unlike the other views here.
     */
    void showMessage(String errorMessage);

}
