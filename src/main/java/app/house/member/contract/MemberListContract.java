/*
 * Presenter operations behind HouseListView: loading members, houses and punit config, and saving,
 * deleting and unbinding members; onDestroy detaches the view so later responses are dropped.
 */
package app.house.member.contract;

public interface MemberListContract {
    void loadMembers(String houseId, String punitId);
    void unbindMember(String memberId);
    void loadPunitConfig(String punitId);
    void onDestroy();
    void loadHouses(String buildingId,String unitId,String floorNo,boolean fullName);
    void saveMember(String houseId,String memberId,String realName,String mobile,String number,
                    int gender,String position,boolean openDoor,int index);
    void deleteMember(String houseId,String memberId);
}
