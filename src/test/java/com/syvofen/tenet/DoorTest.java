package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.door.activity.OpenDoorRecordListActivity;
import com.syvofen.tenet.module.door.activity.RemoteOpenDoorActivity;
import com.syvofen.tenet.module.doorchannel.activity.DoorChannelListActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The door jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class DoorTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** Starts the app, logs in as the seeded user and lands on the home screen. */
    private void loggedIn() throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=13800000001", "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
    }

    /** Opens a route from the screen on top, as a menu item does. */
    private void open(String route, String key, String value) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route);
        if (key != null) {
            postcard.withString(key, value);
        }
        postcard.navigation(host.top().controller.get());
        host.settle();
    }

    private void acts(String... actions) {
        for (String action : actions) {
            host.act(action);
            host.settle();
        }
    }

    private Class<?> top() {
        return host.top().controller.get().getClass();
    }

    /** The open-door records of the seeded user. */
    private List<JsonObject> records() {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject message : State.filter(state.messages, "ruid", "10001")) {
            if ("4".equals(State.text(message, "msgTypeId"))) {
                records.add(message);
            }
        }
        return records;
    }

    /** Every text shown in any window. */
    private static List<String> shownTexts() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<String> texts = new ArrayList<>();
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            collect((View) root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void remoteOpeningListsTheAuthorisedDoorsAndOpensOne() throws Exception {
        loggedIn();
        int before = records().size();
        open("/RemoteDoor/RemoteOpenDoor", null, null);
        assertEquals(RemoteOpenDoorActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("Gate 1"));
        assertTrue(shownTexts().contains("Door A"));

        acts("click:container_layout");
        assertEquals(before + 1, records().size());
    }

    @Test
    public void openDoorRecordsListTheOpeningsAndBecomeRead() throws Exception {
        loggedIn();
        open("/RemoteDoor/RemoteOpenDoor", null, null);
        acts("click:container_layout", "back");
        open("/RemoteDoor/OpenDoorRecordList", "title", "Door records");
        assertEquals(OpenDoorRecordListActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("Door opened"));
        assertTrue(shownTexts().contains("Alice opened Gate 1 (Main Gate) remotely"));
        for (JsonObject record : records()) {
            assertEquals("1", State.text(record, "isRead"));
        }
    }

    @Test
    public void doorChannelsOfTheRoomArePickedForAVisitor() throws Exception {
        loggedIn();
        open("/DoorChannel/List", "burId", "501");
        assertEquals(DoorChannelListActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("Main Gate"));
        acts("click:btnCommit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择需要授权的通道"));

        acts("click:llAllCheck", "click:btnCommit");
        // Entrance A has a lift: its floors are asked for next
        assertEquals(com.syvofen.tenet.module.doorchannel.activity.DoorChannelFloorListActivity.class, top());
    }

    @Test
    public void doorChannelsOfARoomNotTheUsersAreRefused() throws Exception {
        loggedIn();
        open("/DoorChannel/List", "burId", "502");
        assertTrue(host.toasts.toString(), host.toasts.contains("暂无该房屋权限"));
        assertFalse(shownTexts().contains("Main Gate"));
    }
}
