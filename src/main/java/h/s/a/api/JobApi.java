/*
 * Builds work-order requests: submitJob uploads images and an optional voice clip together with
 * the order fields, and getServicePausedNotice reads a notice for a community. owner is unused in
 * both methods, and in submitJob token is sent as burId.
 */
package h.s.a.api;

import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.bean.WorkOrderServiceData;

import app.http.BaseUrlRequests;
import app.util2.StringUtils2;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

/**
 * 工单相关接口。
 * **/
public class JobApi {

    public static Observable<String> submitJob(LifecycleOwner owner, String ruid, String token, int houseCode, String phone,
                                    long beginVisitTime, long endVisitTime, List<File> images ,File voice, int pressTime) {
        // A zero visit time or press time means the value was not given, and that field is left
        // out. Times arrive in milliseconds and go out as seconds, so 1700000000000 becomes
        // 1700000000. phone is sent as content and houseCode as busiId.
        return BaseUrlRequests.create("submitJob")
                .markArray("images")
                .markSingle("voice")
                .addFileIf("voice", voice, voice != null)
                .addListParam("images", images)
                .resetBody()
                .addParam("punitId", ruid)
                .addParam("busiId", houseCode)
                .addParam("content", phone)
                .addParamIf("burId", token, !StringUtils2.isEmpty(token))
                .addParamIf("visitDateBegin", beginVisitTime / 1000, beginVisitTime != 0)
                .addParamIf("visitDateEnd", endVisitTime / 1000, endVisitTime != 0)
                .addParamIf("voiceTime", pressTime, pressTime != 0)
                .asClass2(String.class);
    }

    /**
     * The state argument is sent as busiId.
     */
    public static Observable<WorkOrderServiceData> getServicePausedNotice(LifecycleOwner owner, String ruid, String token, Integer state) {
        return BaseUrlRequests.create("getServicepausednNotic")
                .addParam("punitId", ruid)
                .addParam("busiId", state)
                .asClass2(WorkOrderServiceData.class);
    }

}
