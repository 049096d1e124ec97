/*
 * View contract that receives either a TorleLix tips item or an error message.
 */
package app.jaldalor.contract;

import com.syvofen.tenet.bean.TorleLixTipsBean;

public interface TorleLixTipsView {
    void showTips(TorleLixTipsBean.TorleLix torleLix);

    void showTipsError(String msg);
}
