/*
 * Sends a house binding request built from a HouseBean and the logged-in user's mobile, and routes
 * the server's reply to a SelectionView as a notice, an error or a toast. It also looks up a city
 * in a dash-separated string array loaded from resources. It reports a chosen unit as current and
 * stores the unit key from a successful reply on the login user. addHouse, saveUnitKey and
 * uploadCurrentCmu return without doing anything when no user is logged in.
 */
package house.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import app.data.UserManager;
import app.building.select.SelectionView;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.dialog.ToastUtil;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;

public class AddHousePresenter {
	public Context context;
	public String[] cityNames;
	public static String TAG = "MyHouseAddPresenter";
	public SelectionView view;

	public AddHousePresenter(Activity context, SelectionView view) {
		this.context = context;
		this.view = view;
		Resources resources = context.getResources();
		// Loaded once here; selectCity expects every entry to split on "-" into at least three
		// segments, matching on the first and showing the third.
		cityNames = resources.getStringArray(R.array.city_name);
	}
	
	public void addHouse(HouseBean bean){
		User user = App.getInstance().getLoginUser();
		if(null == user){
			return;
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("punitId", String.valueOf(bean.getPunitId()));
		map.put("buId", String.valueOf(bean.getBuId()));
		map.put("burId", String.valueOf(bean.getBurId()));
		map.put("mobile", user.getMobile());
		Logger.info(TAG, "---> addHouse dataMap:"+map);
		
		// The map becomes JSON text and is sent as the request body to ADD_HOUSE; addHouse returns
		// at once and the outcome arrives only in the callback.
		String data = JsonUtil.mapToJson(map).toString();
		UploadManager.getInstance().uploadSingleFile(ApiNames.ADD_HOUSE, data, new HttpCallback() {
			@Override
			public void onSuccess(String result) {
				Logger.info(TAG, "---> addHouse response:"+result);
				ResponseBean responseBean = ResponseBean.get(result);
				// A reply that cannot be parsed gets the same failure text as a network error, but
				// shown through the view instead of ToastUtil.
				if (responseBean == null) {
					view.showToast(context.getString(R.string.txt_getHouseList_failure));
					return;
				}
				if (responseBean.isSuccess()) {
					view.showNotice(responseBean.getMessage());
				}else{
					view.showError(responseBean.getStatusCode(), responseBean.getMessage());
				}
			}

			@Override
			public void onFailure(Exception exception) {
				ToastUtil.showToast(R.string.txt_getHouseList_failure);
				Logger.info(TAG, "---> addHouse onFailure");
			}
		});
	}

	public void selectCity(String city){
		// Linear scan where the first entry whose first segment equals city wins; for example
		// entry "A-x-B" with city "A" shows "B". No match shows nothing, and a null city throws on
		// equals.
		for(int i = 0; i < cityNames.length; i++){
			String[] segments = cityNames[i].split("-");
			if(city.equals(segments[0])){
				view.showToast(segments[2]);
				return;
			}
		}
	}
	
	public final void saveUnitKey(CommonBean resBean) {
		User user = App.getInstance().getLoginUser();
		if (user == null ) {
			return;
		}
		// resBean.data must be non-null; the changed user is then written back through
		// UserManager.
		user.setUnitKey(resBean.data.unitKey);
		UserManager.getInstance(context).updateUser(user);
	}
	
	public void uploadCurrentCmu(String id) {
		if (App.getInstance().getLoginUser() == null ) {
			return;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("punitId", id);
		String data = JsonUtil.mapToJson(map).toString();
		UploadManager.getInstance().uploadSingleFile(ApiNames.UPDATE_CUR_PUNIT, data, new HttpCallback() {
			@Override
			public void onFailure(Exception arg0) {
				// Failure is only logged; the view is not told and the stored unit key stays as it
				// was.
				Logger.debug(TAG, "---> upload current CMU onFailure ");
				
			}
			@Override
			public void onSuccess(String result) {
				Logger.debug(TAG, "---> upload current CMU response:"+result);
				CommonBean resBean = GsonUtil.fromJsonToClass(result,CommonBean.class);
				// A response counts as success when "0".equals(ecode) is true.
				if ("0".equals(resBean.ecode)){
					saveUnitKey(resBean);
				}						
			}
		});
	}
	
	public static String getTag() {
		return TAG;
	}

	public static SelectionView getView(AddHousePresenter presenter) {
		return presenter.view;
	}

	public static void updateUnitKey(AddHousePresenter presenter, CommonBean resBean) {
		presenter.saveUnitKey(resBean);
	}

}
