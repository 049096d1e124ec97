package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.car.AddCarActivity;
import com.syvofen.tenet.module.car.CarPoolDetailActivity;
import com.syvofen.tenet.module.car.LikeCarActivity;
import com.syvofen.tenet.module.lockcar.LockCarActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The car jobs (my cars, adding a plate, car pools, locking a car), each from the program's start. */
@RunWith(HostRunner.class)
public class CarTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** Starts the app, logs in as the seeded user (two cars, one car pool) and opens the route. */
    private void logInAndOpen(String route) throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=13800000001", "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
        acts("route:" + route);
    }

    private void acts(String... actions) {
        for (String action : actions) {
            host.act(action);
            host.settle();
        }
    }

    /** Types into several boxes at once, as fast typing does, and lets the app settle once. */
    private void types(String... actions) {
        for (String action : actions) {
            host.act(action);
        }
        host.settle();
    }

    private Class<?> top() {
        return host.top().controller.get().getClass();
    }

    private JsonObject car(String plate) {
        return State.find(state.cars, "plateNum", plate);
    }

    /** Every text shown in any window. */
    private static List<String> shown() throws Exception {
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
    public void myCarsAreListedAndOneIsDeleted() throws Exception {
        synchronized (state) {
            // a car of Alice's first in the list, so the other tests keep theirs
            JsonObject first = new JsonObject();
            first.addProperty("id", "9199");
            first.addProperty("ruid", "10001");
            first.addProperty("plateNum", "浙E11111");
            List<JsonObject> others = State.filter(state.cars, "ruid", "10001");
            others.forEach(state.cars::remove);
            state.cars.add(first);
            others.forEach(state.cars::add);
        }
        int count = State.filter(state.cars, "ruid", "10001").size();
        logInAndOpen("/Car/Like");
        assertEquals(LikeCarActivity.class, top());
        assertTrue(shown().toString(), shown().contains("浙E11111"));
        assertTrue(shown().contains("浙B54321"));

        acts("click:delete_car", "tap:OK");
        assertNull(car("浙E11111"));
        assertTrue(host.toasts.toString(), host.toasts.contains("Deleted"));
        assertFalse(shown().contains("浙E11111"));
        assertEquals(count - 1, State.filter(state.cars, "ruid", "10001").size());
    }

    @Test
    public void aTypedPlateIsAddedAndAShortOneIsRefused() throws Exception {
        logInAndOpen("/Car/Like");
        acts("click:add_car_bt");
        assertEquals(AddCarActivity.class, top());

        types("type:edit_province=京", "type:edit_1=A", "type:edit_2=1");
        acts("click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("车牌号格式错误"));
        assertNull(car("京A1"));

        types("type:edit_3=2", "type:edit_4=3", "type:edit_5=4", "type:edit_6=5");
        acts("click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Added"));
        assertEquals("10001", State.text(car("京A12345"), "ruid"));

        acts("back");
        assertEquals(LikeCarActivity.class, top());
        assertTrue(shown().toString(), shown().contains("京A12345"));
    }

    @Test
    public void aPoolListsItsCarsTakesANewOneAndDropsOne() throws Exception {
        logInAndOpen("/Car/PoolList");
        assertTrue(shown().toString(), shown().contains("Pool P1"));
        acts("tap:Pool P1");
        assertEquals(CarPoolDetailActivity.class, top());
        assertTrue(shown().toString(), shown().contains("浙C24680"));
        assertTrue(shown().contains("总车辆数：2辆，入场车辆数：1辆"));

        acts("click:add_car");
        acts("click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("车牌号或车架号至少填写一个"));
        types("type:carNo=浙D13579", "type:carBrand=Tesla");
        acts("click:bt_commit");
        assertEquals("9201", State.text(State.find(state.poolPlates, "plateNum", "浙D13579"), "cardPoolId"));
        assertEquals(CarPoolDetailActivity.class, top());
        assertTrue(shown().toString(), shown().contains("总车辆数：3辆，入场车辆数：1辆"));

        acts("click:delete", "tap:OK");
        assertEquals(2, State.filter(state.poolPlates, "cardPoolId", "9201").size());
    }

    @Test
    public void aCarInTheParkIsLockedAndUnlocked() throws Exception {
        logInAndOpen("/LockCar/Lock");
        assertEquals(LockCarActivity.class, top());
        assertTrue(shown().toString(), shown().contains("浙A12345"));
        assertTrue(shown().contains("Garden Court"));

        acts("click:lock_view");
        assertEquals("1", State.text(car("浙A12345"), "type"));
        assertTrue(host.toasts.toString(), host.toasts.contains("Locked"));
        assertTrue(shown().contains("Unlock"));

        acts("click:lock_view");
        assertEquals("0", State.text(car("浙A12345"), "type"));
        assertNotNull(car("浙B54321"));
    }
}
