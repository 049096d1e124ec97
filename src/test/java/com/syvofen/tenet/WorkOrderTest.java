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
import com.syvofen.tenet.module.property.activity.workOrder.WorkOrderCommitResultActivity;
import com.syvofen.tenet.module.worklist.JobFeeDetailsActivity;
import com.syvofen.tenet.module.worklist.WorkDetailActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The work order jobs (report a repair, records, job detail, fees), each from the program's start. */
@RunWith(HostRunner.class)
public class WorkOrderTest {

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

    @Test
    public void reportingARepairAddsAJobForTheHouse() throws Exception {
        loggedIn("13800000001");
        open("/WorkOrder/Edit", null, null);
        acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("内容不能为空"));

        acts("type:content=Bathroom window will not close", "click:commit");
        assertEquals(WorkOrderCommitResultActivity.class, top());
        JsonObject job = State.find(state.jobs, "content", "Bathroom window will not close");
        assertEquals("10001", State.text(job, "ruid"));
        assertEquals("501", State.text(job, "burId"));
        assertEquals("submitted", State.text(job, "state"));
    }

    @Test
    public void aRecordOpensItsDetailWhereItIsWithdrawn() throws Exception {
        loggedIn("13800000001");
        open("/WorkOrder/List", null, null);
        assertTrue(shownTexts().toString(), shownTexts().contains("Public lighting"));
        acts("tap:Public lighting");
        assertEquals(WorkDetailActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("J9193"));

        acts("click:bt_op");
        assertTrue(host.toasts.toString(), host.toasts.contains("已撤销"));
        assertEquals("cancelled", State.text(State.find(state.jobs, "id", "9193"), "state"));
    }

    @Test
    public void jobListShowsTheFeesAndTheirDetails() throws Exception {
        loggedIn("13800000001");
        open("/WorkOrder/JobList", null, null);
        assertTrue(shownTexts().toString(), shownTexts().contains("J9192"));
        assertTrue(shownTexts().contains("30.00"));

        open("/WorkOrder/FeeDetail", "jobId", "9192");
        assertEquals(JobFeeDetailsActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("¥30.00"));
        assertTrue(shownTexts().contains("已支付"));
    }

    @Test
    public void anUnpaidJobFeeBlocksANewRepairUntilPaid() throws Exception {
        loggedIn("13800000002");
        open("/WorkOrder/Edit", null, null);
        assertTrue(shownTexts().toString(), shownTexts().contains("去支付(￥40.00)"));
        acts("tap:去支付(￥40.00)");
        assertEquals(WorkDetailActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("¥40.00"));
        assertEquals("0", State.text(State.find(state.fees, "jobId", "9191"), "paid"));
    }
}
