/*
 * Checks remote opening, its settings screen, the common-use list, the open-door records and
 * picking door channels for a visitor, each from a fresh login through Launcher. records() gathers
 * the seeded user's type-4 messages from the server State; a test counts them before an action, so
 * a rise of exactly one proves that action added a record. After UI actions the tests read the
 * State directly, because the server classes are shared with the app.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.module.door.activity.OpenDoorRecordListActivity;
import com.syvofen.tenet.module.door.activity.RemoteOpenDoorActivity;
import com.syvofen.tenet.module.door.activity.RemoteOpenDoorSettingActivity;
import com.syvofen.tenet.module.doorchannel.activity.DoorChannelListActivity;
import com.syvofen.tenet.server.State;

import app.data.CommonAuthDoorManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The door jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class DoorTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** The open-door records of the seeded user. */
    private List<JsonObject> records() {
        List<JsonObject> records = new ArrayList<>();
        // Only messages addressed to ruid 10001 whose msgTypeId text is "4" count. equals is
        // called on the literal, so a message without that field is skipped rather than throwing.
        for (JsonObject message : State.filter(state.messages, "ruid", "10001")) {
            if ("4".equals(State.text(message, "msgTypeId"))) {
                records.add(message);
            }
        }
        return records;
    }

    @Test
    public void remoteOpeningListsTheAuthorisedDoorsAndOpensOne() throws Exception {
        host.logIn("13800000001");
        int before = records().size();
        // The route is opened with no extra key or value.
        host.open("/RemoteDoor/RemoteOpenDoor", null, null);
        assertEquals(RemoteOpenDoorActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Gate 1"));
        assertTrue(Launcher.texts().contains("Door A"));

        // Clicking the first door row opens that door; the record count must rise by exactly one.
        host.acts("click:container_layout");
        assertEquals(before + 1, records().size());
    }

    @Test
    public void remoteOpeningsSettingsOpenFromTheTitleBarsRightButton() throws Exception {
        host.logIn("13800000001");
        host.open("/RemoteDoor/RemoteOpenDoor", null, null);
        host.acts("tap:设置");
        assertEquals(RemoteOpenDoorSettingActivity.class, host.topClass());
    }

    @Test
    public void aDoorIsAddedToCommonUseAndTakenOffByTheWordsOfItsSwipeMenu() throws Exception {
        host.logIn("13800000001");
        host.open("/RemoteDoor/RemoteOpenDoor", null, null);
        // press is a long press, which brings up the row's menu whose words are then tapped.
        host.acts("tap:设置", "press:container_layout", "tap:Add to common use");
        User user = App.getInstance().getLoginUser();
        // User holds the ids as strings; they are parsed because hasAuthDoor takes ints, so a
        // non-numeric id would throw NumberFormatException here.
        int punitId = Integer.parseInt(user.getPunitId());
        int ruid = Integer.parseInt(user.getRuid());
        assertTrue(CommonAuthDoorManager.getInstance().hasAuthDoor(punitId, ruid, "C0000000A701"));
        // The menu now offers the opposite word, which shows the row reflects the stored state.
        assertTrue(Launcher.texts().contains("Remove from common use"));

        host.acts("press:container_layout", "tap:Remove from common use");
        assertFalse(CommonAuthDoorManager.getInstance().hasAuthDoor(punitId, ruid, "C0000000A701"));
        assertFalse(Launcher.texts().contains("Remove from common use"));
    }

    @Test
    public void openDoorRecordsListTheOpeningsAndBecomeRead() throws Exception {
        host.logIn("13800000001");
        host.open("/RemoteDoor/RemoteOpenDoor", null, null);
        // A door is opened first so there is at least one record to list, and back returns from
        // the remote screen.
        host.acts("click:container_layout", "back");
        host.open("/RemoteDoor/OpenDoorRecordList", "title", "Door records");
        assertEquals(OpenDoorRecordListActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Door opened"));
        assertTrue(Launcher.texts().contains("Alice opened Gate 1 (Main Gate) remotely"));
        // Every record of the user, older ones included, must be marked read once the list has
        // shown.
        for (JsonObject record : records()) {
            assertEquals("1", State.text(record, "isRead"));
        }
    }

    @Test
    public void doorChannelsOfTheRoomArePickedForAVisitor() throws Exception {
        host.logIn("13800000001");
        host.open("/DoorChannel/List", "burId", "501");
        assertEquals(DoorChannelListActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Main Gate"));
        host.acts("click:btnCommit");
        // Committing with nothing checked is refused with this toast.
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择需要授权的通道"));

        // Checking all channels, then committing, moves on.
        host.acts("click:llAllCheck", "click:btnCommit");
        // Entrance A has a lift: its floors are asked for next
        assertEquals(com.syvofen.tenet.module.doorchannel.activity.DoorChannelFloorListActivity.class, host.topClass());
    }

    @Test
    public void doorChannelsOfARoomNotTheUsersAreRefused() throws Exception {
        host.logIn("13800000001");
        host.open("/DoorChannel/List", "burId", "502");
        // Room 502 is not the user's house, so the list is refused and no channel shows.
        assertTrue(host.toasts.toString(), host.toasts.contains("暂无该房屋权限"));
        assertFalse(Launcher.texts().contains("Main Gate"));
    }
}
