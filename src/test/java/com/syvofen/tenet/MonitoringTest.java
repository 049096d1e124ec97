/*
 * Logs in as the seeded user and walks the camera list and goods-release screens, checking the
 * shown text and the server State those screens change. Screens are opened by route with
 * host.open, and acts steps click view ids, tap shown text or type into fields. The release tests
 * read and write state.itemsReleases, and each test uses its own release id.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.article.QRCodeActivity;
import com.syvofen.tenet.module.monitoring.activity.MonitoringWebPlayActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** Monitoring video and goods release jobs, each from the program's start. */
@RunWith(HostRunner.class)
public class MonitoringTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    @Test
    public void theEstatesCamerasAreListedAndOnePlays() throws Exception {
        host.logIn("13800000001");
        // The null key and value open the route with no extra.
        host.open("/Monitoring/List", null, null);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Main gate camera"));
        assertTrue(Launcher.texts().contains("Car park camera"));
        assertFalse(Launcher.texts().contains("Lakeside gate camera"));

        host.acts("click:play");
        assertEquals(MonitoringWebPlayActivity.class, host.topClass());
        String url = ((MonitoringWebPlayActivity) host.top().controller.get()).playUrl;
        // The play url ends in a page file for camera 9301, and the server holds that file in
        // state.files.
        assertTrue(url, url.endsWith("/files/live_9301.html"));
        assertTrue(state.files.containsKey("live_9301.html"));
    }

    @Test
    public void aGoodsReleaseIsAppliedForWithItemsDateAndHouse() throws Exception {
        host.logIn("13800000001");
        host.open("/Article/Add2", null, null);
        // The first submit, on an empty form, stops at the first item's name check.
        host.acts("tap:提交");
        assertTrue(host.toasts.toString(), host.toasts.contains("请填写第1项物品的名称"));

        // the rows read what is typed while the field has focus, which typing gives
        host.acts("type:et_content=Wardrobe", "type:et_count=2", "tap:提交");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择搬运日期"));
        // Opening the date picker and confirming its preset date fills in the date, so the third
        // submit goes through.
        host.acts("click:time_layout", "tap:确定", "tap:提交");
        // (it then opens /Article/List through the router's own context, the first test's application)
        assertTrue(host.toasts.toString(), host.toasts.contains("提交成功"));
        // The newest release is the last one added; it carries the user's ruid 10001 and house
        // burId 501.
        JsonObject release = state.itemsReleases.get(state.itemsReleases.size() - 1).getAsJsonObject();
        assertEquals("10001", State.text(release, "ruid"));
        assertEquals("501", State.text(release, "burId"));
        assertTrue(release.toString(), release.get("items").toString().contains("Wardrobe"));
    }

    @Test
    public void releasesAreListedWithTheirStateAndDetail() throws Exception {
        host.logIn("13800000001");
        host.open("/Article/List", null, null);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("已放行"));
        assertTrue(Launcher.texts().contains("待业主核对"));

        host.acts("tap:Pass QR code");
        assertEquals(QRCodeActivity.class, host.topClass());
        assertTrue(((QRCodeActivity) host.top().controller.get()).qrCode.contains("9401"));

        host.open("/Article/Detail", "id", "9401");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Sofa"));
    }

    @Test
    public void theOwnerVerifiesAnApplicationForTheRoom() throws Exception {
        host.logIn("13800000001");
        host.open("/Article/Verify", "id", "9402");
        // bt_pass chooses approval before bt_commit sends it.
        host.acts("click:bt_pass", "click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("已完成审核手续"));
        // curNode moves to 2 once the owner has checked the application.
        assertEquals(2, State.find(state.itemsReleases, "id", "9402").get("curNode").getAsInt());

        // an application is checked once
        host.open("/Article/Verify", "id", "9402");
        // A second commit on the same application is refused by the server.
        host.acts("click:bt_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("您无权核对该申请"));
    }
}
