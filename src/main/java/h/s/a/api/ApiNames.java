/*
 * Collects the server method names, as plain strings, for accounts, cars, houses, notices,
 * billing, parking card pools, item release, door access, work orders and repairs, grouped by
 * feature. Each constant is a public static field holding one name. The fields are not final, so
 * an assignment anywhere changes the name that every later reader sees. The request classes in
 * this package pass their own string literals, so editing a value here does not change what they
 * send.
 */
package h.s.a.api;

@Deprecated
public class ApiNames {

    /**
     * Each value is sent to the server exactly as written, so its spelling and letter case must
     * match the server's method name.
     */
    public static String SEND_VCODE 				= "sendVCode"; //发送验证码
    public static String REGISTER 					= "register"; //用户注册
    public static String RESET_PASSWORD 			= "resetPassword";//重置密码
    public static String UPDATE_PASSWORD 			= "updatePassword";//修改密码

    public static String CAR_LIST 					= "getCarList";//车辆列表
    public static String LOCK_CAR_LIST 				= "getLockCarList";//锁车（待确认）
    public static String ADD_CAR 					= "addCar";//添加车辆
    public static String DEL_CAR 					= "delCar";//删除车辆

    /**
     * 房屋管理
     */
    public static String HOUSE_LIST 				= "getHouseList";//获取房屋信息（业主）
    public static String VISITOR_TYPE 				= "getVisitorType";//获取访客申请的类型
    /**
     * The capitals differ between neighbouring names, getPunitList here and getBUnitList below, so
     * keep each value as it stands rather than unifying the case.
     */
    public static String PUNIT_LIST 				= "getPunitList";//获取小区及楼宇（业主）
    public static String PUNIT_LOCAL_LIST 			= "getPunitLocalList";//（待确认）
    public static String BUNIT_LIST 				= "getBUnitList";//获取楼宇及房间（业主）
    public static String BU_ROOM_LIST 				= "getBURoomList";//获取某楼宇下的所有房间（业主）
    public static String ADD_HOUSE 					= "addHouse";//添加房屋
    /**
     * LOCK_CAR sits in the house group although LOCK_CAR_LIST sits with the cars; the grouping is
     * only by position in the source and changes nothing at run time.
     */
    public static String LOCK_CAR 					= "lockCar";//锁车

    /**
     *【通知】接口
     */
    public static String PUNIT_NOTICE_LIST 			= "getPUnitNoticeList";//小区通知列表
    public static String ADD_NOTICE_READER 			= "addNoticeReader";//通知阅读    （待确认）

    /**
     * 【个人信息】【设置】相关接口
     */
    public static String UPDATE_CUR_PUNIT 			= "updateCurPunit";//切换小区（未知）
    public static String VER_UPGRADE 				= "verUpgrade";//检查更新

    /**
     *【账单】【缴费】相关接口
     */
    public static String PAY_URL 					= "getPayUrl"; //生成支付链接
    public static String PAY_ORDER_LIST 			= "getPayOrderList"; //获取订单列表
    public static String UPDATE_HOUSE_CODE 			= "updateHouseCode";//切换房间（待确认）
    public static String PAY_CAR_MONTH_LIST 		= "getPayCarMonthList";//月卡车辆
    public static String CARD_TYPE 					= "getCardType";//卡类
    public static String PAY_CAR_TEMP_LIST 			= "getPayCarTempList";//临时车辆
    /**
     * This value equals the literal that PrepayApi.getBillList sends, but that method does not
     * read this field.
     */
    public static String PUNIT_BILL_LIST_NEW 		= "getPunitBillListNew";//获取某小区某房间账单（业主）


    /**
     * 停车接口
     */
    public static String CAR_BY_PUNIT_AND_PLATE_NEW 		= "getCarByPunitAndPlateNew";//月租车续费时根据车牌获取车辆信息
    public static String DEVICE_LIST_BY_PUNIT 				= "getDeviceListByPunit";//获取设备管理列表
    //月租车
    public static String CARD_POOLS 						= "getCardPools";//获取通用卡池列表
    public static String CARD_POOL_PLATE 					= "getCardPoolPlate";//车名（查询通用卡池下绑定的车牌列表）
    public static String CARD_POOL_CAR_NUM 					= "getCardPoolCarNum";//获取通用卡池最大可配置车辆数量
    public static String ADD_CARD_POOL_PLATE 				= "addCardPoolPlate";//添加车牌到卡池
    public static String DEL_CARD_POOL_PLATE 				= "delCardPoolPlate";//删除卡池车辆 重置卡池车辆


    /**
     * 物品放行接口
     */
    public static String ITEMS_RELEASE_LIST 			= "getItemsReleaseList";// 待放行列表


    /**
     * 门禁
     */
    public static String PUNIT_LIST_BY_RUID 			= "getPunitListByRuid";//小区列表
    /**
     * UPLOAD_OPEN_LOG and UPLOAD_OPEN_DOOR_LOG below hold different values, so they name two
     * distinct server methods even though both record door openings.
     */
    public static String UPLOAD_OPEN_LOG = "uploadOpenLog"; //上传开门记录
    public static String DOOR_LC_FNUM 				= "getDoorLcFnum";//获取当前小区的可开门数(未知)
    public static String OPEN_DOOR_LC_FNUM 			= "openDoorLcFnum";//添加一条开门记录(未知)
    public static String UPLOAD_OPEN_DOOR_LOG 		= "uploadOpenDoorLog";//添加一条开门记录
    /**
     * Holds the same value as PUNIT_LIST_BY_RUID, so both fields name one server method and only
     * the Java names differ.
     */
    public static String PUNIT_LIST_BY_RUID_2 		= "getPunitListByRuid";// 获取业主 下的小区(业主)

    /**
     * 【认证】，人脸采集接口
     */
    public static String UNPAID_FEE 					= "getUnpaidFee"; //查询欠费(待确认)
    public static String UPLOAD_FACE_PIC 				= "uploadFacePic";//上传照片（待确认）

    /**
     * 【我的服务】相关接口
     */
    public static String JOB_LIST_BY_RUID 				= "getJobListByRuid";//获取单位租户的工单列表（业主）
    public static String JOB_DETAIL_BY_ID 				= "getJobDetailById";//查询工单详情（业主）
    public static String CANCEL_JOB 					= "cancelJob"; //取消工单（业主）
    public static String EVALUATE_JOB 					= "evaluateJob";//提交评价 (业主)
    public static String CMP_REP_RECORDE_LIST 			= "getCmpRepRecordeList";//我的报事报修记录（业主）

    /**
     *【报事报修】相关接口
     *
     */
    public static String PUNIT_FEED_BACK_CONFIG 		= "getPunitFeedBackConfig";//报修类型列表
    public static String ADD_PUNIT_FEED_BACK 			= "addPunitFeedBack";//提交报告

    /**
     *【放行】和【投诉】相关接口
     *
     */
    public static String CHECK_ITEMS_RELEASE 			= "checkItemsRelease";//提交放行申请
    public static String ITEMS_RELEASE_BY_ID 			= "getItemsReleaseById";//查询放行详情接口
    public static String JOB_FEE_DETAILS 				= "getJobFeeDetails";//查询【投诉】或【报修】详情
    /**
     * Holds the same value as JOB_LIST_BY_RUID, so either field reaches the same server method.
     */
    public static String JOB_LIST_BY_RUID_2 			= "getJobListByRuid";//获取单位租户的工单列表（业主）


    public static String CHANGE_MOBILE 				= "changeMobile";// 修改手机号

}
