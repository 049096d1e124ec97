/*
 * Walks the estate's property-service screens as a copy of the second seeded user, and checks the
 * lists, read counts, shop filtering, team list and quarterly evaluation against the server State.
 * assertShown compares whole texts of the top screen only, where PropertyFeeTest matches
 * substrings. findShown searches every window root WindowManagerGlobal holds, so it also reaches
 * views outside the top activity's own layout.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.house.HouseLifeInfo;
import com.syvofen.tenet.module.property.activity.life.LifeDetailActivity;
import com.syvofen.tenet.module.property.activity.team.ServiceTeamListActivity;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The property-service jobs, each from the program's start as a user goes through them. */
@RunWith(HostRunner.class)
public class PropertyServiceTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();
    private String ruid;

    /** A user of its own, a copy of Bob with his house, logged in, on the home screen. */
    private void loggedIn(String mobile) throws Exception {
        ruid = Launcher.copyUser(state, "13800000002", mobile);
        host.logIn(mobile);
    }

    private void assertShown(String... texts) throws Exception {
        // the screen on top only: the home screen below shows recommendations too
        List<String> shown = host.topTexts();
        for (String text : texts) {
            // Exact match: the phrase inside a longer text does not count.
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    @Test
    public void listScreensShowTheEstatesContent() throws Exception {
        loggedIn("13800000261");
        host.acts("route:/Property/ContactList");
        assertShown("Property office", "0571-80000001", "Suggestion box");
        host.acts("route:/Property/EventList");
        // The ended event is listed here, though the home screen leaves it out.
        assertShown("Summer garden party", "Spring cleaning day");
        host.acts("route:/Property/NewsList");
        assertShown("New bicycle shelter opened", "Garden Court wins the green estate award");
        host.acts("route:/Property/RecommendList");
        assertShown("Fresh vegetables delivered daily", "Dry cleaning at the gate");
        host.acts("route:/Property/HonorList");
        assertShown("Service stars of June");
        // the service page has nothing open yet: each entry says so
        host.acts("route:/Property/Service", "click:key");
        assertTrue(host.toasts.toString(), host.toasts.contains("请联系物业开通"));
    }

    @Test
    public void anEventOpensItsPageAndCountsTheRead() throws Exception {
        loggedIn("13800000262");
        // The read count is taken first, so the tap must raise it by exactly one.
        int before = State.find(state.events, "id", "9121").get("readCount").getAsInt();
        // latest ending first: the garden party
        host.acts("route:/Property/EventList", "tap:Summer garden party");
        assertEquals(before + 1, State.find(state.events, "id", "9121").get("readCount").getAsInt());
        // Passes either when the web screen opened with the event's url or when the router logged
        // the /Web/Ex request.
        if (host.topClass() == WebViewExActivity.class) {
            assertTrue(host.top().intent.getStringExtra("url").contains("event?id=9121"));
        } else {
            assertTrue(host.routerLog.toString(), host.routerLog.stream().anyMatch(line -> line.contains("/Web/Ex")));
        }
    }

    @Test
    public void lifeDetailListsTheShopsOfTheItemOnly() throws Exception {
        loggedIn("13800000263");
        // as the description page's life menu opens an item
        HouseLifeInfo.Item laundry = new HouseLifeInfo.Item();
        laundry.setId(9171);
        laundry.setName("Laundry");
        // navigation is given the top activity as its context, and settle then waits for the
        // screen and its data.
        ARouter.getInstance().build("/Property/LifeDetail").withSerializable("data", laundry)
                .navigation(host.top().controller.get());
        host.settle();
        assertEquals(LifeDetailActivity.class, host.topClass());
        assertShown("Sunny Laundry", "Shop 3, Garden Court");
        assertFalse(Launcher.texts().contains("Fresh Corner"));
    }

    @Test
    public void serviceTeamShowsTheHousekeeperAndTheTeam() throws Exception {
        loggedIn("13800000264");
        host.acts("route:/Property/ServiceTeamList");
        assertEquals(ServiceTeamListActivity.class, host.topClass());
        assertShown("Wang Wei", "Li Na");
    }

    @Test
    public void theServiceEvaluationIsAnsweredWithStarsOnce() throws Exception {
        loggedIn("13800000265");
        // The entry is tapped by its text on the home screen.
        host.acts("tap:Rate our service");
        assertShown("How satisfied are you with our service this quarter?");

        // no stars: the server refuses and nothing is stored
        host.acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择评分"));
        assertTrue(State.filter(state.evaluationAnswers, "ruid", ruid).isEmpty());

        ((com.syvofen.tenet.view.RatingBar) findShown(R.id.score)).setCount(4);
        host.acts("type:content=Quick repairs, thanks", "click:commit");
        List<JsonObject> answers = State.filter(state.evaluationAnswers, "ruid", ruid);
        assertEquals(1, answers.size());
        // The stored level equals the star count set above.
        assertEquals(4, answers.get(0).get("level").getAsInt());
        assertEquals("Quick repairs, thanks", State.text(answers.get(0), "content"));
        // answered: the entry is gone
        assertFalse(Launcher.texts().contains("Rate our service"));
    }

    private View findShown(int id) throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        // The roots are copied into a new list, so the loop does not walk the live list.
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            View view = ((View) root).findViewById(id);
            // isShown skips a view that is hidden itself or has a hidden ancestor.
            if (view != null && view.isShown()) {
                return view;
            }
        }
        // Fails the test with the message when no shown view has the id; the return after it is
        // never reached.
        assertNotNull("no view shown with that id", null);
        return null;
    }
}
