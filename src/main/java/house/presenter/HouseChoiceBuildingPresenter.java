/*
 * Requests the buildings of one unit, filtered by building name, and passes the parsed list or the
 * server's error message to a BuildingListView. Network failures show a global toast instead of
 * going through the view.
 */
package house.presenter;

import android.app.Activity;
import android.content.Context;

import app.building.select.BuildingListView;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.dialog.ToastUtil;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.BuildingListBean;

import h.s.a.api.ApiNames;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;

public class HouseChoiceBuildingPresenter {
	public Context context;
	public static String TAG = "MyHouseChoiceBuildingPresenter";
	public BuildingListView view;

	public HouseChoiceBuildingPresenter(Activity context, BuildingListView view) {
		this.context = context;
		this.view = view;
	}

	public void loadBuildings(String id, String buName){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("punitId", id);
		map.put("buName", buName);
		// Both values are serialized to JSON text and sent to BUNIT_LIST; loadBuildings returns at
		// once and the outcome arrives only in the callback.
		String data = JsonUtil.mapToJson(map).toString();
		UploadManager.getInstance().uploadSingleFile(ApiNames.BUNIT_LIST, data, new HttpCallback() {
			@Override
			public void onFailure(Exception arg0) {
				ToastUtil.showToast(R.string.txt_getHouseList_failure);
				Logger.debug(TAG, "---> "+" onFailure ");
			}
			@Override
			public void onSuccess(String result) {
				Logger.debug(TAG, "---> "+" response : "+result);
				// The reply is parsed with Gson into a BuildingListBean, whose data list is handed
				// to the view unchanged on success.
				BuildingListBean listBean = GsonUtil.fromJsonToClass(result,BuildingListBean.class);
				// A response counts as success when "0".equals(ecode) is true. Any other code
				// goes to showError with the server msg.
				if ("0".equals(listBean.getEcode())){
					view.showBuildings(listBean.getData());
				}else{
					// msg is read as a public field of BuildingListBean rather than through a
					// getter, unlike ecode and data.
					view.showError(listBean.msg);
				}				
			}
		});
	}
	
	public static String getTag() {
		return TAG;
	}

	public static BuildingListView getView(HouseChoiceBuildingPresenter presenter) {
		return presenter.view;
	}

}
