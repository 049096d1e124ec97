package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.property.activity.workOrder.WorkOrderCommitResultActivity;
import com.syvofen.tenet.module.worklist.JobFeeDetailsActivity;
import com.syvofen.tenet.module.worklist.WorkDetailActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The work order jobs (report a repair, records, job detail, fees), each from the program's start. */
@RunWith(HostRunner.class)
public class WorkOrderTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    @Test
    public void reportingARepairAddsAJobForTheHouse() throws Exception {
        host.logIn("13800000001");
        host.open("/WorkOrder/Edit", null, null);
        host.acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("内容不能为空"));

        host.acts("type:content=Bathroom window will not close", "click:commit");
        assertEquals(WorkOrderCommitResultActivity.class, host.topClass());
        JsonObject job = State.find(state.jobs, "content", "Bathroom window will not close");
        assertEquals("10001", State.text(job, "ruid"));
        assertEquals("501", State.text(job, "burId"));
        assertEquals("submitted", State.text(job, "state"));
    }

    @Test
    public void aRecordOpensItsDetailWhereItIsWithdrawn() throws Exception {
        host.logIn("13800000001");
        host.open("/WorkOrder/List", null, null);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Public lighting"));
        host.acts("tap:Public lighting");
        assertEquals(WorkDetailActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("J9193"));

        host.acts("click:bt_op");
        assertTrue(host.toasts.toString(), host.toasts.contains("已撤销"));
        assertEquals("cancelled", State.text(State.find(state.jobs, "id", "9193"), "state"));
    }

    @Test
    public void jobListShowsTheFeesAndTheirDetails() throws Exception {
        host.logIn("13800000001");
        host.open("/WorkOrder/JobList", null, null);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("J9192"));
        assertTrue(Launcher.texts().contains("30.00"));

        host.open("/WorkOrder/FeeDetail", "jobId", "9192");
        assertEquals(JobFeeDetailsActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("¥30.00"));
        assertTrue(Launcher.texts().contains("已支付"));
    }

    @Test
    public void anUnpaidJobFeeBlocksANewRepairUntilPaid() throws Exception {
        host.logIn("13800000002");
        host.open("/WorkOrder/Edit", null, null);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("去支付(￥40.00)"));
        host.acts("tap:去支付(￥40.00)");
        assertEquals(WorkDetailActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("¥40.00"));
        assertEquals("0", State.text(State.find(state.fees, "jobId", "9191"), "paid"));
    }
}
