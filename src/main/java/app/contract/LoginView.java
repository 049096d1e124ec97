/*
 * Login page callbacks, a PageHost told of success or failure with code and message.
 */
package app.contract;

import app.host.PageHost;

public interface LoginView extends PageHost {

    void onLoginSuccess();

    void onLoginFailure(String code, String msg);

}
