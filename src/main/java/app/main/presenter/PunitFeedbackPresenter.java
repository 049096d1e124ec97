/*
 * Submits feedback about a punit and loads its feedback configuration, sending the results to a
 * ServiceEvaluateView. Each request puts string values in a map, turns the map into JSON and hands
 * it to the UploadManager singleton with a callback. The callback parses the reply with
 * MiscUtil.parseResponse and treats status code 0 as success. The view field is shared state:
 * detachView sets it to null, and each entry point and callback checks it first, so replies that
 * arrive after detaching are dropped. The context is used only to read the failure text.
 */
package app.main.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.PunitServiceEvaluate;

import org.json.JSONObject;

import h.s.a.api.ApiNames;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;
import h.s.a.m.b.MultipartUtils;
import app.main.contract.ServiceEvaluateView;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.MiscUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class PunitFeedbackPresenter {

    public static final String TAG = PunitFeedbackPresenter.class.getCanonicalName();//日志标志

    public ServiceEvaluateView view;
    public Context context;

    /**
     * The activity is kept as the Context that callbacks use to look up the failure string
     * resource.
     */
    public PunitFeedbackPresenter(Activity activity, ServiceEvaluateView v){
        this.context = activity;
        this.view = v;
    }

    /**
     * 提交反馈意见
     * */
    public void addPunitFeedback(String punitId,
                             String identityStr,
                             int fbId,
                             int level,
                             String content,
                             File voice,
                             long recordTime){
        // Returns before any request is sent when the view has already been detached.
        if (view == null){
            return;
        }

        Map<String,String> items = new HashMap<>();
        items.put("punitId", punitId);
        // Numbers are sent as strings through concatenation, so fbId 3 becomes "3". A null content
        // becomes the text "null".
        items.put("fbId", "" + fbId);
        items.put("level", "" + level);
        items.put("content", "" + content);
        // voiceTime is added only when a voice file is given. Without a voice file, recordTime is
        // not sent.
        if(voice != null){
            items.put("voiceTime", recordTime + "");
        }

        JSONObject jsonObject = JsonUtil.mapToJson(items);
        String json = jsonObject.toString();
        String url  = ApiNames.ADD_PUNIT_FEED_BACK;
        // The voice file is sent as an audio part with the field name voice, next to the JSON
        // body.
        MultipartUtils part = MultipartUtils.create(MultipartUtils.TYPE_AUDIO, "voice", voice);
        UploadManager.getInstance().uploadItem(url, json, part, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtil.print(TAG,"---> addPunitFeedback onFailure ");
                // The callback runs after the request finishes, so the view may have been detached
                // in the meantime. This check drops the result in that case.
                if(view == null){
                    return;
                }
                String message = context.getResources().getString(R.string.txt_failure);
                view.showSubmitError(message);
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.print(TAG,"---> addPunitFeedback response:" + json);
                if(view == null){
                    return;
                }

                try {
                    ResponseBean response = MiscUtil.parseResponse(json);
                    // A status code of 0 shows the server message as a success. Any other code
                    // shows the same message as a submit error.
                    if (response.getStatusCode() == 0){
                        view.showSubmitSuccess(response.getMessage());
                    }else{
                        view.showSubmitError(response.getMessage());
                    }
                }catch (Exception e){
                    LogUtil.print(TAG,"---> addPunitFeedback Exception" + e.getMessage());
                    view.showWarning(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取反馈意见信息
     * */
    public void getPunitFeedbackInfo(String punitId, String identityStr){
        if (view == null){
            return;
        }

        Map<String,String> items = new HashMap<>();
        // Only punitId goes into the request body.
        items.put("punitId", punitId);
        JSONObject jsonObject = JsonUtil.mapToJson(items);
        String json = jsonObject.toString();
        String url  = ApiNames.PUNIT_FEED_BACK_CONFIG;

        UploadManager.getInstance().uploadSingleFile(url, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtil.print(TAG,"---> getPunitFeedbackInfo onFailure ");
                if(view == null){
                    return;
                }
                String message = context.getResources().getString(R.string.txt_failure);
                // A failed load is reported as a warning, while a failed submit is reported as a
                // submit error.
                view.showWarning(message);
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.print(TAG,"---> getPunitFeedbackInfo response:" + json);
                if(view == null){
                    return;
                }

                try {
                    ResponseBean response = MiscUtil.parseResponse(json);
                    if (response.getStatusCode() == 0){
                        String data = response.getData();
                        // The data string from the reply is mapped to PunitServiceEvaluate and
                        // passed to showEvaluate.
                        PunitServiceEvaluate punitServiceEvaluate = GsonUtil.fromJsonToClass(data, PunitServiceEvaluate.class);
                        view.showEvaluate(punitServiceEvaluate);
                    }else{
                        view.showWarning(response.getMessage());
                    }
                }catch (Exception e){
                    LogUtil.print(TAG,"---> getPunitFeedbackInfo Exception" + e.getMessage());
                    view.showWarning(e.getMessage());
                }
            }
        });
    }

    /**
     * Call this when the view goes away, so that pending callbacks skip it instead of touching a
     * dead screen.
     */
    public void detachView() {
        this.view = null;
    }
}
