/*
 * Presenter operations for loading and reordering a house's members, with onDestroy to detach the
 * view.
 */
package app.house.member.contract;

import com.syvofen.tenet.bean.house.HouseMember;

import java.util.List;

public interface HouseMemberContract {
    void loadMembers(String houseId, String punitId);
    void sortMembers(String houseId, String punitId, List<HouseMember> houseMembers);
    void onDestroy();
}
