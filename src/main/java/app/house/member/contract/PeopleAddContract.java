/*
 * Fetches selectable people-attribute options for one attribute type and adds a house member with
 * full personal details; onDestroy detaches the view before pending responses arrive.
 */
package app.house.member.contract;

import com.syvofen.tenet.bean.PeopleAttrType;

public interface PeopleAddContract {
    void requestPeopleAttrs(PeopleAttrType peopleAttrType);
    void addMember(String houseId, String punitId,String name, String mobile,int gender,String idNo,boolean openDoor,String position,int nation,int political,String homeTown,
                String address,String workUnit,String edu,int identityType,String industry,int marriage,String certifyTime,String certifyOrg,String photo,String src,String remark);
    void onDestroy();
}
