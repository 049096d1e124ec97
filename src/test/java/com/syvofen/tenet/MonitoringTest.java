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
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.article.QRCodeActivity;
import com.syvofen.tenet.module.monitoring.activity.MonitoringWebPlayActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Monitoring video and goods release jobs, each from the program's start. */
@RunWith(HostRunner.class)
public class MonitoringTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    private void loggedIn(String mobile) throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
    }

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

    private void focused(String id, String text) {
        android.app.Activity activity = host.top().controller.get();
        TextView field = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        field.requestFocus();
        field.setText(text);
        host.settle();
    }

    @Test
    public void theEstatesCamerasAreListedAndOnePlays() throws Exception {
        loggedIn("13800000001");
        open("/Monitoring/List", null, null);
        assertTrue(shownTexts().toString(), shownTexts().contains("Main gate camera"));
        assertTrue(shownTexts().contains("Car park camera"));
        assertFalse(shownTexts().contains("Lakeside gate camera"));

        acts("click:play");
        assertEquals(MonitoringWebPlayActivity.class, top());
        String url = ((MonitoringWebPlayActivity) host.top().controller.get()).playUrl;
        assertTrue(url, url.endsWith("/files/live_9301.html"));
        assertTrue(state.files.containsKey("live_9301.html"));
    }

    @Test
    public void aGoodsReleaseIsAppliedForWithItemsDateAndHouse() throws Exception {
        loggedIn("13800000001");
        open("/Article/Add2", null, null);
        acts("tap:提交");
        assertTrue(host.toasts.toString(), host.toasts.contains("请填写第1项物品的名称"));

        // a user taps each field first: the rows read what is typed while the field has focus
        focused("et_content", "Wardrobe");
        focused("et_count", "2");
        acts("tap:提交");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择搬运日期"));
        acts("click:time_layout", "tap:确定", "tap:提交");
        // (it then opens /Article/List through the router's own context, the first test's application)
        assertTrue(host.toasts.toString(), host.toasts.contains("提交成功"));
        JsonObject release = state.itemsReleases.get(state.itemsReleases.size() - 1).getAsJsonObject();
        assertEquals("10001", State.text(release, "ruid"));
        assertEquals("501", State.text(release, "burId"));
        assertTrue(release.toString(), release.get("items").toString().contains("Wardrobe"));
    }

    @Test
    public void releasesAreListedWithTheirStateAndDetail() throws Exception {
        loggedIn("13800000001");
        open("/Article/List", null, null);
        assertTrue(shownTexts().toString(), shownTexts().contains("已放行"));
        assertTrue(shownTexts().contains("待业主核对"));

        acts("tap:Pass QR code");
        assertEquals(QRCodeActivity.class, top());
        assertTrue(((QRCodeActivity) host.top().controller.get()).qrCode.contains("9401"));

        open("/Article/Detail", "id", "9401");
        assertTrue(shownTexts().toString(), shownTexts().contains("Sofa"));
    }

    @Test
    public void theOwnerVerifiesAnApplicationForTheRoom() throws Exception {
        loggedIn("13800000001");
        open("/Article/Verify", "id", "9402");
        acts("click:bt_pass", "click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("已完成审核手续"));
        assertEquals(2, State.find(state.itemsReleases, "id", "9402").get("curNode").getAsInt());

        // an application is checked once
        open("/Article/Verify", "id", "9402");
        acts("click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("您无权核对该申请"));
    }
}
