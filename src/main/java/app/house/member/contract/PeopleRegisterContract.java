/*
 * Loads option lists for a chosen people-attribute type and submits a people registration
 * application for a house; onDestroy detaches the view so callbacks arriving later do nothing.
 */
package app.house.member.contract;

import com.syvofen.tenet.bean.PeopleAttrType;

public interface PeopleRegisterContract {
    void openAttrPicker(PeopleAttrType peopleAttrType);
    void registerMember(String houseId, String punitId,String name,String idNo,int gender,String position,int nation,int is_politics_member,String homeTown,
                  String address,String work_unit,String education,int marriageState,String industry,int identityType,String photo
                  ,String birthday,String nationalCert,String force_exit_foreigner,String force_exit_foreigner_name);
    void onDestroy();
}
