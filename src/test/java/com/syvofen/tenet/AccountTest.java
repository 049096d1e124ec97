/*
 * End-to-end tests of the account screens. Each test boots the app through Launcher, which drives
 * views by string actions, while the shared server State records users, sessions and SMS codes.
 * Every test works on a fresh user cloned from the seeded one, so changes made by one test cannot
 * leak into another. Checks look at both sides: the toasts and the top activity on the app side,
 * and the stored password, session or user on the server side.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.account.activity.LoginActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;


/** The account jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class AccountTest {

    /**
     * Actions are strings: "type:<view id>=text" fills a box, "click:<view id>" presses a view,
     * and "tap:<text>" picks on-screen text.
     */
    private final Launcher host = new Launcher();
    /**
     * One server state serves every test in the run, which is why newUser exists instead of
     * editing seeded data.
     */
    private final State state = HostRunner.server().state();

    /** A user of its own for each test, so that no test sees another's changes. */
    private String newUser(String mobile, String password) {
        // deepCopy leaves the seeded user untouched. A new ruid from newId keeps this user's
        // sessions apart from everyone else's in loggedIn.
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        user.addProperty("ruid", state.newId());
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        state.users.add(user);
        return mobile;
    }

    /** Starts the app at the login screen, past the privacy consent. */
    private void atLogin() throws Exception {
        // Marking consent first is what lets boot land on LoginActivity, as the assertion checks.
        Launcher.agreed();
        host.boot("", "");
        assertEquals(LoginActivity.class, host.top().controller.get().getClass());
    }

    private void logIn(String mobile, String password) {
        // Ticking iv_agree_check before login_text is required. The first test shows that without
        // it, no login request is sent.
        host.acts("type:account_edit=" + mobile, "type:password_edit=" + password, "click:iv_agree_check", "click:login_text");
    }

    /** Whether the server holds a session of the user. */
    private boolean loggedIn(String mobile) {
        String ruid = State.text(state.userByMobile(mobile), "ruid");
        // True once any session with this ruid exists, so a single successful login is enough.
        return state.sessions.values().stream().anyMatch(session -> session.ruid.equals(ruid));
    }

    @Test
    public void loginAsksForTheAgreementAndTheRightPasswordThenGoesHome() throws Exception {
        String mobile = newUser("13800000101", "secret11");
        atLogin();
        // The first click with empty fields triggers the phone prompt. The second has the fields
        // filled but the agreement unticked, so nothing reaches the server.
        host.acts("click:login_text", "type:account_edit=" + mobile, "type:password_edit=secret11", "click:login_text");
        assertTrue(host.toasts.contains("Please enter a phone number"));
        // not agreed yet: the popup asks for it and nothing is sent
        assertFalse(loggedIn(mobile));
        assertEquals(LoginActivity.class, host.topClass());

        logIn(mobile, "wrong111");
        assertTrue(host.toasts.toString(), host.toasts.contains("账号或密码错误"));
        assertEquals(LoginActivity.class, host.topClass());

        // The agreement box is still ticked from logIn, so only the password needs retyping.
        host.acts("type:password_edit=secret11", "click:login_text");
        assertTrue(loggedIn(mobile));
        assertEquals(MainActivity.class, host.topClass());
        assertEquals(mobile, App.getInstance().getLoginUser().getMobile());
    }

    @Test
    public void registerTakesTheSmsCodeAndCreatesTheUser() throws Exception {
        atLogin();
        // Mismatched passwords are refused before any code check. Once they match, 000000 is not
        // the issued code, so the server refuses it and no user is created.
        host.acts("click:register_text", "type:regist_phone=13900000102", "click:next_step",
                "type:regist_code=000000", "type:regist_psw=pass1234", "type:regist_psw2=pass9999", "click:bt_regist");
        assertTrue(host.toasts.toString(), host.toasts.contains("The two passwords do not match"));
        host.acts("type:regist_psw2=pass1234", "click:bt_regist");
        assertTrue(host.toasts.toString(), host.toasts.contains("验证码错误"));
        assertNull(state.userByMobile("13900000102"));

        // next_step made the server store a code under the number; reading it from vcodes plays
        // the user reading the SMS.
        String code = state.vcodes.get("13900000102").code;
        host.acts("type:regist_code=" + code, "click:bt_regist");
        assertTrue(host.toasts.contains("Registered"));
        assertEquals(LoginActivity.class, host.topClass());
        assertEquals("pass1234", State.text(state.userByMobile("13900000102"), "password"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String mobile = newUser("13800000103", "oldpass1");
        atLogin();
        host.acts("click:forget_password_text", "type:regist_phone=" + mobile, "click:next_step");
        String code = state.vcodes.get(mobile).code;
        host.acts("type:regist_code=" + code, "type:regist_psw=newpass1", "type:regist_psw2=newpass1", "click:bt_regist");
        assertTrue(host.toasts.contains("Password reset"));
        assertEquals("newpass1", State.text(state.userByMobile(mobile), "password"));

        logIn(mobile, "newpass1");
        assertEquals(MainActivity.class, host.topClass());
    }

    @Test
    public void passwordChangeNeedsTheOldOne() throws Exception {
        String mobile = newUser("13800000104", "oldpass1");
        atLogin();
        logIn(mobile, "oldpass1");
        host.acts("click:main_tab_mine", "tap:Change password", "type:modify_old_psw=wrong111",
                "type:modify_new_psw=newpass1", "type:modify_new_psw_again=newpass1", "click:bt_modify_p");
        assertTrue(host.toasts.contains("原密码错误"));
        // A wrong old password must leave the stored one as it was.
        assertEquals("oldpass1", State.text(state.userByMobile(mobile), "password"));

        host.acts("type:modify_old_psw=oldpass1", "click:bt_modify_p");
        assertEquals("newpass1", State.text(state.userByMobile(mobile), "password"));
        assertEquals(MainActivity.class, host.topClass());
    }

    @Test
    public void mobileChangeConfirmsWithTheCodeSentToTheOldNumberThenLogsOut() throws Exception {
        String mobile = newUser("13800000105", "secret11");
        atLogin();
        logIn(mobile, "secret11");
        host.acts("click:main_tab_mine", "tap:Settings", "click:modifyTel", "type:mobile=12345",
                "click:commit");
        assertTrue(host.toasts.contains("Invalid phone number"));

        // btn_selectPositive confirms the dialog, after which the code goes to the old number;
        // that is why vcodes is read under the old mobile.
        host.acts("type:mobile=13900000105", "click:commit", "click:btn_selectPositive");
        String code = state.vcodes.get(mobile).code;
        host.acts("type:captcha=" + code, "click:commit");
        assertNotNull(state.userByMobile("13900000105"));
        assertEquals(LoginActivity.class, host.topClass());
        // A stack holding only LoginActivity shows the logout cleared every other screen.
        assertEquals(1, host.stack.size());
    }

    @Test
    public void anExpiredLoginSendsTheUserBackToTheLoginScreen() throws Exception {
        String mobile = newUser("13800000106", "secret11");
        atLogin();
        logIn(mobile, "secret11");
        assertEquals(MainActivity.class, host.topClass());

        // Dropping every session makes the server treat the app's stored login as no longer valid.
        state.sessions.clear();
        // the next request the app makes is answered "not logged in"
        host.acts("click:main_tab_mine", "tap:Change password", "type:modify_old_psw=secret11",
                "type:modify_new_psw=newpass1", "type:modify_new_psw_again=newpass1", "click:bt_modify_p");
        assertEquals(LoginActivity.class, host.topClass());
        // The whole stack is checked, not just the top, so a MainActivity left underneath would
        // fail the test.
        assertFalse(host.stack.stream().anyMatch(s -> s.controller.get() instanceof MainActivity));
    }
}
