// Part of the stand-in for the app's HTTP backend: work orders (repairs and public reports). The
// estate's repair options (jobOpens), the jobs the users submitted with their progress (jobs), and
// the jobs' fees, which are the type-2 rows of the fees array (so getUnpaidFee sees them too).
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderEndpoints implements StandInServer.Endpoints {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.on("getJobOpens", true, this::getJobOpens);
        server.on("getServicepausednNotic", true, this::getServicePausedNotice);
        server.on("submitJob", true, this::submitJob);
        server.on("getCmpRepRecordeList", true, this::getCmpRepRecordeList);
        server.on("getJobListByRuid", true, this::getJobListByRuid);
        server.on("getJobDetailById", true, this::getJobDetailById);
        server.on("cancelJob", true, this::cancelJob);
        server.on("evaluateJob", true, this::evaluateJob);
        server.on("getJobFeeDetails", true, this::getJobFeeDetails);
    }

    /** punitId -> WorkOrderEditData {jjOpen, jjId, ggOpen, ggList:[{name, busiId}]} of the estate. */
    Object getJobOpens(ApiRequest r) throws ApiException {
        JsonObject opens = opensOf(r.state, r.required("punitId"));
        JsonObject data = new JsonObject();
        for (String key : new String[]{"jjOpen", "jjId", "ggOpen"}) {
            data.add(key, opens.get(key));
        }
        data.add("ggList", opens.get("ggList"));
        return data;
    }

    /** punitId, busiId -> WorkOrderServiceData: whether that repair service is paused now. */
    Object getServicePausedNotice(ApiRequest r) throws ApiException {
        JsonObject opens = opensOf(r.state, r.required("punitId"));
        String busiId = r.required("busiId");
        JsonObject data = new JsonObject();
        data.addProperty("isServicepaused", 0);
        if (opens.has("pauses")) {
            JsonObject pause = State.find(opens.getAsJsonArray("pauses"), "busiId", busiId);
            if (pause != null) {
                data.addProperty("isServicepaused", 1);
                for (String key : new String[]{"startTime", "endTime", "note", "phone"}) {
                    data.addProperty(key, State.text(pause, key));
                }
            }
        }
        return data;
    }

    /**
     * images, voice (parts); punitId, busiId, content, burId (home repairs: one of the user's rooms),
     * visitDateBegin/End (s), voiceTime: a new job, waiting to be accepted. Answers its id.
     */
    Object submitJob(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        JsonObject opens = opensOf(r.state, punitId);
        String busiId = r.required("busiId");
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            throw ApiException.fail("内容不能为空");
        }
        String busiName;
        boolean home = busiId.equals(State.text(opens, "jjId"));
        if (home) {
            if (!"1".equals(State.text(opens, "jjOpen"))) {
                throw ApiException.fail("该小区暂未开通居家报修");
            }
            busiName = State.text(opens, "jjName");
        } else {
            JsonObject service = opens.has("ggList") ? State.find(opens.getAsJsonArray("ggList"), "busiId", busiId) : null;
            if (service == null || !"1".equals(State.text(opens, "ggOpen"))) {
                throw ApiException.fail("报修类型不存在");
            }
            busiName = State.text(service, "name");
        }
        String ruid = State.text(r.user, "ruid");
        String burId = r.str("burId");
        JsonObject house = null;
        if (home || !burId.isEmpty()) {
            for (JsonObject h : r.state.housesOf(ruid)) {
                if (State.text(h, "burId").equals(burId) && State.text(h, "punitId").equals(punitId)) {
                    house = h;
                }
            }
            if (house == null) {
                throw ApiException.fail("您在该小区暂未添加住所");
            }
        }
        String id = r.state.newId();
        JsonObject job = new JsonObject();
        job.addProperty("id", id);
        job.addProperty("jobNo", "J" + id);
        job.addProperty("ruid", ruid);
        job.addProperty("punitId", punitId);
        job.addProperty("burId", burId);
        job.addProperty("busiId", busiId);
        job.addProperty("busiName", busiName);
        job.addProperty("content", content);
        job.addProperty("submitDate", State.now());
        job.addProperty("visitDateBegin", r.integer("visitDateBegin", 0));
        job.addProperty("visitDateEnd", r.integer("visitDateEnd", 0));
        JsonArray images = new JsonArray();
        for (String url : store(r, "images")) {
            images.add(url);
        }
        job.add("images", images);
        List<String> voice = store(r, "voice");
        job.addProperty("voiceUrl", voice.isEmpty() ? "" : voice.get(0));
        job.addProperty("voiceTime", r.integer("voiceTime", 0));
        job.addProperty("state", "submitted");
        job.add("process", new JsonArray());
        addNode(job, "提交工单", content, "");
        r.state.jobs.add(job);
        return id;
    }

    /** punitId, page -> the user's jobs in the estate (CmpRepRecordeBean rows), newest first. */
    Object getCmpRepRecordeList(ApiRequest r) throws ApiException {
        JsonArray rows = new JsonArray();
        for (JsonObject job : page(mine(r), r.integer("page", 1))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", State.text(job, "id"));
            row.addProperty("busiName", State.text(job, "busiName"));
            row.addProperty("content", State.text(job, "content"));
            row.addProperty("currentState", stateText(job));
            row.addProperty("submitDate", State.text(job, "submitDate"));
            row.addProperty("waitPay", unpaid(r.state, job).isEmpty() ? 0 : 1);
            rows.add(row);
        }
        return rows;
    }

    /** punitId, isPay ("1": only jobs that carry fees), page -> JobBean rows, newest first. */
    Object getJobListByRuid(ApiRequest r) throws ApiException {
        boolean feesOnly = "1".equals(r.str("isPay"));
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject job : mine(r)) {
            if (!feesOnly || !fees(r.state, job).isEmpty()) {
                jobs.add(job);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject job : page(jobs, r.integer("page", 1))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", State.text(job, "id"));
            row.addProperty("jobNo", State.text(job, "jobNo"));
            row.addProperty("content", State.text(job, "content"));
            row.addProperty("submitDate", job.get("submitDate").getAsLong());
            row.addProperty("totalFee", total(fees(r.state, job)));
            row.addProperty("unitName", State.text(r.state.estate(State.text(job, "punitId")), "unitName"));
            rows.add(row);
        }
        return rows;
    }

    /** punitId, jobId -> WorkDataBean {base, detail, btn, process} of one of the user's jobs. */
    Object getJobDetailById(ApiRequest r) throws ApiException {
        JsonObject job = jobOf(r);
        JsonObject estate = r.state.estate(State.text(job, "punitId"));
        List<JsonObject> fees = fees(r.state, job);
        List<JsonObject> unpaid = unpaid(r.state, job);
        JsonObject base = new JsonObject();
        base.addProperty("id", State.text(job, "id"));
        base.addProperty("jobNo", State.text(job, "jobNo"));
        base.addProperty("busiName", State.text(job, "busiName"));
        base.addProperty("submitName", State.text(r.user, "realName"));
        base.addProperty("submitMobile", State.text(r.user, "mobile"));
        base.addProperty("submitDate", State.text(job, "submitDate"));
        base.addProperty("unitName", State.text(estate, "unitName"));
        base.addProperty("currentState", stateText(job));
        base.addProperty("totalFee", fees.isEmpty() ? "0" : total(fees));
        if (!unpaid.isEmpty()) {
            base.addProperty("payUrl", r.state.baseUrl + "/pages/pay/job?jobId=" + State.text(job, "id"));
            base.addProperty("money", total(unpaid));
        }
        JsonObject info = new JsonObject();
        info.addProperty("content", State.text(job, "content"));
        long begin = job.has("visitDateBegin") ? job.get("visitDateBegin").getAsLong() : 0;
        long end = job.has("visitDateEnd") ? job.get("visitDateEnd").getAsLong() : 0;
        info.addProperty("timeStr", begin == 0 ? "" : format(begin, "yyyy-MM-dd HH:mm") + "-" + format(end, "HH:mm"));
        info.addProperty("addr", roomName(r.state, job));
        info.add("picList", job.has("images") ? job.get("images") : new JsonArray());
        info.addProperty("voiceUrl", State.text(job, "voiceUrl"));
        info.addProperty("voiceTime", State.text(job, "voiceTime"));
        JsonArray components = new JsonArray();
        components.add("JOB_COMPONENT_CONTENT");
        if (begin != 0) {
            components.add("JOB_COMPONENT_VISITDATE");
        }
        if (!State.text(job, "burId").isEmpty()) {
            components.add("JOB_COMPONENT_ADDR");
        }
        JsonObject detail = new JsonObject();
        detail.add("components", components);
        detail.add("info", info);
        JsonArray buttons = new JsonArray();
        String state = State.text(job, "state");
        if (state.equals("submitted")) {
            buttons.add(button("JOB_BTN_CANCEL", "撤销"));
        }
        if (!unpaid.isEmpty()) {
            buttons.add(button("JOB_BTN_PAY", "缴费"));
        }
        if (state.equals("done")) {
            buttons.add(button("JOB_BTN_EVALUATE", "评价"));
        }
        JsonObject data = new JsonObject();
        data.add("base", base);
        data.add("detail", detail);
        data.add("btn", buttons);
        data.add("process", job.get("process"));
        return data;
    }

    /** punitId, jobId, note: the user withdraws a job not yet accepted. */
    Object cancelJob(ApiRequest r) throws ApiException {
        JsonObject job = jobOf(r);
        if (!"submitted".equals(State.text(job, "state"))) {
            throw ApiException.fail("工单已受理，不能撤销");
        }
        job.addProperty("state", "cancelled");
        addNode(job, "已撤销", "业主撤销了工单", r.str("note"));
        return null;
    }

    /** punitId, jobId, level (1-5), content: the user rates a finished job, once. */
    Object evaluateJob(ApiRequest r) throws ApiException {
        JsonObject job = jobOf(r);
        if ("evaluated".equals(State.text(job, "state"))) {
            throw ApiException.fail("工单已评价");
        }
        if (!"done".equals(State.text(job, "state"))) {
            throw ApiException.fail("工单未完成，不能评价");
        }
        int level = r.integer("level", 0);
        if (level < 1 || level > 5) {
            throw ApiException.fail("请选择评分");
        }
        job.addProperty("state", "evaluated");
        job.addProperty("level", level);
        job.addProperty("comment", r.str("content"));
        addNode(job, "已评价", r.str("content"), level + "星");
        return null;
    }

    /** punitId, jobId -> JobFeeDetailsBean.Data {jobNo, submitDate, totalMoney, detail rows}. */
    Object getJobFeeDetails(ApiRequest r) throws ApiException {
        JsonObject job = jobOf(r);
        List<JsonObject> fees = fees(r.state, job);
        JsonArray detail = new JsonArray();
        for (JsonObject fee : fees) {
            JsonObject row = new JsonObject();
            row.addProperty("materials", State.text(fee, "materials"));
            for (String key : new String[]{"materialsFee", "laborFee", "otherFee"}) {
                row.addProperty(key, fee.has(key) ? fee.get(key).getAsDouble() : 0);
            }
            row.addProperty("totalFee", Double.parseDouble(State.text(fee, "money")));
            row.addProperty("payState", "1".equals(State.text(fee, "paid")) ? 1 : 0);
            row.addProperty("payTime", fee.has("payTime") ? fee.get("payTime").getAsLong() : 0);
            row.addProperty("payType", State.text(fee, "payType"));
            detail.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("jobNo", State.text(job, "jobNo"));
        data.addProperty("submitDate", State.text(job, "submitDate"));
        data.addProperty("totalMoney", total(fees));
        data.add("detail", detail);
        return data;
    }

    // ---- helpers ----

    private static JsonObject opensOf(State state, String punitId) throws ApiException {
        JsonObject opens = State.find(state.jobOpens, "punitId", punitId);
        if (opens == null) {
            throw ApiException.fail("该小区暂未开通报事报修");
        }
        return opens;
    }

    /** The user's jobs in the estate asked for, newest first. */
    private static List<JsonObject> mine(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject job : State.filter(r.state.jobs, "ruid", State.text(r.user, "ruid"))) {
            if (punitId.equals(State.text(job, "punitId"))) {
                jobs.add(job);
            }
        }
        jobs.sort((a, b) -> Long.compare(b.get("submitDate").getAsLong(), a.get("submitDate").getAsLong()));
        return jobs;
    }

    private static JsonObject jobOf(ApiRequest r) throws ApiException {
        JsonObject job = State.find(r.state.jobs, "id", r.required("jobId"));
        if (job == null || !State.text(job, "ruid").equals(State.text(r.user, "ruid"))) {
            throw ApiException.fail("工单不存在");
        }
        return job;
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** The job's fee rows (fees of type 2 with its jobId). */
    private static List<JsonObject> fees(State state, JsonObject job) {
        List<JsonObject> fees = new ArrayList<>();
        for (JsonObject fee : State.filter(state.fees, "jobId", State.text(job, "id"))) {
            if ("2".equals(State.text(fee, "type"))) {
                fees.add(fee);
            }
        }
        return fees;
    }

    private static List<JsonObject> unpaid(State state, JsonObject job) {
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonObject fee : fees(state, job)) {
            if (!"1".equals(State.text(fee, "paid"))) {
                unpaid.add(fee);
            }
        }
        return unpaid;
    }

    private static String total(List<JsonObject> fees) {
        double sum = 0;
        for (JsonObject fee : fees) {
            sum += Double.parseDouble(State.text(fee, "money"));
        }
        return String.format("%.2f", sum);
    }

    private static String stateText(JsonObject job) {
        switch (State.text(job, "state")) {
            case "submitted":
                return "待受理";
            case "accepted":
                return "处理中";
            case "done":
                return "已完成";
            case "evaluated":
                return "已评价";
            case "cancelled":
                return "已撤销";
            default:
                return State.text(job, "state");
        }
    }

    private static String roomName(State state, JsonObject job) {
        String burId = State.text(job, "burId");
        JsonObject estate = state.estate(State.text(job, "punitId"));
        if (estate == null || burId.isEmpty()) {
            return "";
        }
        for (JsonElement b : estate.getAsJsonArray("buildings")) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("entrances")) {
                JsonObject room = State.find(e.getAsJsonObject().getAsJsonArray("rooms"), "burId", burId);
                if (room != null) {
                    return State.text(room, "hinfo");
                }
            }
        }
        return "";
    }

    private static void addNode(JsonObject job, String nodeName, String content, String note) {
        JsonObject node = new JsonObject();
        node.addProperty("nodeName", nodeName);
        node.addProperty("content", content);
        node.addProperty("note", note);
        // ProcessBean.time: epoch seconds as text (the timeline parses it and multiplies by 1000)
        node.addProperty("time", String.valueOf(State.now()));
        node.add("picList", new JsonArray());
        job.getAsJsonArray("process").add(node);
    }

    private static JsonObject button(String key, String name) {
        JsonObject button = new JsonObject();
        button.addProperty("key", key);
        button.addProperty("name", name);
        return button;
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** The non-empty uploads of a part, kept under /files/; their URLs. */
    private static List<String> store(ApiRequest r, String part) {
        List<String> urls = new ArrayList<>();
        for (ApiRequest.Upload upload : r.files.getOrDefault(part, new ArrayList<>())) {
            if (upload.bytes.length == 0) {
                continue;
            }
            String name = r.state.newId() + "_" + upload.filename;
            r.state.files.put(name, upload.bytes);
            urls.add(r.state.baseUrl + "/files/" + name);
        }
        return urls;
    }
}
