/*
 * Submits one member's edited details; onDestroy detaches the view from pending results.
 */
package app.house.member.contract;

public interface MemberSubmitContract {
    void submit(String houseId,String memberId,String realName,String mobile,String number,int gender,String position,boolean openDoor);
    void onDestroy();
}
