package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.house2.activity.House2AddResultActivity;
import com.syvofen.tenet.module.house2.activity.House2MainActivity;
import com.syvofen.tenet.module.house2.activity.House2MemberAddActivity;
import com.syvofen.tenet.module.house2.activity.House2MemberAddResultActivity;
import com.syvofen.tenet.module.memberCheck.activity.MemberCheckListActivity;
import com.syvofen.tenet.module.memberReg.activity.MemberRegListActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The house members jobs (issue 9): members, adding, deleting a house, registering, reviewing. */
@RunWith(HostRunner.class)
public class HouseMemberTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** A user of its own who owns room burId of Garden Court (201) and is its first member. */
    private JsonObject newOwner(String mobile, String burId) {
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
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        user.addProperty("ruid", state.newId());
        user.addProperty("mobile", mobile);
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
        member.addProperty("sort", type == 1 ? 1 : 2);
        state.members.add(member);
        return member;
    }

    private boolean showsText(String text) {
        return findText(host.top().controller.get().getWindow().getDecorView(), text) != null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

        host.acts("click:llFollow");
        assertTrue(host.toasts.toString(), host.toasts.contains("您将收到Dan Wu进出门禁/通道闸的推送提醒"));
        assertEquals("1", State.text(dan, "openDoorPush"));
        assertTrue(showsText("已关注"));
    }

    @Test
    public void addMemberNeedsANameAndTheEstatesRequiredFields() throws Exception {
        newOwner("13800009102", "504");
        host.logInAndOpen("13800009102", ARouter.getInstance().build("/House2/Main"));
        host.acts("click:addMember");
        assertEquals(House2MemberAddActivity.class, host.topClass());

        host.acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入成员姓名"));
        host.acts("type:name=Eve Wu", "type:mobile=13900009102", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入证件号码"));
        assertNull(State.find(state.members, "mobile", "13900009102"));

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
        host.acts("click:btn_selectPositive");
        assertTrue(state.housesOf(State.text(user, "ruid")).isEmpty());
        assertTrue(showsText(host.top().controller.get().getString(R.string.house2_no_house)));
    }

    @Test
    public void registeringToAHouseNeedsANameAndShowsInMyRegistrations() throws Exception {
        newOwner("13800009104", "506");
        JsonObject applicant = newUser("13800009105");
        applicant.addProperty("punitId", "201");
        host.logInAndOpen("13800009105", ARouter.getInstance().build("/House2/RegisterMember")
                .withString("punitId", "201").withString("buId", "301").withString("burId", "506"));
        host.acts("type:cardNo=330100199202021234", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入姓名"));
        assertTrue(State.filter(state.regApplications, "ruid", State.text(applicant, "ruid")).isEmpty());

        host.acts("type:name=Finn Wu", "click:commit");
        JsonObject app = State.find(state.regApplications, "ruid", State.text(applicant, "ruid"));
        assertNotNull(app);
        assertEquals("Finn Wu", State.text(app, "pname"));
        assertEquals("13800009105", State.text(app, "mobile"));
        assertEquals(House2AddResultActivity.class, host.topClass());

        host.acts("click:confirm");
        assertEquals(MemberRegListActivity.class, host.topClass());
        assertTrue(showsText("Finn Wu"));
        assertTrue(showsText("待审核"));
    }

    @Test
    public void ownerApprovesAnApplication() throws Exception {
        newOwner("13800009106", "507");
        JsonObject applicant = newUser("13800009107");
        JsonObject app = new JsonObject();
        app.addProperty("id", Long.parseLong(state.newId()));
        app.addProperty("ruid", State.text(applicant, "ruid"));
        app.addProperty("punitId", "201");
        app.addProperty("unitName", "Garden Court");
        app.addProperty("buId", 301);
        app.addProperty("buName", "Building 1");
        app.addProperty("burId", 507);
        app.addProperty("burName", "107");
        app.addProperty("pname", "Gina Wu");
        app.addProperty("mobile", "13800009107");
        app.addProperty("type", 0);
        app.addProperty("status", 0);
        app.addProperty("statusStr", "待审核");
        app.addProperty("createDate", System.currentTimeMillis());
        state.regApplications.add(app);

        host.logInAndOpen("13800009106", ARouter.getInstance().build("/House2/Main"));
        host.acts("click:checkMember");
        assertEquals(MemberCheckListActivity.class, host.topClass());
        assertTrue(showsText("Gina Wu"));
        host.acts("click:btnAccept", "click:btn_selectPositive");
        assertEquals("1", State.text(app, "status"));
        assertNotNull(State.find(state.members, "mobile", "13800009107"));
        assertEquals(1, state.housesOf(State.text(applicant, "ruid")).size());
        assertTrue(showsText("已通过"));
    }
}
