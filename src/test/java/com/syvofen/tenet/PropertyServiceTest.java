package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.house.HouseLifeInfo;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.property.activity.life.LifeDetailActivity;
import com.syvofen.tenet.module.property.activity.team.ServiceTeamListActivity;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The property-service jobs (issue 16), each from the program's start as a user goes through them. */
@RunWith(HostRunner.class)
public class PropertyServiceTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();
    private String ruid;

    /** A user of its own, a copy of Bob with his house, logged in, on the home screen. */
    private void loggedIn(String mobile) throws Exception {
        JsonObject seeded = state.userByMobile("13800000002");
        JsonObject user = seeded.deepCopy();
        ruid = state.newId();
        user.addProperty("ruid", ruid);
        user.addProperty("mobile", mobile);
        state.users.add(user);
        for (JsonObject house : State.filter(state.houses, "ruid", State.text(seeded, "ruid"))) {
            JsonObject copy = house.deepCopy();
            copy.addProperty("id", state.newId());
            copy.addProperty("ruid", ruid);
            state.houses.add(copy);
        }
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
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

    /** Every text shown in the app's windows. */
    private List<String> screen() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<String> texts = new ArrayList<>();
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            collect((View) root, texts);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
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

    private void assertShown(String... texts) throws Exception {
        List<String> shown = screen();
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    @Test
    public void listScreensShowTheEstatesContent() throws Exception {
        loggedIn("13800000261");
        acts("route:/Property/ContactList");
        assertShown("Property office", "0571-80000001", "Suggestion box");
        acts("route:/Property/EventList");
        assertShown("Summer garden party", "Spring cleaning day");
        acts("route:/Property/NewsList");
        assertShown("New bicycle shelter opened", "Garden Court wins the green estate award");
        acts("route:/Property/RecommendList");
        assertShown("Fresh vegetables delivered daily", "Dry cleaning at the gate");
        acts("route:/Property/HonorList");
        assertShown("Service stars of June");
        // the service page has nothing open yet: each entry says so
        acts("route:/Property/Service", "click:key");
        assertTrue(host.toasts.toString(), host.toasts.contains("请联系物业开通"));
    }

    @Test
    public void anEventOpensItsPageAndCountsTheRead() throws Exception {
        loggedIn("13800000262");
        int before = State.find(state.events, "id", "9121").get("readCount").getAsInt();
        // latest ending first: the garden party
        acts("route:/Property/EventList", "click:container");
        assertEquals(before + 1, State.find(state.events, "id", "9121").get("readCount").getAsInt());
        if (top() == WebViewExActivity.class) {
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
        ARouter.getInstance().build("/Property/LifeDetail").withSerializable("data", laundry)
                .navigation(host.top().controller.get());
        host.settle();
        assertEquals(LifeDetailActivity.class, top());
        assertShown("Sunny Laundry", "Shop 3, Garden Court");
        assertFalse(screen().contains("Fresh Corner"));
    }

    @Test
    public void serviceTeamShowsTheHousekeeperAndTheTeam() throws Exception {
        loggedIn("13800000264");
        acts("route:/Property/ServiceTeamList");
        assertEquals(ServiceTeamListActivity.class, top());
        assertShown("Wang Wei", "Li Na");
    }

    @Test
    public void theServiceEvaluationIsAnsweredWithStarsOnce() throws Exception {
        loggedIn("13800000265");
        acts("tap:Rate our service");
        assertShown("How satisfied are you with our service this quarter?");

        // no stars: the server refuses and nothing is stored
        acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择评分"));
        assertTrue(State.filter(state.evaluationAnswers, "ruid", ruid).isEmpty());

        ((com.syvofen.tenet.view.RatingBar) findShown(R.id.score)).setCount(4);
        acts("type:content=Quick repairs, thanks", "click:commit");
        List<JsonObject> answers = State.filter(state.evaluationAnswers, "ruid", ruid);
        assertEquals(1, answers.size());
        assertEquals(4, answers.get(0).get("level").getAsInt());
        assertEquals("Quick repairs, thanks", State.text(answers.get(0), "content"));
        // answered: the entry is gone
        assertFalse(screen().contains("Rate our service"));
    }

    private View findShown(int id) throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            View view = ((View) root).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        assertNotNull("no view shown with that id", null);
        return null;
    }
}
