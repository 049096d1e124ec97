/*
 * Runs the settings, profile and feedback screens from app start to the server side, checking
 * toasts, the top activity, stored preferences and what the test server recorded. Most tests
 * create their own user with newUser, log in through the real login screen with atMine, and then
 * drive views by id or text through host.acts. pickMenu reaches bottom menus that sit in their own
 * windows outside the activity's view tree. takePicture writes a real JPEG to the cache and
 * returns it as picker output, so uploads can be compared byte for byte with what the server
 * stored.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvofen.tenet.module.account.activity.LoginActivity;
import com.syvofen.tenet.module.common.activity.CheckItemActivity;
import com.syvofen.tenet.module.common.activity.PhotoPreviewActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.mine.activity.AboutUsActivity;
import com.syvofen.tenet.module.mine.activity.FeedbackActivity;
import com.syvofen.tenet.module.mine.activity.FeedbackDetailActivity;
import com.syvofen.tenet.module.mine.activity.FeedbackRecordListActivity;
import com.syvofen.tenet.module.mine.activity.ToolActivity;
import com.syvofen.tenet.module.mine.activity.UserInfo2Activity;
import com.syvofen.tenet.module.visitor.activity.AddVisitorActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.ui.form.widget.PhotoFormWidget;
import app.util.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The settings, profile and feedback jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class SettingsTest {

    /**
     * A new instance per test gives each test its own Launcher; the server state is shared.
     */
    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** A user of its own for each test, so that no test sees another's changes. */
    private JsonObject newUser(String mobile) {
        // The copy starts from the seeded user's profile, and a deep copy keeps later edits from
        // reaching that seed.
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        user.addProperty("ruid", state.newId());
        user.addProperty("mobile", mobile);
        // Every created user gets the same password, the one atMine types.
        user.addProperty("password", "secret11");
        // Adding the user to state.users is what lets the login screen find it.
        state.users.add(user);
        return user;
    }

    /** Starts the app past the privacy consent, logs the user in and opens the Mine tab. */
    private void atMine(String mobile) throws Exception {
        // Marks the privacy consent as given, so boot goes straight to the login screen.
        Launcher.agreed();
        host.boot("", "");
        // Each action is "verb:target", with "=value" for typing; they run in order, ending on the
        // Mine tab.
        host.acts("type:account_edit=" + mobile, "type:password_edit=secret11", "click:iv_agree_check", "click:login_text",
                "click:main_tab_mine");
    }

    /** The texts the top screen shows. */
    private String shown() {
        // Joined with newlines so that contains can match any one shown text.
        return String.join("\n", host.topTexts());
    }

    /** Taps row `which` of the list in the bottom menu that is showing. */
    @SuppressWarnings("unchecked")
    private void pickMenu(int which) throws Exception {
        // The menu lives in its own window, so the root views of all windows are read from the
        // window manager's private list.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied so that windows opened or closed by the click don't disturb the loop.
        List<View> roots = new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        // Walks from the newest window back, so the menu on top is searched first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            AdapterView<?> list = findList(roots.get(i));
            if (list != null) {
                // a finger goes down on the row, then lifts on it
                View row = list.getChildAt(which);
                // The touch point is the row's centre in the list's coordinates.
                float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                // The cancel ends the touch without a click of its own, so performItemClick below
                // is the single click.
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
                list.performItemClick(row, which, which);
                host.settle();
                return;
            }
        }
        // Reached only when no window holds a shown AdapterView.
        throw new AssertionError("no menu shown");
    }

    /** The picker's answer when the user takes a picture: a JPEG file in the app's cache, its bytes in jpeg. */
    private static LocalMedia takePicture(String name, ByteArrayOutputStream jpeg) throws Exception {
        // A 400 by 300 bitmap at JPEG quality 90; its bytes stay in jpeg so a test can compare
        // them with the upload.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(jpeg.toByteArray());
        }
        LocalMedia media = new LocalMedia();
        // Both the path and the real path point to the file, so either one the app reads finds it.
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        return media;
    }

    /**
     * Depth-first search returning the first AdapterView that isShown, which needs the view and
     * all its ancestors to be visible.
     */
    private AdapterView<?> findList(View view) {
        if (view instanceof AdapterView && view.isShown()) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        newUser("13800000201");
        atMine("13800000201");
        // A file placed in the cache beforehand shows whether the clear really deletes files.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        assertTrue(cached.createNewFile());
        host.acts("tap:Settings", "click:clearCache");
        assertTrue(host.toasts.contains("清理成功"));
        assertFalse(cached.exists());

        host.acts("click:logout", "click:btn_selectPositive");
        assertEquals(LoginActivity.class, host.topClass());
        // After logging out, the login screen is the only activity left.
        assertEquals(1, host.stack.size());
        assertNull(App.getInstance().getLoginUser());
    }

    @Test
    public void profileChangesNameNicknameAndGender() throws Exception {
        JsonObject user = newUser("13800000202");
        atMine("13800000202");
        host.acts("click:head_url");
        assertEquals(UserInfo2Activity.class, host.topClass());
        assertTrue(shown().contains("Alice Zhang"));
        assertTrue(shown().contains("女"));

        // Each field is edited in its own dialog and saved one after another; the gender row opens
        // a bottom menu instead.
        host.acts("click:realNameLayout", "type:content=Bob Li", "click:save",
                "click:nickNameLayout", "type:content=Bobby", "click:save", "click:sexLayout");
        // Row 0 of the gender menu; the stored gender below becomes "1".
        pickMenu(0);
        assertTrue(shown().contains("男"));
        // The profile's own save sends all three edits, after which the app returns to the main
        // screen.
        host.acts("click:save");
        assertEquals("Bob Li", State.text(user, "realName"));
        assertEquals("Bobby", State.text(user, "nickName"));
        assertEquals("1", State.text(user, "gender"));
        assertEquals(MainActivity.class, host.topClass());
        // The logged-in user kept in memory must follow the server's new nickname.
        assertEquals("Bobby", App.getInstance().getLoginUser().getNickName());
    }

    @Test
    public void submittedFeedbackAppearsInTheRecordsWithItsDetail() throws Exception {
        JsonObject user = newUser("13800000203");
        atMine("13800000203");
        host.acts("tap:Feedback", "click:type_layout");
        // Row 1 of the target menu, which is later stored as busiType "0".
        pickMenu(1);
        assertTrue(host.toasts.contains("您的建议将反馈到开发者团队"));
        host.acts("type:input_edit=The gate squeaks");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ((PhotoFormWidget) ((FeedbackActivity) host.top().controller.get()).binding.formContainer.getWidget(3))
                .getCallback().onResult(Collections.singletonList(takePicture("gate.jpg", jpeg)));
        // The submit button is found by its text.
        host.acts("tap:提交");
        assertTrue(host.toasts.toString(), host.toasts.contains("Feedback submitted"));
        assertEquals(MainActivity.class, host.topClass());
        JsonObject sent = State.find(state.feedbacks, "ruid", State.text(user, "ruid"));
        assertEquals("The gate squeaks", State.text(sent, "content"));
        assertEquals("0", State.text(sent, "busiType"));
        // the photo goes up with the app's watermark stamped on it
        String photo = sent.getAsJsonArray("attachs").get(0).getAsString();
        // The server keeps files under the last segment of the returned path.
        byte[] uploaded = state.files.get(photo.substring(photo.lastIndexOf('/') + 1));
        // The bytes must differ from the JPEG taken, which shows the photo was changed before
        // upload.
        assertFalse(Arrays.equals(jpeg.toByteArray(), uploaded));

        host.acts("tap:Feedback", "click:right_bt");
        assertEquals(FeedbackRecordListActivity.class, host.topClass());
        assertTrue(shown().contains("产品缺陷反馈"));
        host.acts("click:llContainer");
        assertEquals(FeedbackDetailActivity.class, host.topClass());
        assertTrue(shown().contains("The gate squeaks"));
    }

    @Test
    public void aPictureDeletedFromAFullGridBringsBackTheAddCell() throws Exception {
        newUser("13800000204");
        atMine("13800000204");
        // Tapping the picture grid opens the picker, whose result comes back through
        // PictureSelectionConfig.listener.
        host.acts("tap:Feedback", "click:fiv");
        List<LocalMedia> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            nine.add(takePicture("pick" + i + ".jpg", new ByteArrayOutputStream()));
        }
        // Nine pictures fill a grid with a maximum of nine, so no add cell is left.
        PictureSelectionConfig.listener.onResult(nine);
        // When the picker's own page is still on top, closing it brings the feedback page back.
        if (host.topClass() != FeedbackActivity.class) {
            host.top().controller.get().finish();
        }
        host.settle();
        RecyclerView grid = ((FeedbackActivity) host.top().controller.get()).findViewById(R.id.photo_recycler);
        // A full grid shows nine picture cells and no add cell.
        assertEquals(9, grid.getChildCount());
        host.acts("click:iv_del");
        // eight pictures, then the add cell, which has no delete mark
        assertEquals(9, grid.getChildCount());
        // The ninth child is the add cell that came back, and its delete mark is hidden.
        assertEquals(View.INVISIBLE, grid.getChildAt(8).findViewById(R.id.iv_del).getVisibility());
    }

    @Test
    public void theRecordsShowOnlyTheUsersOwnFeedbackAndItsReply() throws Exception {
        // A feedback from another user is added, so the list must filter by the logged-in user.
        JsonObject other = new JsonObject();
        other.addProperty("ruid", "someone-else");
        other.addProperty("content", "Not mine");
        state.feedbacks.add(other);
        Launcher.agreed();
        host.boot("", "");
        // The seeded user logs in with its own password, since its records already hold a reply.
        host.acts("type:account_edit=13800000001", "type:password_edit=test1234", "click:iv_agree_check",
                "click:login_text", "click:main_tab_mine", "tap:Feedback", "click:right_bt");
        assertFalse(shown().contains("Not mine"));
        host.acts("click:llContainer");
        assertTrue(shown().contains("The lift was serviced today, thank you"));
    }

    @Test
    public void feedbackNeedsATargetAndAText() throws Exception {
        JsonObject user = newUser("13800000205");
        atMine("13800000205");
        host.acts("tap:Feedback", "type:input_edit=The gate squeaks");
        // Submitting without a target is refused first, even though a text is typed.
        host.acts("tap:提交");
        assertTrue(host.toasts.contains("Please choose a feedback target"));

        host.acts("click:type_layout");
        pickMenu(0);
        // The text is cleared after the target is chosen, so only the text check can fail.
        host.acts("type:input_edit=");
        host.acts("tap:提交");
        assertTrue(host.toasts.contains("Please enter your feedback"));
        assertEquals(FeedbackActivity.class, host.topClass());
        // Neither refused attempt reached the server.
        assertNull(State.find(state.feedbacks, "ruid", State.text(user, "ruid")));
    }

    @Test
    public void profileUploadsThePickedAvatar() throws Exception {
        JsonObject user = newUser("13800000206");
        atMine("13800000206");
        host.acts("click:head_url", "click:accountFaceLayout");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The picker's result is delivered straight to its static listener.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(takePicture("avatar.jpg", jpeg)));
        // Closes the picker's page if it is still on top, so the save tap lands on the profile
        // page.
        if (host.topClass() != UserInfo2Activity.class) {
            host.top().controller.get().finish();
        }
        host.acts("click:save");

        String head = State.text(user, "head");
        // The server stores the avatar under a name ending in the picked file's name.
        assertTrue(head, head.endsWith("_avatar.jpg"));
        // Unlike the feedback photo, the avatar is uploaded with the exact bytes taken.
        assertArrayEquals(jpeg.toByteArray(), state.files.get(head.substring(head.lastIndexOf('/') + 1)));
        assertEquals(MainActivity.class, host.topClass());
        host.acts("click:head_url");
        // The in-memory login user carries the new avatar path.
        assertEquals(head, App.getInstance().getLoginUser().getHead());
    }

    @Test
    public void theShakeSwitchIsKeptAndAboutUsShowsTheVersion() throws Exception {
        newUser("13800000207");
        atMine("13800000207");
        host.acts("tap:Settings", "click:tool", "click:shakeOpendoor");
        assertEquals(ToolActivity.class, host.topClass());
        // The default given is the opposite value, so a true result proves the switch was stored.
        assertEquals(true, LogUtils2.getValue("ShakeOpenDoorSwitch", false));
        ((SeekBar) host.top().controller.get().findViewById(R.id.progress)).setProgress(35);
        // The default 20 differs from 35, so the slider's change must have been saved.
        assertEquals(35, LogUtils2.getValue("ShakeOpenDoorSensitivity", 20));

        // Leaving and reopening the tool page must restore the switch from the stored value.
        host.acts("back", "click:tool");
        assertTrue(((android.widget.Switch) host.top().controller.get().findViewById(R.id.shakeOpendoor)).isChecked());
        host.acts("click:shakeOpendoor");
        assertTrue(host.toasts.contains("Shake to open is off"));
        // The default true means a false result can only come from the stored off state.
        assertEquals(false, LogUtils2.getValue("ShakeOpenDoorSwitch", true));

        host.acts("back", "back", "tap:About us");
        assertEquals(AboutUsActivity.class, host.topClass());
        // The about page shows the app's version name.
        assertEquals("版本 1.0.0", host.shownText(R.id.versionName));
    }

    @Test
    public void theChosenUseCountComesBackToTheVisitorPass() throws Exception {
        host.logInAndOpen("13800000001", ARouter.getInstance().build("/Visitor/Add"));
        host.acts("click:llUseCount");
        assertEquals(CheckItemActivity.class, host.topClass());
        // The chosen option's text must come back to the visitor form that opened the list.
        host.acts("tap:使用1次");
        assertEquals(AddVisitorActivity.class, host.topClass());
        assertEquals("使用1次", host.shownText(R.id.tvUseCount));
    }

    @Test
    public void thePreviewPagesThroughTheGivenPhotos() throws Exception {
        host.logIn("13800000001");
        host.open(ARouter.getInstance().build("/Common/PhotoPreview")
                .withSerializable("url", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg"))).withInt("position", 1));
        assertEquals(PhotoPreviewActivity.class, host.topClass());
        ViewPager pager = host.top().controller.get().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds all three photos and starts at the given position.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void systemSettingsOpenTheVendorsPermissionPage() throws Exception {
        host.logIn("13800000001");
        host.open("/Common/SystemSetting");
        assertTrue(host.shownText(R.id.tip).contains(com.syvofen.tenet.config.AppConfig.AppName));
        // The manufacturer set here decides which vendor permission page the button starts.
        ShadowBuild.setManufacturer("Xiaomi");
        host.act("click:goInBackgroundStart");
        // peekNextStartedActivity reads the intent the tap started without starting it.
        Intent editor = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        // The editor is told to show this app's own permissions.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), editor.getStringExtra("extra_pkgname"));
    }
}
