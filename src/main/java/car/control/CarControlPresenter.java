/*
 * Requests a community's car list and sends gate open and close commands, reporting to a
 * CarControlView. Each request builds a small parameter map, turns it into JSON and posts it
 * through UploadManager.uploadSingleFile to an ApiNames endpoint. The reply is parsed with Gson
 * into a CarListBean, where ecode "0" means success. unlockCar and lockCar are thin wrappers that
 * pass type "1" or "0" to sendLockCommand. That type string decides, on success and on failure,
 * which of the unlock or lock outcomes is reported.
 */
package car.control;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.car.CarListBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.dialog.ToastUtil;

import java.util.HashMap;

/**
 * 车辆控制Presenter
 */
public class CarControlPresenter {

    public Context context;
    public CarControlView view;

    public CarControlPresenter(Context context,CarControlView view) {
        this.context = context;
        this.view = view;
    }

    // 请求车辆列表
    public void loadCarList(int mode) {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            // With no logged-in user, nothing is requested and the view is not notified.
            return;
        }
        requestCarList(user.getRuid(), user.getPunitId(), mode);
    }

    // 开闸
    public void unlockCar(String licence, String punitId) {
        sendLockCommand("1", licence, punitId);
    }

    /**
     * 请求车辆列表
     *
     * @param ruid   用户Id
     * @param punit  所属小区
     * @param mode   模式
     */
    public final void requestCarList(String ruid, String punit, int mode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", punit);
        String json = JsonUtil.mapToJson(params).toString();

        String url;
        // Mode 0 selects the lock-car list endpoint; any other value, such as 1, selects the
        // temporary paid-car list.
        if (mode == 0) {
            url = ApiNames.LOCK_CAR_LIST;
        } else { // PAY_CAR_TEMP_LIST
            url = ApiNames.PAY_CAR_TEMP_LIST;
        }
        UploadManager.getInstance().uploadSingleFile(url, json, new HttpCallback() {
            @Override
            public void onSuccess(String hashId) {
                CarListBean baseBean = GsonUtil.fromJsonToClass(hashId, CarListBean.class);
                // Success is judged only by the ecode string; any other code sends the server's
                // msg to onCarListError.
                if ("0".equals(baseBean.ecode)) {
                    view.onCarListLoaded(baseBean);
                } else {
                    view.onCarListError(baseBean.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
               // A transport failure is reported with an empty code, which keeps it apart from
               // server-side errors.
               view.onCarListFailed("");
            }
        });
    }

    /**
     * 开关车闸
     *
     * @param type     0： 关闭车闸， 1： 开闸
     * @param licence  车牌号
     * @param punitId  小区id
     */
    public final void sendLockCommand(final String type, String licence, String punitId) {
        User user = App.getInstance().getLoginUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("plateNum", licence);
        // The mobile number of the current user is sent along with the plate number and the
        // command type.
        params.put("mobile", user.getMobile());
        params.put("type", type);

        String json = JsonUtil.mapToJson(params).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.LOCK_CAR, json, new HttpCallback() {
            @Override
            public void onSuccess(String hashId) {
                CarListBean baseBean = GsonUtil.fromJsonToClass(hashId, CarListBean.class);
                if ("0".equals(baseBean.ecode)) {
                    // With the values the wrappers pass, "1" selects the unlock callback and "0"
                    // selects the lock callback.
                    if ("1".endsWith(type)) {
                        view.onUnlockSuccess();
                    } else {
                        view.onLockSuccess();
                    }
                } else {
                    view.onLockError(baseBean.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A network failure shows a toast and does not call the view.
                if ("1".endsWith(type)) {
                    ToastUtil.showToast(R.string.txt_unlock_failure);
                } else {
                    ToastUtil.showToast(R.string.txt_lock_failure);
                }
            }
        });
    }

    // 关闭车闸
    public void lockCar(String licence, String punitId) {
        sendLockCommand("0", licence, punitId);
    }
}
