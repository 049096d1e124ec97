package app.car.presenter;

import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.carpool.CarPoolDetailBean;
import com.syvofen.tenet.bean.carpool.CarPoolDetailStatistics;

import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.MiscUtil;
import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

/**
 * The type Car pool detail presenter.
 */
public class CarPoolDetailPresenter {
    /**
     * The Context.
     */
    public Context context;
    /**
     * The View.
     */
    public CarPoolDetailView view;

    /**
     * Instantiates a new Car pool detail presenter.
     *
     * @param context the context
     * @param view    the view
     */
    public CarPoolDetailPresenter(Context context, CarPoolDetailView view) {
        super();
        this.context = context;
        this.view = view;
    }

    /**
     * Delete car.
     *
     * @param token      the token
     * @param punitId    the punit id
     * @param id         the id
     */
    public void deleteCar(String token, String punitId, String id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("punitId", punitId);
        // The server key is cardId, while the parameter is named id.
        param.put("cardId", id);
        String json = JsonUtil.mapToJson(param).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.DEL_CARD_POOL_PLATE, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                CarPoolDetailBean o = GsonUtil.fromJsonToClass(data, CarPoolDetailBean.class);
                String flag = o.ecode;
                if ("0".equals(flag)) {
                    view.onOperationSuccess();
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }

    /**
     * Load statistics.
     *
     * @param userId     the user id
     * @param punitId    the punit id
     * @param cardPoolId the card pool id
     */
    public void loadStatistics(final String userId, final String punitId, final String cardPoolId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("punitId", punitId);
        param.put("cardPoolId", cardPoolId);
        String json = JsonUtil.mapToJson(param).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.CARD_POOL_CAR_NUM, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // Only the statistics callbacks guard against a null view.
                if (view == null) {
                    return;
                }
                view.showStatisticsError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                try {
                    // Unlike the other calls in this class, success here is statusCode == 0 on the
                    // parsed ResponseBean, not the ecode string.
                    ResponseBean responseBean = MiscUtil.parseResponse(data);
                    if (responseBean.getStatusCode() == 0) {
                        CarPoolDetailStatistics statistics = GsonUtil.fromJsonToClass(responseBean.getData(), CarPoolDetailStatistics.class);
                        view.showStatistics(statistics);
                    } else {
                        view.showStatisticsError(responseBean.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the view call ends up as a statistics
                    // error carrying the exception message, which may be null.
                    view.showStatisticsError(e.getMessage());
                }
            }
        });

    }

    /**
     * Load pool detail.
     *
     * @param userId     the user id
     * @param punitId    the punit id
     * @param cardPoolId the card pool id
     */
    public void loadPoolDetail(String userId, String punitId, String cardPoolId) {
        // This uses the same endpoint as loadPoolDetailByFilter, with no filter fields and no
        // page.
        HashMap<String, String> param = new HashMap<>();
        param.put("punitId", punitId);
        param.put("cardPoolId", cardPoolId);

        String json = JsonUtil.mapToJson(param).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.CARD_POOL_PLATE, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                CarPoolDetailBean o = GsonUtil.fromJsonToClass(data, CarPoolDetailBean.class);
                String flag = o.ecode;
                if ("0".equals(flag)) {
                    view.showPoolDetail(o);
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }

    /**
     * Load pool detail by filter.
     *
     * @param userId     the user id
     * @param punitId    the punit id
     * @param cardPoolId the card pool id
     * @param plateNum   the plate num
     * @param cardNo     the card no
     * @param brandName  the brand name
     * @param carColor   the car color
     * @param carModel   the car model
     * @param carValue   the car value
     * @param pageNo     the page no
     */
    public void loadPoolDetailByFilter(String userId, String punitId, String cardPoolId, String plateNum, String cardNo, String brandName, String carColor, String carModel, String carValue, int pageNo) {
        HashMap<String, String> param = new HashMap<>();
        param.put("punitId", punitId);
        param.put("cardPoolId", cardPoolId);
        param.put("plateNum", plateNum);
        param.put("cardNo", cardNo);
        param.put("brandName", brandName);
        param.put("carColor", carColor);
        param.put("carModel", carModel);
        param.put("carValue", carValue);
        // The page goes as text, e.g. pageNo 3 is sent as "3".
        param.put("page", pageNo + "");
        String json = JsonUtil.mapToJson(param).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.CARD_POOL_PLATE, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                CarPoolDetailBean o = GsonUtil.fromJsonToClass(data, CarPoolDetailBean.class);
                String flag = o.ecode;
                // Filtered and unfiltered results both reach showPoolDetail, so the view cannot
                // tell them apart.
                if ("0".equals(flag)) {
                    view.showPoolDetail(o);
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }
}
