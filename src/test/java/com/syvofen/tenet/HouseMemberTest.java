/*
 * Drives the house-member screens against the server State. It covers owners who view, follow,
 * add, reorder, rename and delete members, delete a house and read door records. It also covers
 * the registration flow, where an applicant applies, reminds, withdraws or resubmits and the owner
 * approves, refuses or edits. Each test makes its own rows through newOwner, newUser, addMember
 * and addApplication, using a fresh mobile and room, so rows from other tests in the shared State
 * do not match its lookups. Tests open a screen by route through logInAndOpen, act on it, then
 * check both the State rows and the texts showsText finds on the top screen.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.module.common.activity.MemberEditActivity;
import com.syvofen.tenet.module.house2.activity.House2AddResultActivity;
import com.syvofen.tenet.module.house2.activity.House2MainActivity;
import com.syvofen.tenet.module.house2.activity.House2MemberAddActivity;
import com.syvofen.tenet.module.house2.activity.House2MemberAddResultActivity;
import com.syvofen.tenet.module.house2.activity.House2MemberSortActivity;
import com.syvofen.tenet.module.house2.activity.House2MemberUpdateFaceActivity;
import com.syvofen.tenet.module.house2.activity.HouseOpenDoorRecordListActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.memberCheck.activity.MemberCheckItemDetailActivity;
import com.syvofen.tenet.module.memberCheck.activity.MemberCheckListActivity;
import com.syvofen.tenet.module.memberReg.activity.MemberRegListActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The house members jobs: members, adding, deleting a house, registering, reviewing. */
@RunWith(HostRunner.class)
public class HouseMemberTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** A user of its own who owns room burId of Garden Court (201) and is its first member. */
    private JsonObject newOwner(String mobile, String burId) {
        // The owner is a new user given estate 201, a house row for the room and a member row of
        // type 1.
        JsonObject user = newUser(mobile);
        user.addProperty("punitId", "201");
        JsonObject house = new JsonObject();
        house.addProperty("id", state.newId());
        house.addProperty("ruid", State.text(user, "ruid"));
        house.addProperty("punitId", "201");
        house.addProperty("buId", "301");
        house.addProperty("burId", burId);
        house.addProperty("type", "1");
        state.houses.add(house);
        addMember(burId, "Owner " + burId, mobile, 1);
        return user;
    }

    private JsonObject newUser(String mobile) {
        // deepCopy keeps the seeded user untouched; the copy takes a fresh ruid and the given
        // mobile.
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        user.addProperty("ruid", state.newId());
        user.addProperty("mobile", mobile);
        // punitId is left empty, and callers that need an estate set it to 201 afterwards.
        user.addProperty("punitId", "");
        state.users.add(user);
        return user;
    }

    private JsonObject addMember(String burId, String name, String mobile, int type) {
        JsonObject member = new JsonObject();
        member.addProperty("id", state.newId());
        member.addProperty("punitId", "201");
        member.addProperty("buId", "301");
        member.addProperty("burId", burId);
        member.addProperty("pname", name);
        member.addProperty("mobile", mobile);
        member.addProperty("type", type);
        // sort is 1 for type 1, the owner, and 2 for every other type, so the owner is listed
        // first. For example, addMember(..., 0) gets sort 2.
        member.addProperty("sort", type == 1 ? 1 : 2);
        state.members.add(member);
        return member;
    }

    /** A pending application of the applicant to room burId of Garden Court. */
    private JsonObject addApplication(JsonObject applicant, String burId, String pname) {
        JsonObject app = new JsonObject();
        // The id is stored as a number parsed from newId's text, so tests can read it back with
        // getAsInt for the detail routes.
        app.addProperty("id", Long.parseLong(state.newId()));
        app.addProperty("ruid", State.text(applicant, "ruid"));
        app.addProperty("punitId", "201");
        app.addProperty("unitName", "Garden Court");
        app.addProperty("buId", 301);
        app.addProperty("buName", "Building 1");
        app.addProperty("burId", Long.parseLong(burId));
        // burName is "1" followed by burId without its first character, e.g. "507" gives "107".
        app.addProperty("burName", "1" + burId.substring(1));
        app.addProperty("name", pname);
        app.addProperty("pname", pname);
        app.addProperty("mobile", State.text(applicant, "mobile"));
        app.addProperty("idCard", "330100199303031234");
        app.addProperty("cardType", 1);
        app.addProperty("gender", "1");
        app.addProperty("type", 0);
        app.addProperty("typeStr", "住户");
        // status 0 is pending; the tests later expect "1" once approved and "2" once refused.
        app.addProperty("status", 0);
        app.addProperty("statusStr", "待审核");
        // createDate is in seconds since the epoch.
        app.addProperty("createDate", System.currentTimeMillis() / 1000);
        state.regApplications.add(app);
        return app;
    }

    /** Some text shown on the top screen contains the text. */
    private boolean showsText(String text) {
        // Texts are matched by substring, so a label is found inside longer text.
        return host.topTexts().stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void ownerSeesTheMembersAndFollowsOne() throws Exception {
        newOwner("13800009101", "503");
        JsonObject dan = addMember("503", "Dan Wu", "13900009101", 0);
        host.logInAndOpen("13800009101", ARouter.getInstance().build("/House2/Main"));
        assertEquals(House2MainActivity.class, host.topClass());
        assertTrue(showsText("Owner 503"));
        assertTrue(showsText("Dan Wu"));
        assertTrue(showsText("(1人)"));

        // Following a member turns on its door push for the owner.
        host.acts("click:llFollow");
        assertTrue(host.toasts.toString(), host.toasts.contains("您将收到Dan Wu进出门禁/通道闸的推送提醒"));
        // The member row's openDoorPush becomes "1".
        assertEquals("1", State.text(dan, "openDoorPush"));
        assertTrue(showsText("已关注"));
    }

    @Test
    public void addMemberNeedsANameAndTheEstatesRequiredFields() throws Exception {
        newOwner("13800009102", "504");
        host.logInAndOpen("13800009102", ARouter.getInstance().build("/House2/Main"));
        host.acts("click:addMember");
        assertEquals(House2MemberAddActivity.class, host.topClass());

        // Committing an empty form is refused for the missing name.
        host.acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入成员姓名"));
        host.acts("type:name=Eve Wu", "type:mobile=13900009102", "click:commit");
        // With a name and mobile but no ID number the add is still refused, and no member with
        // that mobile exists yet.
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入证件号码"));
        assertNull(State.find(state.members, "mobile", "13900009102"));

        // Once the ID number is typed the member is saved under the owner's room.
        host.acts("type:cardNo=330100199001011234", "click:commit");
        JsonObject eve = State.find(state.members, "mobile", "13900009102");
        assertNotNull(eve);
        assertEquals("Eve Wu", State.text(eve, "pname"));
        assertEquals("504", State.text(eve, "burId"));
        assertEquals("330100199001011234", State.text(eve, "idCard"));
        assertEquals(House2MemberAddResultActivity.class, host.topClass());
    }

    @Test
    public void deletingAHouseRemovesIt() throws Exception {
        JsonObject user = newOwner("13800009103", "505");
        host.logInAndOpen("13800009103", ARouter.getInstance().build("/House2/Main"));
        assertTrue(showsText("Building 1 Entrance A 105"));
        host.acts("click:delete");
        assertTrue(host.toasts.toString(), host.toasts.contains("确定要删除Building 1 Entrance A 105？"));
        // The delete toast is followed by a confirm dialog whose positive button is clicked.
        host.acts("click:btn_selectPositive");
        assertTrue(state.housesOf(State.text(user, "ruid")).isEmpty());
        // The top screen then shows the house2_no_house text.
        assertTrue(showsText(host.top().controller.get().getString(R.string.house2_no_house)));
    }

    @Test
    public void registeringToAHouseNeedsANameAndShowsInMyRegistrations() throws Exception {
        newOwner("13800009104", "506");
        JsonObject applicant = newUser("13800009105");
        // The applicant's punitId is set to 201 after newUser left it empty.
        applicant.addProperty("punitId", "201");
        host.logInAndOpen("13800009105", ARouter.getInstance().build("/House2/RegisterMember")
                .withString("punitId", "201").withString("buId", "301").withString("burId", "506"));
        host.acts("type:cardNo=330100199202021234", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入姓名"));
        // The refused commit created no application for the applicant.
        assertTrue(State.filter(state.regApplications, "ruid", State.text(applicant, "ruid")).isEmpty());

        host.acts("type:name=Finn Wu", "click:commit");
        JsonObject app = State.find(state.regApplications, "ruid", State.text(applicant, "ruid"));
        assertNotNull(app);
        assertEquals("Finn Wu", State.text(app, "pname"));
        assertEquals("13800009105", State.text(app, "mobile"));
        assertEquals(House2AddResultActivity.class, host.topClass());

        host.acts("click:confirm");
        assertEquals(MemberRegListActivity.class, host.topClass());
        // draw lays out the list so its rows' texts can be found.
        host.draw();
        assertTrue(showsText("Finn Wu"));
        assertTrue(showsText("待审核"));
        // The date is formatted as the list shows it, month and day of today.
        assertTrue(showsText("申请时间：" + new SimpleDateFormat("MM月dd日").format(new Date())));
    }

    @Test
    public void ownerApprovesAnApplication() throws Exception {
        newOwner("13800009106", "507");
        JsonObject applicant = newUser("13800009107");
        JsonObject app = addApplication(applicant, "507", "Gina Wu");

        host.logInAndOpen("13800009106", ARouter.getInstance().build("/House2/Main"));
        host.acts("click:checkMember");
        assertEquals(MemberCheckListActivity.class, host.topClass());
        assertTrue(showsText("Gina Wu"));
        // Accepting needs the confirm dialog's positive button as well.
        host.acts("click:btnAccept", "click:btn_selectPositive");
        assertEquals("1", State.text(app, "status"));
        assertNotNull(State.find(state.members, "mobile", "13800009107"));
        // The approved applicant now has exactly one house.
        assertEquals(1, state.housesOf(State.text(applicant, "ruid")).size());
        assertTrue(showsText("已通过"));
    }

    @Test
    public void ownerReordersTheMembersByDragging() throws Exception {
        newOwner("13800009108", "508");
        JsonObject owner = State.find(state.members, "mobile", "13800009108");
        JsonObject ann = addMember("508", "Ann Wu", "13900009108", 0);
        host.logInAndOpen("13800009108", ARouter.getInstance().build("/House2/MemberSort")
                .withString("punitId", "201").withString("burId", "508"));
        assertEquals(House2MemberSortActivity.class, host.topClass());
        // The owner, with sort 1, is listed before the member with sort 2.
        assertTrue(Launcher.texts().indexOf("Owner 508") < Launcher.texts().indexOf("Ann Wu"));

        // the row handle's drag, as the touch helper reports it: the owner's row goes below Ann's
        House2MemberSortActivity sort = (House2MemberSortActivity) host.top().controller.get();
        RecyclerView.ViewHolder first = sort.mRecyclerView.findViewHolderForAdapterPosition(0);
        sort.adapter.onItemDragStart(first);
        sort.adapter.onItemDragMoving(first, sort.mRecyclerView.findViewHolderForAdapterPosition(1));
        // settle lets the save of the new order reach the server before the rows are checked.
        sort.adapter.onItemDragEnd(first);
        host.settle();
        // The two sort values are swapped in the server rows, and the list shows the new order.
        assertEquals("1", State.text(ann, "sort"));
        assertEquals("2", State.text(owner, "sort"));
        assertTrue(Launcher.texts().toString(), Launcher.texts().indexOf("Ann Wu") < Launcher.texts().indexOf("Owner 508"));
    }

    @Test
    public void ownerRenamesAMemberAndTheNameIsRequired() throws Exception {
        newOwner("13800009109", "509");
        JsonObject dan = addMember("509", "Dan Wu", "13900009109", 0);
        // The Gson row's JSON text is parsed by fastjson into the HouseMember the edit screen
        // takes.
        host.logInAndOpen("13800009109", ARouter.getInstance().build("/House2/ModifyMember")
                .withSerializable("data", JSON.parseObject(dan.toString(), HouseMember.class))
                .withBoolean("modifyPermission", true));
        assertEquals("Dan Wu", host.shownText(R.id.name));

        // A name of a single space is refused like an empty one.
        host.acts("type:name= ", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入姓名"));
        host.acts("type:name=Dan Li", "click:commit");
        assertEquals("Dan Li", State.text(dan, "pname"));
        // After a successful rename the app returns to MainActivity.
        assertEquals(MainActivity.class, host.topClass());
    }

    @Test
    public void ownerDeletesAMember() throws Exception {
        newOwner("13800009110", "510");
        JsonObject dan = addMember("510", "Dan Wu", "13900009110", 0);
        host.logInAndOpen("13800009110", ARouter.getInstance().build("/House2/Main"));
        // Clicking the member's row opens its face and detail screen, where delete is offered.
        host.acts("click:llContainer");
        assertEquals(House2MemberUpdateFaceActivity.class, host.topClass());
        host.acts("click:delete");
        assertTrue(host.toasts.toString(), host.toasts.contains("确定要删除Dan Wu？"));
        host.acts("click:btn_selectPositive");
        assertNull(State.find(state.members, "id", State.text(dan, "id")));
        assertEquals(House2MainActivity.class, host.topClass());
        // After the delete the member row is gone from the State and the house screen no longer
        // shows it.
        assertTrue(!showsText("Dan Wu"));
    }

    @Test
    public void doorRecordsListTheHouseholdsOpenings() throws Exception {
        JsonObject user = newOwner("13800009111", "511");
        host.logIn("13800009111");
        host.open("/RemoteDoor/RemoteOpenDoor");
        // Opening a door first creates an open log for this user.
        host.acts("click:container_layout", "back");
        assertNotNull(State.find(state.openLogs, "ruid", State.text(user, "ruid")));

        host.open("/House2/Main");
        // The records entry is tapped by its label from the string resource.
        host.acts("tap:" + host.top().controller.get().getString(R.string.house2_door_records));
        assertEquals(HouseOpenDoorRecordListActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Main Gate"));
        assertTrue(Launcher.texts().contains("Gate 1"));
        assertTrue(Launcher.texts().contains("成功"));
    }

    @Test
    public void ownerRefusesAnApplicationInItsDetailAndViewsIt() throws Exception {
        newOwner("13800009112", "512");
        JsonObject app = addApplication(newUser("13800009113"), "512", "Hal Wu");
        host.logInAndOpen("13800009112", ARouter.getInstance().build("/MemberCheck/ItemDetail")
                .withInt("id", app.get("id").getAsInt()).withString("punitId", "201"));
        assertEquals(MemberCheckItemDetailActivity.class, host.topClass());
        assertTrue(showsText("Hal Wu"));
        assertTrue(showsText("待审核"));

        // The refusal is given with a remark typed into the dialog's input.
        host.acts("click:btnRefuse", "type:txt_input=Not family", "click:btn_selectPositive");
        assertEquals("2", State.text(app, "status"));
        assertEquals("Not family", State.text(app, "remark"));
        assertTrue(showsText("已拒绝"));
        assertTrue(showsText("审核意见：Not family"));

        host.acts("click:btnDetail");
        assertEquals(MemberEditActivity.class, host.topClass());
        assertEquals("Hal Wu", host.shownText(R.id.name));
        // The commit button is hidden, so a refused application's details are only shown.
        assertTrue(!host.top().controller.get().findViewById(R.id.commit).isShown());
    }

    @Test
    public void ownerEditsAPendingApplicationAndItsNameIsRequired() throws Exception {
        newOwner("13800009114", "514");
        JsonObject app = addApplication(newUser("13800009115"), "514", "Ivy Wu");
        host.logInAndOpen("13800009114", ARouter.getInstance().build("/House2/Main"));
        host.acts("click:checkMember", "click:llContainer");
        assertEquals(MemberEditActivity.class, host.topClass());
        assertEquals("330100199303031234", host.shownText(R.id.cardNo));

        // Clearing the name and committing is refused.
        host.acts("type:name=", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入姓名"));
        host.acts("type:name=Ivy Li", "type:cardNo=330100199404041234", "click:commit");
        assertEquals("Ivy Li", State.text(app, "pname"));
        assertEquals("330100199404041234", State.text(app, "idCard"));
        // Editing keeps the application pending at status "0".
        assertEquals("0", State.text(app, "status"));
        assertEquals(MemberCheckListActivity.class, host.topClass());
        assertTrue(showsText("Ivy Li"));
    }

    @Test
    public void applicantResubmitsARefusedApplication() throws Exception {
        newOwner("13800009116", "516");
        JsonObject applicant = newUser("13800009117");
        applicant.addProperty("punitId", "201");
        JsonObject app = addApplication(applicant, "516", "Jon Wu");
        // The application is marked refused before the applicant logs in.
        app.addProperty("status", 2);
        app.addProperty("statusStr", "已拒绝");
        host.logInAndOpen("13800009117", ARouter.getInstance().build("/MemberRegister/List"));
        assertTrue(showsText("重新编辑"));
        // A refused application offers re-editing but no withdraw.
        assertTrue(!showsText("Withdraw"));
        host.acts("click:btnDetail");
        assertEquals(MemberEditActivity.class, host.topClass());

        host.acts("type:name=Jon Li", "click:commit");
        assertEquals(House2AddResultActivity.class, host.topClass());
        JsonObject again = null;
        // The loop keeps the last application of the applicant with status "0", so the refused
        // row, if still present, is passed over.
        for (JsonObject each : State.filter(state.regApplications, "ruid", State.text(applicant, "ruid"))) {
            again = "0".equals(State.text(each, "status")) ? each : again;
        }
        assertNotNull(again);
        assertEquals("Jon Li", State.text(again, "pname"));
    }

    @Test
    public void applicantRemindsTheOwnerThenWithdraws() throws Exception {
        newOwner("13800009118", "518");
        JsonObject applicant = newUser("13800009119");
        applicant.addProperty("punitId", "201");
        JsonObject app = addApplication(applicant, "518", "Kim Wu");
        host.logInAndOpen("13800009119", ARouter.getInstance().build("/MemberRegister/List"));
        host.acts("click:btnRemindCheck");
        assertTrue(host.toasts.toString(), host.toasts.contains("已通知审核人员，请耐心等待"));
        // One reminder raises remindCount to 1.
        assertEquals("1", State.text(app, "remindCount"));

        host.acts("click:btnCancel", "click:btn_selectPositive");
        assertTrue(host.toasts.toString(), host.toasts.contains("撤销成功"));
        // Withdrawing removes the applicant's application from the State.
        assertTrue(State.filter(state.regApplications, "ruid", State.text(applicant, "ruid")).isEmpty());
        assertTrue(!showsText("Kim Wu"));
    }

    @Test
    public void applicantRemindsTheOwnerThenWithdrawsInTheApplicationsDetail() throws Exception {
        newOwner("13800009120", "520");
        JsonObject applicant = newUser("13800009121");
        applicant.addProperty("punitId", "201");
        JsonObject app = addApplication(applicant, "520", "Lee Wu");
        // The same steps are taken from the application's detail screen, opened by its id and
        // estate.
        host.logInAndOpen("13800009121", ARouter.getInstance().build("/MemberRegister/ItemDetail")
                .withInt("id", app.get("id").getAsInt()).withString("punitId", "201"));
        host.acts("click:btnRemindCheck");
        assertEquals("1", State.text(app, "remindCount"));

        host.acts("click:btnCancel", "click:btn_selectPositive");
        assertTrue(host.toasts.toString(), host.toasts.contains("撤销成功"));
        assertTrue(State.filter(state.regApplications, "ruid", State.text(applicant, "ruid")).isEmpty());
    }
}
