/*
 * Drives the house screens end to end under Robolectric. Each test writes users and houses
 * straight into the server's shared State, logs in through Launcher, and plays clicks and typing.
 * It then checks both the widgets shown and the records the server changed. newUser and addHouse
 * must run before logIn so the app fetches those records as server data. tapRow and findText walk
 * the top activity's view tree to act on list rows by their text, and every action is followed by
 * Launcher.settle so requests and activity starts finish before the assertions read their outcome.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.module.house.HouseAddActivity;
import com.syvofen.tenet.module.house.SwitchCMUActivity;
import com.syvofen.tenet.module.house.code.HouseCodeActivity;
import com.syvofen.tenet.module.house2.activity.House2MainActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/** The house jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class HouseTest {

    /**
     * A new Launcher per test, because JUnit builds a new HouseTest instance for each test method,
     * so the activity stack and toast list start empty every time.
     */
    private final Launcher host = new Launcher();
    /**
     * The very State object the running server answers from, so records added or edited here are
     * what the app receives on its next request.
     */
    private final State state = HostRunner.server().state();

    /** A user of its own with no house and no current estate. */
    private JsonObject newUser(String mobile) {
        // Copies the seeded user with mobile 13800000001 so the new record has every field the
        // server reads. It then gives the copy a fresh ruid, the mobile passed in and an empty
        // punitId. deepCopy leaves the seeded record untouched, and no houses are copied, so the
        // new user owns none.
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        user.addProperty("ruid", state.newId());
        user.addProperty("mobile", mobile);
        user.addProperty("punitId", "");
        // Only once the record is in state.users can a login with this mobile find it.
        state.users.add(user);
        return user;
    }

    /**
     * Appends one house record linking the user's ruid to an estate (punitId), building (buId) and
     * room (burId). It does not touch the user's punitId, so callers set that themselves when the
     * house should be the current estate.
     */
    private void addHouse(JsonObject user, String punitId, String buId, String burId) {
        JsonObject house = new JsonObject();
        house.addProperty("id", state.newId());
        house.addProperty("ruid", State.text(user, "ruid"));
        house.addProperty("punitId", punitId);
        house.addProperty("buId", buId);
        house.addProperty("burId", burId);
        house.addProperty("type", "1");
        state.houses.add(house);
    }

    /** Taps the list row showing the text, as a finger would. */
    private void tapRow(String text) {
        // Finds the shown TextView with exactly this text, then climbs parents until its parent is
        // a RecyclerView or ListView; that child is the row. The text must sit inside a list:
        // otherwise the climb reaches the window root, whose parent is no View, and the cast
        // throws.
        View view = findText(host.top().controller.get().getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, view);
        View row = view;
        ViewParent parent = row.getParent();
        while (!(parent instanceof RecyclerView) && !(parent instanceof ListView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        // A ListView row is clicked through performItemClick with its position and adapter id so
        // the list's OnItemClickListener fires; a RecyclerView row relies on its own click
        // listener.
        if (parent instanceof ListView) {
            ListView list = (ListView) parent;
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        // Settling here lets any screen the click started or finished be followed before the
        // caller asserts on topClass or the shown texts.
        host.settle();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose whole text
     * equals the given one. Hidden subtrees are skipped. Unlike Launcher's own text search, it
     * ignores size and position and looks only at the one window passed in.
     */
    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    private List<JsonObject> housesOf(JsonObject user) {
        return state.housesOf(State.text(user, "ruid"));
    }

    /**
     * Walks the whole add flow for a user with no house: the prompt, then city, estate, building
     * and room pickers, then commit.
     */
    @Test
    public void addHouseThroughThePickersMakesItTheCurrentEstate() throws Exception {
        JsonObject user = newUser("13800000801");
        host.logIn(State.text(user, "mobile"));
        // no house yet: the estate switch asks to add one first
        host.acts("click:switchPunitLayout", "click:btn_selectPositive");
        assertEquals(HouseAddActivity.class, host.topClass());

        // Committing before any pick must give the city validation message, which settle has
        // recorded in host.toasts.
        host.acts("click:commit");
        assertTrue(host.toasts.contains("Please choose a city"));
        host.acts("click:cityLayout");
        tapRow("杭州");
        assertEquals("杭州", host.shownText(R.id.city));

        host.acts("click:residentialLayout");
        // the city's estates only
        assertNotNull(findText(host.top().controller.get().getWindow().getDecorView(), "Garden Court"));
        assertEquals(null, findText(host.top().controller.get().getWindow().getDecorView(), "Capital Court"));
        // Typing into the filter narrows the estate list first, so the tap goes to a row of the
        // filtered adapter.
        host.acts("type:filter_edit=Lakeside");
        tapRow("Lakeside Homes");
        host.acts("click:buildingLayout");
        tapRow("Building 2");
        host.acts("click:roomNoLayout");
        tapRow("301");
        assertEquals("301", host.shownText(R.id.roomNo));

        host.acts("click:commit");
        // After commit the server holds exactly one house for this user, carrying the room id of
        // the picked row, and the user's current estate and App's login user both follow it.
        assertEquals(1, housesOf(user).size());
        assertEquals("514", State.text(housesOf(user).get(0), "burId"));
        // the first house becomes the current estate, here and on the server
        assertEquals("202", State.text(user, "punitId"));
        assertEquals("Lakeside Homes", App.getInstance().getLoginUser().getPunitName());
        assertEquals(MainActivity.class, host.topClass());
    }

    @Test
    public void aHouseCannotBeAddedTwice() throws Exception {
        // Seeds a house that is already current, then picks the first entry of each list, relying
        // on those first entries matching the seeded ids. The commit must be refused with the
        // server's duplicate message, add no record and leave the add screen on top.
        JsonObject user = newUser("13800000802");
        addHouse(user, "203", "321", "521");
        // With a current estate the switch opens the estate list, so its add button id_add_tv is
        // clicked rather than the no-house prompt's positive button.
        user.addProperty("punitId", "203");
        host.logIn(State.text(user, "mobile"));
        host.acts("click:switchPunitLayout", "click:id_add_tv", "click:cityLayout", "click:hot_city_item",
                "click:residentialLayout", "click:residential_item", "click:buildingLayout", "click:choice_item",
                "click:roomNoLayout", "click:choice_item", "click:commit");
        // The collected toasts serve as the failure message, so a failing run shows what was shown
        // instead.
        assertTrue(host.toasts.toString(), host.toasts.contains("您已添加过该房屋"));
        assertEquals(1, housesOf(user).size());
        assertEquals(HouseAddActivity.class, host.topClass());
    }

    @Test
    public void citySelectorFindsACityByPinyin() throws Exception {
        JsonObject user = newUser("13800000803");
        host.logIn(State.text(user, "mobile"));
        // Typing the letters sh into the city filter must hide 北京 and keep 上海 in the list.
        host.acts("click:switchPunitLayout", "click:btn_selectPositive", "click:cityLayout", "type:filter_edit=sh");
        assertEquals(null, findText(host.top().controller.get().getWindow().getDecorView(), "北京"));
        tapRow("上海");
        assertEquals(HouseAddActivity.class, host.topClass());
        assertEquals("上海", host.shownText(R.id.city));
        // cityId is read straight from the activity's field: the id the add screen keeps for the
        // picked city.
        assertEquals("310100", ((HouseAddActivity) host.top().controller.get()).cityId);
    }

    @Test
    public void switchEstateMakesTheChosenOneCurrent() throws Exception {
        JsonObject user = newUser("13800000804");
        addHouse(user, "201", "301", "502");
        addHouse(user, "202", "311", "511");
        user.addProperty("punitId", "201");
        host.logIn(State.text(user, "mobile"));
        host.acts("click:switchPunitLayout");
        assertEquals(SwitchCMUActivity.class, host.topClass());
        assertEquals("Garden Court", host.shownText(R.id.now_house_name));
        tapRow("Lakeside Homes");
        assertEquals("202", State.text(user, "punitId"));
        assertEquals("202", App.getInstance().getLoginUser().getPunitId());
        assertEquals("LH202", App.getInstance().getLoginUser().getUnitKey());
        assertEquals(MainActivity.class, host.topClass());
    }

    @Test
    public void houseDoorCodeIsSetFromTheCardAndTakesSixDigits() throws Exception {
        JsonObject user = newUser("13800000805");
        addHouse(user, "201", "301", "502");
        user.addProperty("punitId", "201");
        host.logIn(State.text(user, "mobile"));
        // the estate has opened door passwords and the house has no code yet: the card's dialog
        // offers to set one
        host.open("/House2/Main");
        host.acts("tap:Door password", "tap:设置家庭密码");
        assertEquals(HouseCodeActivity.class, host.topClass());

        // A six-character code with letters is refused with a toast, and the server record's
        // houseCode stays empty.
        host.acts("type:edt=12ab56");
        assertTrue(host.toasts.toString(), host.toasts.contains("请输入6位数字密码"));
        assertEquals("", State.text(housesOf(user).get(0), "houseCode"));

        // Six digits are saved: the server record holds the code and the editor closes back to the
        // card.
        host.acts("type:edt=135790");
        assertTrue(host.toasts.contains("修改成功"));
        assertEquals("135790", State.text(housesOf(user).get(0), "houseCode"));
        assertEquals(House2MainActivity.class, host.topClass());
        // the card takes the editor's result: its dialog shows the new code
        host.acts("tap:Door password");
        // Launcher.texts reads every window, so the dialog's text is found whichever window holds
        // it; all texts form the failure message.
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("*135790#"));
    }

    /** The phone's contacts, as the host's contacts provider serves them. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports the provider as loaded, so the resolver hands queries to it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with the same two rows, and the column names are whatever projection
         * the caller passes. Each row has four values, so the projection must name four columns in
         * the order the screen reads them; MatrixCursor.addRow rejects a row of another length.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Amy Li", "amy", 1, "139 0000 0001"});
            cursor.addRow(new Object[]{"Bob Wang", "bob", 2, "139 0000 0002"});
            return cursor;
        }

        /**
         * Only query serves data; the other operations change nothing and answer null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Registers Contacts under the contacts authority so the address book reads these two rows,
     * then boots straight into the screen's route past the privacy consent.
     */
    @Test
    public void addressBookReturnsThePickedContact() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Launcher.agreed();
        host.boot("/House/AddressBook", "");
        Activity book = host.top().controller.get();
        host.acts("type:filter_edit=Bob");
        assertEquals(null, findText(book.getWindow().getDecorView(), "Amy Li"));
        // Clicking the row container picks the one contact left after the filter; the screen sets
        // result code 1002 with a HouseMember extra and finishes.
        host.acts("click:container");
        assertEquals(1002, shadowOf(book).getResultCode());
        HouseMember picked = (HouseMember) shadowOf(book).getResultIntent().getSerializableExtra("addressBook");
        assertEquals("Bob Wang", picked.getRealName());
        // The provider's value 139 0000 0002 comes back as 13900000002, with its spaces removed.
        assertEquals("13900000002", picked.getMobile());
        // Launcher.follow drops finishing or destroyed activities from its stack during settle, so
        // the book's absence there shows it finished.
        assertFalse(host.stack.stream().anyMatch(screen -> screen.controller.get() == book));
    }
}
