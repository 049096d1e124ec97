/*
 * Page callbacks for login success, failure with code, and load completion.
 */
package login.contract;

import app.host.PageHost;

public interface LoginView extends PageHost {
    void onLoginSuccess();

    void onLoginFailed(String code, String msg);

    void onLoadComplete();
}
