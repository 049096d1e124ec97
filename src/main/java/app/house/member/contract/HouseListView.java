/*
 * Callbacks a member-list presenter drives: loading and error display, members, houses, punit
 * config, and the results of saving or deleting a member; getContext2 supplies string resources
 * and getLifecycleOwner scopes requests.
 */
package app.house.member.contract;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.bean.PunitConfig;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.bean.house.HouseMember;

import java.util.List;

public interface HouseListView {
    void showLoading(String msg);
    void hideLoading();
    void showErrorToast(String msg);
    Context getContext2();
    void showPunitConfig(PunitConfig punitConfig);
    void showMembers(List<HouseMember> houseMembers);
    void showHouseError(String msg);
    LifecycleOwner getLifecycleOwner();
    void showHouses(List<HouseBean> houseMembers,String buildingId, String unitId, String floorNo,boolean fullName);
    /**
     * openDoor and index are the values passed to the save call, echoed back unchanged.
     */
    void onSaveSuccess(String result,boolean openDoor,int index);
    void onSaveError(String result);
    void onDeleteSuccess(String result);
    void onDeleteError(String result);
}
