/*
 * Runs the temporary pass screens end to end: giving a pass through the form, refusing a form with
 * no type, deleting a pass from the list, and refusing the list of a room the user has no right
 * to. The form and list are opened straight through their routes with the extras they read. The
 * type menu lives in a window of its own, and its row is chosen by the text it shows. Each result
 * is checked both on screen and in the server's leaves records.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.temppass.activity.TempPassListActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The temporary pass jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class TempPassTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** The pass form for Carol, a member of Alice's room 501, as the member screen opens it. */
    private void openForm() {
        host.open(ARouter.getInstance().build("/TempPass/Edit").withString("houseInfo", "Building 1 Entrance A 101")
                .withString("peopleName", "Carol Zhang").withString("burId", "501").withInt("peopleId", 632)
                .withString("punitId", "201"));
    }

    private void openList(String burId) {
        // Only the room id is passed, and the refusal for another room comes back as a toast.
        host.open(ARouter.getInstance().build("/TempPass/List").withString("burId", burId));
    }

    /** Taps the row of a shown list (the bottom menu's) that shows the text, as a finger would. */
    private void tapRow(String text) throws Exception {
        // Every window's root is read through the private mViews list, so the menu's own window is
        // searched as well. The first window with a clicked row ends the search.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            if (tapRow((View) root, text)) {
                break;
            }
        }
        // Settles even when nothing matched, so a missing row fails at the test's later checks.
        host.settle();
    }

    /**
     * Searches depth first over a window's views. In a shown list, each row's texts are gathered
     * by Launcher.collect, and the first row holding exactly the text is clicked. A click with no
     * listener returns false and lets the search go on.
     */
    private static boolean tapRow(View view, String text) {
        if (view instanceof android.widget.AdapterView && view.isShown()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                Launcher.collect(list.getChildAt(i), texts);
                if (texts.contains(text)) {
                    // Children are only the rows on screen, so the first visible position is
                    // added. With position 4 first visible, the third child is item 6.
                    int position = list.getFirstVisiblePosition() + i;
                    // a finger goes down on the row, then lifts on it
                    View row = list.getChildAt(i);
                    float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
                    // The id comes from the adapter at that position, so a listener reading it
                    // sees what a real tap would give.
                    return list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
            }
        }
        // A list with no matching row still has its children searched, since AdapterView is a
        // ViewGroup.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aTemporaryPassIsGivenAndListed() throws Exception {
        host.logIn("13800000001");
        // Counted first because earlier tests may have added passes, so the new pass is the one at
        // the old size.
        int before = state.leaves.size();
        openForm();
        host.acts("click:type_layout");
        tapRow("Visiting family");
        // Each date picker is closed with its confirm button, keeping the date it opened on.
        host.acts("click:begin_time_layout", "tap:确定",
                "click:end_time_layout", "tap:确定", "type:remark_edit=Grandma stays a week", "tap:提交");
        assertEquals(before + 1, state.leaves.size());
        JsonObject pass = state.leaves.get(before).getAsJsonObject();
        assertEquals("Carol Zhang", State.text(pass, "pname"));
        assertEquals("Visiting family", State.text(pass, "typeStr"));
        assertEquals(TempPassListActivity.class, host.topClass());
        // The remark appears with its label in the list shown after submitting, which proves the
        // new pass is listed.
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("备注：Grandma stays a week"));
    }

    @Test
    public void aPassWithoutATypeIsNotSent() throws Exception {
        host.logIn("13800000001");
        int before = state.leaves.size();
        openForm();
        // Submitting with no type chosen must stop at the form's check, before any request.
        host.acts("tap:提交");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择类型"));
        assertEquals(before, state.leaves.size());
    }

    @Test
    public void aPassIsDeletedFromTheList() throws Exception {
        host.logIn("13800000001");
        openForm();
        host.acts("click:type_layout");
        tapRow("Domestic helper");
        host.acts("click:begin_time_layout", "tap:确定",
                "click:end_time_layout", "tap:确定", "tap:提交");
        // Counted after the pass is given, so only the delete is measured.
        int before = state.leaves.size();
        // Deleting asks for confirmation first.
        host.acts("click:delete_text", "tap:确定");
        assertEquals(before - 1, state.leaves.size());
        assertTrue(host.toasts.toString(), host.toasts.contains("删除成功"));
    }

    @Test
    public void passesOfAnotherRoomAreRefused() throws Exception {
        host.logIn("13800000001");
        // A room other than the user's own.
        openList("502");
        assertTrue(host.toasts.toString(), host.toasts.contains("暂无该房屋权限"));
    }
}
