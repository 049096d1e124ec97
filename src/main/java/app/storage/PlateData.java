package app.storage;

/**
 * Fixed data the app keeps in memory: the province abbreviations that start a car plate, and the
 * web addresses of the shop and customer pages. serverUrl is filled at run time by
 * ServerUrlBuilder.
 */
public class PlateData {

    /**
     * Province abbreviations in the order the plate dialog shows them; a grid position is an index
     * into this array.
     */
    public static final String[] provinces = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣",
            "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"
    };

    /** Portal address for the logged-in user; empty until ServerUrlBuilder.buildServerUrl runs. */
    public static String serverUrl = "";

    /** Customer conversation page; callers append "?pid=" and the punit id. */
    public static String customerConvUrl = "https://h5.app.example/app/pe/customerConv.html";

    /** Shop opened from the shop tab of the main screen. */
    public static String SHOP_PLATE = "https://shop.app.example/plate/index.html";

    /** Shop opened from the home menu. */
    public static String shopUrl = "https://shop.app.example/index.html";

    /** Shop opened from the channel menu. */
    public static String SHOP_TYPE = "https://shop.app.example/type/index.html";
}
