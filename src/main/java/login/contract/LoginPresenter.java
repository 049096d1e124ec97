/*
 * Login operations the presenter offers; Destroyable adds the teardown call.
 */
package login.contract;

import app.base.Destroyable;

public interface LoginPresenter extends Destroyable {
    void login();
    void loadUserInfo();
}
