/*
 * Robolectric tests of the work order screens, each logging in and opening a route through
 * Launcher, then checking both the screen and the server's State. The jobs and fees lists are
 * searched with State.find and read with State.text, so a server-side change shows up as a changed
 * field. Most tests use the seeded users 13800000001 (ruid 10001) and 13800000002 (ruid 10002) and
 * the seeded jobs 9191, 9192 and 9193 directly. Some of them change that shared data, as when job
 * 9193 is withdrawn. The rating test works on a copied user and a copied job, so the seeded job
 * 9192 keeps its state.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.property.activity.workOrder.WorkOrderCommitResultActivity;
import com.syvofen.tenet.module.worklist.JobChargingActivity;
import com.syvofen.tenet.module.worklist.JobFeeDetailsActivity;
import com.syvofen.tenet.module.worklist.WorkDetailActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** The work order jobs (report a repair, records, job detail, fees), each from the program's start. */
@RunWith(HostRunner.class)
public class WorkOrderTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    @Test
    public void reportingARepairAddsAJobForTheHouse() throws Exception {
        host.logIn("13800000001");
        // The two nulls mean the route is opened with no extra.
        host.open("/WorkOrder/Edit", null, null);
        host.acts("click:commit");
        // Committing with empty content must be refused with the content-must-not-be-empty toast,
        // and no job is added.
        assertTrue(host.toasts.toString(), host.toasts.contains("内容不能为空"));

        host.acts("type:content=Bathroom window will not close", "click:commit");
        assertEquals(WorkOrderCommitResultActivity.class, host.topClass());
        // The job is found by its content text, so this text must be unique among the jobs.
        JsonObject job = State.find(state.jobs, "content", "Bathroom window will not close");
        // The server takes ruid 10001 and burId 501 from the logged-in seeded user, since the form
        // sends only the content.
        assertEquals("10001", State.text(job, "ruid"));
        assertEquals("501", State.text(job, "burId"));
        assertEquals("submitted", State.text(job, "state"));

        // confirm opens the repair records and closes the result page
        android.app.Activity result = host.top().controller.get();
        host.acts("tap:OK");
        assertEquals(com.syvofen.tenet.module.worklist.CmpRepRecordActivity.class, host.topClass());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRecordOpensItsDetailWhereItIsWithdrawn() throws Exception {
        host.logIn("13800000001");
        host.open("/WorkOrder/List", null, null);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Public lighting"));
        // Tapping the record's visible title opens its detail. The job number is J followed by the
        // id, so 9193 reads as J9193.
        host.acts("tap:Public lighting");
        assertEquals(WorkDetailActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("J9193"));

        host.acts("click:bt_op");
        // The withdrawn toast must appear, and the server must mark job 9193 cancelled. This
        // changes the shared seeded job.
        assertTrue(host.toasts.toString(), host.toasts.contains("已撤销"));
        assertEquals("cancelled", State.text(State.find(state.jobs, "id", "9193"), "state"));
        // the timeline reads each node's time as epoch seconds as it is drawn
        host.draw();
    }

    @Test
    public void jobListShowsTheFeesAndTheirDetails() throws Exception {
        host.logIn("13800000001");
        host.open("/WorkOrder/JobList", null, null);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("J9192"));
        // The job list shows the fee as a bare amount, 30.00, while the detail below prefixes it
        // with the yen sign.
        assertTrue(Launcher.texts().contains("30.00"));

        host.open("/WorkOrder/FeeDetail", "jobId", "9192");
        assertEquals(JobFeeDetailsActivity.class, host.topClass());
        // This is the half-width ¥ sign, while the pay button in the next test uses the full-width
        // ￥. Each must match the screen character for character.
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("¥30.00"));
        // The fee of job 9192 is seeded as paid.
        assertTrue(Launcher.texts().contains("已支付"));
    }

    @Test
    public void anUnpaidJobFeeBlocksANewRepairUntilPaid() throws Exception {
        host.logIn("13800000002");
        host.open("/WorkOrder/Edit", null, null);
        // For user 13800000002, the unpaid 40.00 fee on job 9191 replaces the repair form with a
        // pay button that names the amount.
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("去支付(￥40.00)"));
        host.acts("tap:去支付(￥40.00)");
        assertEquals(WorkDetailActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("¥40.00"));
        // Opening the job only shows the fee; it stays unpaid, with paid still "0".
        assertEquals("0", State.text(State.find(state.fees, "jobId", "9191"), "paid"));
    }

    @Test
    public void theJobDetailOpensThePaymentPageOfItsUnpaidFee() throws Exception {
        host.logIn("13800000002");
        host.open("/WorkOrder/JobDetail", "jobId", "9191");
        // a fee to pay and a rating to give: the button offers both
        host.acts("click:bt_op", "tap:缴费");
        assertEquals(JobChargingActivity.class, host.topClass());
        String url = shadowOf(((JobChargingActivity) host.top().controller.get()).mWebView).getLastLoadedUrl();
        // The payment URL carries the job id and the payer's ruid, so job 9191 for user
        // 13800000002 gives jobId=9191&ruid=10002.
        assertEquals(HostRunner.server().url() + "/pages/pay/job?jobId=9191&ruid=10002", url);
        // The payment page is fetched for real and must answer HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        assertEquals("0", State.text(State.find(state.fees, "jobId", "9191"), "paid"));
    }

    @Test
    public void aFinishedJobIsRatedOnceAndItsDetailShowsTheRating() throws Exception {
        // copyUser returns the new user's ruid, and the copied job is reassigned to that ruid
        // below.
        String ruid = Launcher.copyUser(state, "13800000001", "13800000701");
        // A deep copy leaves seeded job 9192 untouched. Only the copy gets a new id, job number
        // and owner.
        JsonObject job = State.find(state.jobs, "id", "9192").deepCopy();
        String id = state.newId();
        job.addProperty("id", id);
        // The number follows the seeded pattern of J plus the id.
        job.addProperty("jobNo", "J" + id);
        job.addProperty("ruid", ruid);
        // The same object is added to the server's list, so the server's later updates can be read
        // straight from job.
        state.jobs.add(job);
        host.logIn("13800000701");
        // the job opened twice, e.g. from the list and again from its push
        host.open("/WorkOrder/JobDetail", "jobId", id);
        host.open("/WorkOrder/JobDetail", "jobId", id);

        host.acts("click:bt_op", "type:repair_edit=Quick and tidy work");
        // the fourth star
        View stars = ShadowDialog.getLatestDialog().findViewById(R.id.rc_rating);
        long now = SystemClock.uptimeMillis();
        // The down and up events at one point, 50 ms apart, make a tap. The x of 340 px must land
        // on the fourth star, as the level asserted below shows.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 340, 40, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 340, 40, 0));
        host.acts("click:bt_home_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("已评价"));
        // The server changes the same object added above, which is why state, level and comment
        // are read from job.
        assertEquals("evaluated", State.text(job, "state"));
        assertEquals("4", State.text(job, "level"));
        assertEquals("Quick and tidy work", State.text(job, "comment"));
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Quick and tidy work"));
        // The detail shows the level as 4星.
        assertTrue(Launcher.texts().contains("4星"));
        host.draw();

        // the screen below still offers a rating; the server takes only one
        host.acts("back", "click:bt_op", "click:bt_home_commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("工单已评价"));
        assertEquals("4", State.text(job, "level"));
    }
}
