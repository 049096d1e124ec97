/*
 * Sends community requests for houses and house members, people-registration applications, menus,
 * contacts, door logs and content lists, all through one lazily created singleton. Almost every
 * method fills a HashMap, converts it with the inherited buildRequest, and posts the JSON through
 * UploadManager under an action name; the HttpCallback receives the result. The three long member
 * and registration methods share one omission rule. gender, houseType and pcategory are left out
 * when they equal -1, and each optional string is left out when StringUtils2.isEmpty reports it
 * empty, so the server sees a missing key instead of a placeholder. sortHouseMember alone skips
 * buildRequest.
 */
package app.api.punit;

import android.content.Context;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.util2.StringUtils2;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区相关接口
 */
public class PunitApi extends BaseApi {
    /**
     * Shared instance; null until getInstance first runs.
     */
    public static PunitApi instance;
    
    /**
     * The outer test avoids the lock after creation; the inner test, under the class lock, keeps
     * racing first callers from building two instances.
     */
    public static PunitApi getInstance(){
        if (instance == null) {
            synchronized (PunitApi.class){
                if (instance == null) {
                    instance = new PunitApi();
                }
            }
        }
        return instance;
    }
    
    /**
     * 更新房间成员
     */
    public void updateHouseMember(String peopleId, String ruid, String punitId, String bu, String bur, String name, int type, String mobile, boolean openDoorPush, HttpCallback callback){
        // Every field in this update is sent as given, with no -1 or emptiness checks, so null or
        // empty values go out unchanged.
        Map<String, Object> data = new HashMap<>();
        data.put("peopleId", peopleId);
        data.put("punitId", punitId);
        // bu and bur go out as two separate keys, buId and burId.
        data.put("buId", bu);
        data.put("burId", bur);
        data.put("name", name);
        // The boolean is sent as an int: true becomes 1 and false becomes 0.
        data.put("openDoorPush", openDoorPush ? 1 : 0);
        data.put("type", type);
        data.put("mobile", mobile);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("updateHouseMember", json, callback);
    }

    /**
     * 添加访客登记
     */
    public void addPeopleRegApplication(String ruid, String punitId, String bu, String bur, String mobile, String pname, int type,
                                        String idCard, int cardType, int gender, String nationCode, String nationalityCode, String birthPlace, String dateOfBirth,
                                        int houseType, String checkInTime, int pcategory, String houseSepState, String comeTime, String engLastName, String engName,
                                        String visaValidPeriod, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("buId", bu);
        data.put("burId", bur);
        // mobile is optional only in this method; updatePeopleRegApplication and addHouseMember
        // always send it.
        if(!StringUtils2.isEmpty(mobile)) data.put("mobile", mobile);
        data.put("pname", pname);
        data.put("type", type);
        // idCard and cardType are always sent, even when idCard is empty.
        data.put("idCard", idCard);
        data.put("cardType", cardType);
        // -1 stands for not chosen. With gender 0 and houseType -1, the request has gender 0 and
        // no houseType key at all.
        if (gender != -1) data.put("gender", gender);
        if (houseType != -1) data.put("houseType", houseType);
        if (pcategory != -1) data.put("pcategory", pcategory);
        // Each optional string is added only when StringUtils2.isEmpty says it has content, so
        // blank form fields are not sent.
        if ( !StringUtils2.isEmpty(nationCode)) data.put("nationCode", nationCode);
        if ( !StringUtils2.isEmpty(nationalityCode)) data.put("nationalityCode", nationalityCode);
        if ( !StringUtils2.isEmpty(birthPlace)) data.put("birthPlace", birthPlace);
        if ( !StringUtils2.isEmpty(dateOfBirth)) data.put("dateOfBirth", dateOfBirth);
        if ( !StringUtils2.isEmpty(checkInTime)) data.put("checkInTime", checkInTime);
        if ( !StringUtils2.isEmpty(houseSepState)) data.put("houseSepState", houseSepState);
        if ( !StringUtils2.isEmpty(comeTime)) data.put("comeTime", comeTime);
        if ( !StringUtils2.isEmpty(engLastName)) data.put("engLastName", engLastName);
        if ( !StringUtils2.isEmpty(engName)) data.put("engName", engName);
        if ( !StringUtils2.isEmpty(visaValidPeriod)) data.put("visaValidPeriod", visaValidPeriod);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("addPeopleRegApplication", json, callback);
    }
    
    /**
     * 提醒登记审批
     */
    public void remindCheckRegApplication(String ruid, String punitId, int appId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // The application is identified by appId here, not by id as in the find and update calls.
        data.put("appId", appId);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("remindCheckRegApplication", json, callback);
    }
    
    /**
     * 更新小区选择状态
     */
    public void updateCurPunit(String ruid, String punitId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        // Only punitId is sent; the server records it as the currently selected community.
        data.put("punitId", punitId);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("updateCurPunit", json, callback);
    }
    
    /**
     * 修改访客信息
     */
    public void updatePeopleRegApplication(int id, String ruid, String bur, String pname, int type, String mobile, String idCard,
                                           int cardType, int gender, String nationCode, String nationalityCode, String birthPlace, String dateOfBirth,
                                           int houseType, String checkInTime, int pcategory, String houseSepState, String comeTime, String engLastName, String engName,
                                           String visaValidPeriod, HttpCallback callback){
        // The application is addressed by id alone; unlike the add call, no punitId or buId key is
        // sent.
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("burId", bur);
        data.put("type", type);
        data.put("pname", pname);
        // mobile is always sent here, even when empty, unlike in addPeopleRegApplication.
        data.put("mobile", mobile);
        data.put("idCard", idCard);
        data.put("cardType", cardType);
        // Same -1 and emptiness omission rules as the add call, so an update never overwrites an
        // omitted field with a placeholder.
        if (gender != -1) data.put("gender", gender);
        if (houseType != -1) data.put("houseType", houseType);
        if (pcategory != -1) data.put("pcategory", pcategory);
        if ( !StringUtils2.isEmpty(nationCode)) data.put("nationCode", nationCode);
        if ( !StringUtils2.isEmpty(nationalityCode)) data.put("nationalityCode", nationalityCode);
        if ( !StringUtils2.isEmpty(birthPlace)) data.put("birthPlace", birthPlace);
        if ( !StringUtils2.isEmpty(dateOfBirth)) data.put("dateOfBirth", dateOfBirth);
        if ( !StringUtils2.isEmpty(checkInTime)) data.put("checkInTime", checkInTime);
        if ( !StringUtils2.isEmpty(houseSepState)) data.put("houseSepState", houseSepState);
        if ( !StringUtils2.isEmpty(comeTime)) data.put("comeTime", comeTime);
        if ( !StringUtils2.isEmpty(engLastName)) data.put("engLastName", engLastName);
        if ( !StringUtils2.isEmpty(engName)) data.put("engName", engName);
        if ( !StringUtils2.isEmpty(visaValidPeriod)) data.put("visaValidPeriod", visaValidPeriod);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("updatePeopleRegApplicationById", json, callback);
    }
    
    /**
     * 添加房间成员
     */
    public void addHouseMember(String ruid, String punitId, String bu, String bur, String name, int type, String mobile, boolean openDoorPush,
                               String idCard, int cardType, int gender, String nationCode, String nationalityCode, String birthPlace, String dateOfBirth,
                               int houseType, String checkInTime, int pcategory, String houseSepState, String comeTime, String engLastName, String engName,
                               String visaValidPeriod, HttpCallback callback) {
        // A new house member is sent with the member fields (name, mobile, type, openDoorPush)
        // together with the same identity fields used for registration.
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("buId", bu);
        data.put("burId", bur);
        data.put("name", name);
        data.put("mobile", mobile);
        data.put("type", type);
        data.put("openDoorPush", openDoorPush ? 1 : 0);
        data.put("idCard", idCard);
        data.put("cardType", cardType);
        // The -1 and emptiness omission rules match addPeopleRegApplication, so the two forms can
        // share their defaults.
        if (gender != -1) data.put("gender", gender);
        if (houseType != -1) data.put("houseType", houseType);
        if (pcategory != -1) data.put("pcategory", pcategory);
        if ( !StringUtils2.isEmpty(nationCode)) data.put("nationCode", nationCode);
        if ( !StringUtils2.isEmpty(nationalityCode)) data.put("nationalityCode", nationalityCode);
        if ( !StringUtils2.isEmpty(birthPlace)) data.put("birthPlace", birthPlace);
        if ( !StringUtils2.isEmpty(dateOfBirth)) data.put("dateOfBirth", dateOfBirth);
        if ( !StringUtils2.isEmpty(checkInTime)) data.put("checkInTime", checkInTime);
        if ( !StringUtils2.isEmpty(houseSepState)) data.put("houseSepState", houseSepState);
        if ( !StringUtils2.isEmpty(comeTime)) data.put("comeTime", comeTime);
        if ( !StringUtils2.isEmpty(engLastName)) data.put("engLastName", engLastName);
        if ( !StringUtils2.isEmpty(engName)) data.put("engName", engName);
        if ( !StringUtils2.isEmpty(visaValidPeriod)) data.put("visaValidPeriod", visaValidPeriod);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("addHouseMember", json, callback);
    }
    
    /**
     * 用户取消登记申请
     */
    public void cancelRegApplication(String ruid, String punitId, int appId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("appId", appId);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("cancelRegApplication", json, callback);
    }
    
    /**
     * 审核登记申请
     */
    public void checkRegApplication(String ruid, int appId, int result, String msg, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        // result and msg are sent as checkResult and checkMsg; no punitId is included, so appId
        // alone identifies the application.
        data.put("appId", appId);
        data.put("checkResult", result);
        data.put("checkMsg", msg);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("checkRegApplication", json, callback);
    }
    
    /**
     * 删除房间
     */
    public void delHouse(String ruid, String punitId, String bur, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("burId", bur);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("delHouse", json, callback);
    }
    
    /**
     * 删除房间成员
     */
    public void delHouseMember(String peopleId, String ruid, String punitId, String bur, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        // A member is identified by peopleId together with punitId and burId, the same three keys
        // used by updateHouseMember.
        data.put("peopleId", peopleId);
        data.put("punitId", punitId);
        data.put("burId", bur);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("delHouseMember", json, callback);
    }
    
    /**
     * 返回用户允许展示的菜单
     */
    public void getAuthMenuList(String punitId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getAuthMenuList", json, callback);
    }
    
    /**
     * 获取联系人列表
     */
    public void getPContactList(String punitId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPContactList", json, callback);
    }
    
    /**
     * 获取开门日志
     */
    public void getDoorOpenLogList(String ruid, String punitId, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getDoorOpenLogList", json, callback);
    }
    
    /**
     * 根据单元获取门
     */
    public void getBUnitEntranceList(Context context, String punitId, int buId, String bueName, HttpCallback callback){
        // buId is an int here, while the other methods take bu as a String.
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("buId", buId);
        // An empty or null bueName leaves the key out, so the request has no name filter.
        if (!StringUtils2.isEmpty(bueName)) {
            data.put("bueName", bueName);
        }

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getBUnitEntranceList", json, callback);
    }
    
	/**
     * 获取社区活动列表
     */
    public void getPunitActList(String ruid, String punitId, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitActList", json, callback);
    }
    
    /**
     * 获取社区之星列表
     */
    public void getPunitShowList(String ruid, String punitId, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitShowList", json, callback);
    }
    
    /**
     * 获取物业公共信息
     */
    public void getPunitCommonInfo(String ruid, String punitId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitCommonInfo", json, callback);
    }
    
    /**
     * 获取物业首页信息
     */
    public void getPunitIndexInfo(String ruid, String punitId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitIndexInfo", json, callback);
    }
    
    /**
     * 获取小区用户房
     */
    public void getHouseList(String punitId, String ruid, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        // With an empty punitId the map stays empty and the request carries no community key.
        if (!StringUtils2.isEmpty(punitId)) {
            data.put("punitId", punitId);
        }

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getHouseList", json, callback);
    }
    
    /**
     * 获取房间成员
     */
    public void getHouseMemberList(String ruid, String punitId, String bur, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("burId", bur);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getHouseMemberList", json, callback);
    }
    
    /**
     * 获取社区生活信息列表
     */
    public void getPLifeList(String ruid, String punitId, int category, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // The category number is sent under the key id.
        data.put("id", category);
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPLifeList", json, callback);
    }
    
    /**
     * Pages through the registration applications for one room, identified by punitId and burId.
     */
    public void findMyHouseRegApplicationList(String ruid, String punitId, String bur, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("burId", bur);
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("findMyHouseRegApplicationList", json, callback);
    }
    
    /**
     * Only page is sent, with no community or room key.
     */
    public void findPeopleRegApplicationList(String ruid, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("findPeopleRegApplicationList", json, callback);
    }
    
    /**
     * 获取社区新闻
     */
    public void getPunitNewsList(String ruid, String punitId, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("page", page);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitNewsList", json, callback);
    }
    
    /**
     * 获取小区推荐列表接口
     */
    public void getPunitRecomList(String ruid, String punitId, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitRecomList", json, callback);
    }

	/**
     * 获取社区之星"团队"列表
     */
    public void getPunitTeamList(String ruid, String punitId, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("page", page);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitTeamList", json, callback);
    }
    
    /**
     * 获取未缴费账单数量
     */
    public void getUnpaidFee(String ruid, HttpCallback callback){
        // The request has no fields of its own; the empty map still goes through buildRequest.
        Map<String, Object> data = new HashMap<>();
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getUnpaidFee", json, callback);
    }
    
    /**
     * 房间成员排序，直接提交传入的请求数据
     */
    public void sortHouseMember(String json, HttpCallback callback){
        // The caller supplies the whole request body; it never passes through buildRequest, so the
        // caller must format it fully.
        UploadManager.getInstance().uploadSingleFile("sortHouseMember", json, callback);
    }
    
}
