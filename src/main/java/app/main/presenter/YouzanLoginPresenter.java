/*
 * Logs the current user into a third-party SDK and passes the resulting token, or a failure
 * message, to a YouzanView. reload starts the login, and onDestroy clears the view so that
 * callbacks arriving later are dropped.
 */
package app.main.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.User;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;

import app.main.contract.ReloadPresenter;
import app.main.contract.YouzanView;

/**
 * 获取有赞登陆Token
 */
public class YouzanLoginPresenter implements ReloadPresenter {

    public YouzanView view;

    public YouzanLoginPresenter(YouzanView view){
        this.view = view;
    }

    /**
     *  获取用户Token
     * */
    @Override
    public void reload() {
        if (view == null) {
            return;
        }

        User loginUser = App.getInstance().getLoginUser();
        if (loginUser != null) {
            // ccId is always sent as an empty string.
            String ccId = "";
            // The user's ucode, head, real name and gender go to the SDK login, which reports back
            // through the callback later.
            YouzanSDK.yzlogin(loginUser.getUcode(), loginUser.getHead(), ccId, loginUser.getRealName(), loginUser.getGender(), new YzLoginCallback() {
                @Override
                public void onSuccess(YouzanToken token) {
                    // The view is checked again because onDestroy may have set it to null before
                    // the callback fires.
                    if (view != null) {
                        view.showYouzanToken(token);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (view != null) {
                        view.showYouzanUrl(msg);
                    }
                }
            });
        } else {
            // With no logged-in user, a fixed message goes to showYouzanUrl, the same method that
            // receives SDK failure messages.
            view.showYouzanUrl("\u767b\u5f55\u5e97\u94fa\u5931\u8d25\uff0c\u65e0\u7528\u6237\u4fe1\u606f");
        }
    }

    /**
     * 销毁控制器
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
