/*
 * Tests the car screens end to end as the seeded user, whose cars the server stores under ruid
 * 10001. Each test opens a screen by route, acts through Launcher, then checks the server's cars
 * or poolPlates lists together with the visible text and toasts. Tests share one server state, so
 * a test that adds, deletes or reorders data must leave the other tests' cars in place.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.car.AddCarActivity;
import com.syvofen.tenet.module.car.CarPoolDetailActivity;
import com.syvofen.tenet.module.car.LikeCarActivity;
import com.syvofen.tenet.module.lockcar.LockCarActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The car jobs (my cars, adding a plate, car pools, locking a car), each from the program's start. */
@RunWith(HostRunner.class)
public class CarTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** Starts the app, logs in as the seeded user (two cars, one car pool) and opens the route. */
    private void logInAndOpen(String route) throws Exception {
        // Logging in before the route is required, because every screen here loads the logged-in
        // user's data.
        host.logIn("13800000001");
        host.acts("route:" + route);
    }

    /** Types into several boxes at once, as fast typing does, and lets the app settle once. */
    private void types(String... actions) {
        // Actions run back to back with no settling between them, and settle runs once at the end.
        for (String action : actions) {
            host.act(action);
        }
        host.settle();
    }

    private JsonObject car(String plate) {
        // Returns null when no car has the plate; the tests use that to check a plate was never
        // added or was deleted.
        return State.find(state.cars, "plateNum", plate);
    }

    @Test
    public void myCarsAreListedAndOneIsDeleted() throws Exception {
        // The lock guards the shared cars list while it is reordered.
        synchronized (state) {
            // a car of Alice's first in the list, so the other tests keep theirs
            JsonObject first = new JsonObject();
            first.addProperty("id", "9199");
            first.addProperty("ruid", "10001");
            first.addProperty("plateNum", "浙E11111");
            // The user's cars are taken out and appended again after the new one, so the new car
            // comes first. That first place matters because delete_car acts on it, and the seeded
            // cars survive for the other tests.
            List<JsonObject> others = State.filter(state.cars, "ruid", "10001");
            others.forEach(state.cars::remove);
            state.cars.add(first);
            others.forEach(state.cars::add);
        }
        // Counted after the insert, so a deletion should leave count minus one.
        int count = State.filter(state.cars, "ruid", "10001").size();
        logInAndOpen("/Car/Like");
        assertEquals(LikeCarActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙E11111"));
        assertTrue(Launcher.texts().contains("浙B54321"));

        // OK confirms the delete dialog; the server entry, the toast and the list row should all
        // disappear.
        host.acts("click:delete_car", "tap:OK");
        assertNull(car("浙E11111"));
        assertTrue(host.toasts.toString(), host.toasts.contains("Deleted"));
        assertFalse(Launcher.texts().contains("浙E11111"));
        assertEquals(count - 1, State.filter(state.cars, "ruid", "10001").size());
    }

    @Test
    public void aTypedPlateIsAddedAndAShortOneIsRefused() throws Exception {
        logInAndOpen("/Car/Like");
        host.acts("click:add_car_bt");
        assertEquals(AddCarActivity.class, host.topClass());

        // Only three characters are given, so the client refuses the plate and nothing reaches the
        // server.
        types("type:edit_province=京", "type:edit_1=A", "type:edit_2=1");
        host.acts("click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("车牌号格式错误"));
        assertNull(car("京A1"));

        // The remaining boxes complete the plate as 京A12345, which is saved under the user's ruid
        // 10001.
        types("type:edit_3=2", "type:edit_4=3", "type:edit_5=4", "type:edit_6=5");
        host.acts("click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Added"));
        assertEquals("10001", State.text(car("京A12345"), "ruid"));

        // Going back must show the new plate, so the list reloads when it returns.
        host.acts("back");
        assertEquals(LikeCarActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("京A12345"));
    }

    @Test
    public void aPoolListsItsCarsTakesANewOneAndDropsOne() throws Exception {
        logInAndOpen("/Car/PoolList");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Pool P1"));
        host.acts("tap:Pool P1");
        assertEquals(CarPoolDetailActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙C24680"));
        // The totals line reads from the seeded pool: two cars in total, one of them inside.
        assertTrue(Launcher.texts().contains("总车辆数：2辆，入场车辆数：1辆"));

        host.acts("click:add_car");
        host.acts("click:bt_commit");
        // An empty form is refused, since either the plate or the frame number must be filled.
        assertTrue(host.toasts.toString(), host.toasts.contains("车牌号或车架号至少填写一个"));
        types("type:carNo=浙D13579", "type:carBrand=Tesla");
        host.acts("tap:Submit");
        // 9201 is the id of the seeded pool P1, so the new plate belongs to that pool.
        assertEquals("9201", State.text(State.find(state.poolPlates, "plateNum", "浙D13579"), "cardPoolId"));
        assertEquals(CarPoolDetailActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("总车辆数：3辆，入场车辆数：1辆"));

        host.acts("click:delete", "tap:OK");
        // Deleting one of P1's three cars brings the pool back to two.
        assertEquals(2, State.filter(state.poolPlates, "cardPoolId", "9201").size());
    }

    @Test
    public void aCarInTheParkIsLockedAndUnlocked() throws Exception {
        logInAndOpen("/LockCar/Lock");
        assertEquals(LockCarActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙A12345"));
        assertTrue(Launcher.texts().contains("Garden Court"));

        host.acts("click:lock_view");
        // In the stored car, a type of "1" means locked and "0" means unlocked, and each click
        // switches between them.
        assertEquals("1", State.text(car("浙A12345"), "type"));
        assertTrue(host.toasts.toString(), host.toasts.contains("Locked"));
        assertTrue(Launcher.texts().contains("Unlock"));

        host.acts("click:lock_view");
        assertEquals("0", State.text(car("浙A12345"), "type"));
        // Locking and unlocking one car must leave the user's other car in place.
        assertNotNull(car("浙B54321"));
    }
}
