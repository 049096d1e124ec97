/*
 * Obtains a payment link and passes it to a PaymentCallback. requestPayUrl posts the logged-in
 * user's punitId as JSON and takes the parking URL from the first entry of the returned unit list.
 * navigateToPay builds a URL from a house's ids without any network call. Both methods report
 * results only through the callback supplied at construction.
 */
package app.payment.parking;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PunitListBean;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.HashMap;

public class ParkingPaymentHelper {
    public Context context;
    public PaymentCallback callback;

    public ParkingPaymentHelper(Activity context, PaymentCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestPayUrl() {
        User user = App.getInstance().getLoginUser();
        // With no logged-in user the method returns silently, and the callback is never invoked.
        if (user == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", user.getPunitId());

        // The body is a JSON object with a single punitId entry.
        String jsondata = JsonUtil.mapToJson(params).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.PUNIT_LIST_BY_RUID, jsondata, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // Every transport failure maps to one localized message; the exception detail is
                // discarded.
                callback.onFailure(context.getString(R.string.online_payment_failure));
            }

            @Override
            public void onSuccess(String jsonString) {
                PunitListBean mpPayurl = GsonUtil.fromJsonToClass(jsonString, PunitListBean.class);
                // An ecode of "0" counts as success; any other value forwards the server's msg to
                // onFailure.
                if ("0".equals(mpPayurl.ecode)) {
                    // Only the first unit in the list is used, and it must have a non-empty
                    // parking URL. An empty list or an empty URL reports the
                    // initialization-failure message instead.
                    if (mpPayurl.getData() != null && mpPayurl.getData().size() > 0 && !mpPayurl.getData().get(0).getParkingUrl().isEmpty()) {
                        String payUrl =mpPayurl.getData().get(0).getParkingUrl();
                        callback.onSuccess(payUrl);
                    } else {
                        callback.onFailure("支付链接初始化失败，请稍后再试");
                    }

                } else {
                    callback.onFailure(mpPayurl.msg);
                }
            }
        });
    }

    public void navigateToPay(HouseBean houseItemData) {
        // The query carries the house's punitId, buid and burId taken straight from houseItemData.
        String payUrl = "https://wx.property-pay.example/paypunitroom" +
                "?punitId=" + houseItemData.getPunitId() +
                "&buid=" + houseItemData.getBuId() +
                "&burId=" + houseItemData.getBurId();
        callback.onSuccess(payUrl);
    }
}
