package app.ble;

/**
 * 开门日志上传使用的回调接口
 */
public interface  LogCallback {

}
