/*
 * Fetches a page of unit bills by posting a JSON body through UploadManager's callback API, then
 * hands the parsed TorleLixBillBean to the PunitBillListView. It keeps the Activity context for
 * string lookups. There is no destroy hook, so the view and the context stay set for the whole
 * life of the object.
 */
package app.torlelix.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.TorleLixBillBean;

import h.s.a.api.ApiNames;
import app.api.punit.BillApi;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.torlelix.contract.PunitBillListPresenter;
import app.torlelix.contract.PunitBillListView;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class PunitBillListPresenterImpl implements PunitBillListPresenter {
    public Context context;
    public PunitBillListView view;
    public BillApi repository;
    public PunitBillListPresenterImpl(Activity context, PunitBillListView view) {
        this.context = context;
        this.view = view;
        repository = BillApi.getInstance();
    }

    @Override
    public void loadPunitBills(String punitId, int page,String feeType,boolean showLoading) {
        if(App.getInstance().getLoginUser()==null){
            return;
        }
        if (showLoading)view.showLoadingMessage(context.getString(R.string.geting));
        // The request body is a flat JSON object with punitId, page as a decimal string and state
        // taken from feeType; for example, page 2 becomes "2".
        Map<String,String> map = new HashMap<>();
        map.put("punitId", punitId);
        map.put("page", page + "");
        map.put("state", feeType);
        String jsonObject = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.PUNIT_BILL_LIST_NEW, jsonObject, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (showLoading) view.hideLoading();
                view.onFailure(context.getString(R.string.txt_getHouseList_failure));
            }

            @Override
            public void onResponse(String response) {
                // Loading is hidden first. After that, only a reply whose ecode is "0" and whose
                // data is non-null reaches showBills; any other reply produces no further view
                // call.
                if (showLoading) view.hideLoading();
                TorleLixBillBean bean = GsonUtil.fromJsonToClass(response, TorleLixBillBean.class);
                if("0".equals(bean.ecode)){
                    if(bean.data!=null) {
                      view.showBills(bean);
                    }
                }
            }
        });
    }
}
