/*
 * Presenter contract for signing in by username and password, destroyable with its page.
 */
package app.contract;

import app.base.Destroyable;

public interface LoginPresenter extends Destroyable {

    void login(String username, String password);

}
