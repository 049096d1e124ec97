/*
 * Lists the units of the logged-in user, removes entries with repeated unit ids and shows them on
 * a PunitListView, and switches the user's current unit on the server. A successful switch stores
 * the returned unit key on the login user before the view gets the result. saveSelectedPunit
 * copies a chosen unit's id, name, address and key onto that user and persists it. loadHouseList,
 * saveUnitKey and switchCmu are skipped when no user is logged in.
 */
package house.presenter;

import android.app.Activity;
import android.content.Context;

import app.building.select.PunitListView;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.dialog.ToastUtil;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.PunitBeanNew;
import com.syvofen.tenet.bean.PunitListBean;
import com.syvofen.tenet.db.bean.User;

import app.data.UserManager;
import h.s.a.api.ApiNames;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.List;

public class SwitchCmuPresenter {
	 public static String TAG = "SwitchCMUPresenter";
	 public Context context;
	 public PunitListView view;
	 
	 public SwitchCmuPresenter(Activity act, PunitListView view){
		this.context = act;
		this.view = view;
	 }

	 public void loadHouseList() {
				if (null == App.getInstance().getLoginUser()) {
					return;
				}
				HashMap<String, String> map = new HashMap<String, String>();
				// The request carries only an empty punitId.
				map.put("punitId", "");
				String data = JsonUtil.mapToJson(map).toString();
				UploadManager.getInstance().uploadSingleFile(ApiNames.PUNIT_LIST_BY_RUID_2, data, new HttpCallback() {
					@Override
					public void onFailure(Exception arg0) {
						ToastUtil.showToast(R.string.txt_getHouseList_failure);
						Logger.debug(TAG, "---> getHouseList onFailure ");
					}
					@Override
					public void onSuccess(String result) {
						Logger.debug(TAG, "---> getHouseList response:"+result);
						PunitListBean bean = GsonUtil
								.fromJsonToClass(result,PunitListBean.class);
						if ("0".equals(bean.getEcode())){
							view.showPunits(removeDuplicates(bean.getData()));
						}else{
							// A code other than "0" goes to showWarning here, whereas switchCmu
							// uses showError.
							view.showWarning(bean.msg);
						}
					}
				});
		}

	 /**
		 * 去重处理
		 */
		public final List<PunitBeanNew> removeDuplicates(
				List<PunitBeanNew> punitList) {
			// Works in place and returns the same list, which must support remove. For each i, j
			// walks from the end down to i+1, removing later entries with an equal id, so the
			// first occurrence and the order are kept. Walking backward means a removal never
			// shifts an index not yet visited. Example: ids [5,7,5,7]: i=0 removes index 2, giving
			// [5,7,7]; i=1 removes index 2, giving [5,7].
			for (int i = 0; i < punitList.size(); i++) {
				for (int j = punitList.size() - 1; j > i; j--) {// 从后往前比较
					if (punitList.get(i).getPunitId() == punitList.get(j)
							.getPunitId()) {
						punitList.remove(j);
					}
				}
			}
			return punitList;
		}
	 
	 public static String getTag() {
		return TAG;
	}

	/**
	 * Raw types let any list through unchecked; its elements must be PunitBeanNew, or a
	 * ClassCastException follows inside removeDuplicates.
	 */
	public static List filterDuplicates(SwitchCmuPresenter presenter, List punitList) {
		return presenter.removeDuplicates(punitList);
	}

	public static PunitListView getView(SwitchCmuPresenter presenter) {
		return presenter.view;
	}

	public void saveSelectedPunit(PunitBeanNew bean){
		User user = App.getInstance().getLoginUser();
		if (user != null) {
			// isHasHouse is stored as the string "1", not a boolean.
			user.setIsHasHouse(String.valueOf(1));
			user.setPunitId(String.valueOf(bean.getPunitId()));
			user.setPunitName(bean.getPunitName());
			user.setAddr(bean.getAddr());
			user.setUnitKey(bean.getUnitKey());
			UserManager.getInstance(context).updateUser(user);
		}
	}
	
	public void saveUnitKey(CommonBean resBean) {
		User user = App.getInstance().getLoginUser();
		if (user == null ) {
			return;
		}
		user.setUnitKey(resBean.data.unitKey);
		UserManager.getInstance(context).updateUser(user);
	}
	
	public void switchCmu(String id) {
		if (App.getInstance().getLoginUser() == null ) {
			return;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("punitId", id);
		String data = JsonUtil.mapToJson(map).toString();
		UploadManager.getInstance().uploadSingleFile(ApiNames.UPDATE_CUR_PUNIT, data, new HttpCallback() {
			@Override
			public void onFailure(Exception e) {
				Logger.info(TAG, "---> upload current CMU onFailure ");
				// Shows the exception's message, or a fixed text when the exception is null.
				view.showError(null==e?"切换失败":e.getMessage());
			}
			@Override
			public void onSuccess(String result) {
				Logger.info(TAG, "---> upload current CMU response:"+result);
				CommonBean resBean = GsonUtil.fromJsonToClass(result,CommonBean.class);
				if ("0".equals(resBean.ecode)){
					// The unit key is stored before the view is told, and only on code "0"; any
					// other code leaves the stored user unchanged.
					saveUnitKey(resBean);
					view.showResult(resBean);
				}else
					view.showError("切换失败");
			}
		});
	}
	 
}
