package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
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

    /** Starts the app, logs in as the seeded user and lands on the home screen. */
    private void loggedIn() throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=13800000001", "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
    }

    /** The pass form for Carol, a member of Alice's room 501, as the member screen opens it. */
    private void openForm() {
        ARouter.getInstance().build("/TempPass/Edit").withString("houseInfo", "Building 1 Entrance A 101")
                .withString("peopleName", "Carol Zhang").withString("burId", "501").withInt("peopleId", 632)
                .withString("punitId", "201").navigation(host.top().controller.get());
        host.settle();
    }

    private void openList(String burId) {
        ARouter.getInstance().build("/TempPass/List").withString("burId", burId).navigation(host.top().controller.get());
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

    /** Taps the row of a shown list (the bottom menu's) that shows the text, as a finger would. */
    private void tapRow(String text) throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            if (tapRow((View) root, text)) {
                break;
            }
        }
        host.settle();
    }

    private static boolean tapRow(View view, String text) {
        if (view instanceof android.widget.AdapterView && view.isShown()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(i), texts);
                if (texts.contains(text)) {
                    int position = list.getFirstVisiblePosition() + i;
                    // a finger goes down on the row, then lifts on it
                    View row = list.getChildAt(i);
                    float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
                    return list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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
    public void aTemporaryPassIsGivenAndListed() throws Exception {
        loggedIn();
        int before = state.leaves.size();
        openForm();
        acts("click:type_layout");
        tapRow("Visiting family");
        acts("click:begin_time_layout", "tap:确定",
                "click:end_time_layout", "tap:确定", "type:remark_edit=Grandma stays a week", "tap:提交");
        assertEquals(before + 1, state.leaves.size());
        JsonObject pass = state.leaves.get(before).getAsJsonObject();
        assertEquals("Carol Zhang", State.text(pass, "pname"));
        assertEquals("Visiting family", State.text(pass, "typeStr"));
        assertEquals(TempPassListActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("备注：Grandma stays a week"));
    }

    @Test
    public void aPassWithoutATypeIsNotSent() throws Exception {
        loggedIn();
        int before = state.leaves.size();
        openForm();
        acts("tap:提交");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择类型"));
        assertEquals(before, state.leaves.size());
    }

    @Test
    public void aPassIsDeletedFromTheList() throws Exception {
        loggedIn();
        openForm();
        acts("click:type_layout");
        tapRow("Domestic helper");
        acts("click:begin_time_layout", "tap:确定",
                "click:end_time_layout", "tap:确定", "tap:提交");
        int before = state.leaves.size();
        acts("click:delete_text", "tap:确定");
        assertEquals(before - 1, state.leaves.size());
        assertTrue(host.toasts.toString(), host.toasts.contains("删除成功"));
    }

    @Test
    public void passesOfAnotherRoomAreRefused() throws Exception {
        loggedIn();
        openList("502");
        assertTrue(host.toasts.toString(), host.toasts.contains("暂无该房屋权限"));
    }
}
