/*
 * Builds an encrypted payload for the logged-in user and hands it to the view as QR code content.
 * The inner JSON holds the mobile number, a timestamp in seconds and the ruid; it is DES-encrypted
 * and wrapped with type 2. onDestroy clears view, so each step that uses the view checks it again,
 * and any exception goes to showError.
 */
package app.notify;

import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.App;

import app.base.Destroyable;
import app.passcode.callback.PasscodeView;
import app.util.DesEncryptor;

public class NotifyPresenter implements Destroyable {
    public PasscodeView view;

    public NotifyPresenter(PasscodeView view) {
        this.view = view;
    }

    public  void sendNotify() {
        if (view == null) return;
        view.showContent();
        try {
            // Ordered objects keep keys in insertion order, so both the encrypted text and the
            // outer JSON have a fixed key order.
            JSONObject jsonObject = new JSONObject(true);
            JSONObject jObject = new JSONObject(true);

            jObject.put("m", App.getInstance().getLoginUser().getMobile());
            //时间戳秒
            jObject.put("t", System.currentTimeMillis() / 1000 + "");
            jObject.put("d", App.getInstance().getLoginUser().getRuid());

            String ciphertext = DesEncryptor.desEncrypt(jObject.toJSONString(), "YOUR_DES_KEY");
            jsonObject.put("content", ciphertext);
            jsonObject.put("type", 2);
            String content = jsonObject.toJSONString();
            if (view == null) return;
            view.showQrCode(content);
        } catch (Exception e) {
            if (view == null) return;
            view.showError(e.getMessage());
        }


    }
    @Override
    public void onDestroy() {
        view = null;
    }
}
