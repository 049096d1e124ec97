package app.car.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.BaseBean;
import com.syvofen.tenet.bean.car.CarListBean;

import app.util.GsonUtil;
import app.util.JsonUtil;
import app.dialog.ToastUtil;
import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

/**
 * The type Car add presenter.
 */
public class CarAddPresenter {
    public Context context;
    public CarAddView view;

    /**
     * Instantiates a new Car add presenter.
     *
     * @param context the context
     * @param view    the view
     */
    public CarAddPresenter(Activity context, CarAddView view) {
        // The context is used only to read failure strings in the callbacks.
        this.context = context;
        this.view = view;
    }

    /**
     * Check car plate.
     *
     * @param plateNum the plate num
     */
    public void checkCarPlate(String plateNum) {
        App.getInstance().getLoginUser();
        HashMap<String, String> param = new HashMap<>();
        param.put("plateNum", plateNum);
        String json = JsonUtil.mapToJson(param).toString();
        // The body is the JSON of a single-key map. A network failure is shown as a toast, not
        // through the view.
        UploadManager.getInstance().uploadSingleFile(ApiNames.ADD_CAR, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(R.string.get_failure);
            }

            @Override
            public void onSuccess(String data) {
                CarListBean o = GsonUtil.fromJsonToClass(data, CarListBean.class);
                String flag = o.ecode;
                if ("0".equals(flag)) {
                    view.onPlateValid();
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }

    /**
     * Submit car application.
     *
     * @param userId     the user id
     * @param mobile     the mobile
     * @param plateNum   the plate num
     * @param cardPoolId the card pool id
     * @param punitId    the punit id
     */
    public void submitCarApplication(String userId, String mobile, String plateNum, String cardPoolId, String punitId) {
        // The body carries mobile, plate, card pool and punit ids; userId is not put into it.
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("plateNum", plateNum);
        param.put("cardPoolId", cardPoolId);
        param.put("punitId", punitId);
        String json = JsonUtil.mapToJson(param).toString();
        // On success, the parsed BaseBean is handed to onCarAdded as is.
        UploadManager.getInstance().uploadSingleFile(ApiNames.ADD_CARD_POOL_PLATE, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                BaseBean o = GsonUtil.fromJsonToClass(data, BaseBean.class);
                String flag = o.ecode;
                if ("0".equals(flag)) {
                    view.onCarAdded(o);
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }

    /**
     * Submit car detail.
     *
     * @param userId     the user id
     * @param mobile     the mobile
     * @param plateNum   the plate num
     * @param cardPoolId the card pool id
     * @param punitId    the punit id
     * @param cardNo     the card no
     * @param brandName  the brand name
     * @param carColor   the car color
     * @param carModel   the car model
     * @param carValue   the car value
     */
    public void submitCarDetail(String userId, String mobile, String plateNum, String cardPoolId, String punitId, String cardNo, String brandName, String carColor, String carModel, String carValue) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("plateNum", plateNum);
        param.put("cardPoolId", cardPoolId);
        param.put("punitId", punitId);
        param.put("cardNo", cardNo);
        param.put("brandName", brandName);
        param.put("carColor", carColor);
        param.put("carModel", carModel);
        param.put("carValue", carValue);
        String json = JsonUtil.mapToJson(param).toString();
        // This uses the same endpoint as submitCarApplication, with the card number and vehicle
        // detail fields added.
        UploadManager.getInstance().uploadSingleFile(ApiNames.ADD_CARD_POOL_PLATE, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                BaseBean o = GsonUtil.fromJsonToClass(data, BaseBean.class);
                String flag = o.ecode;
                // Success means ecode "0". Any other value sends the server msg to showError.
                if ("0".equals(flag)) {
                    view.onCarAdded(o);
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }
}
