/*
 * Defines the home screen's shortcut menu as a static, insertion-ordered map from an integer index
 * to each entry, built once when the class loads; two entries exist only on one build channel. A
 * user's chosen shortcuts are stored through LogUtils2 as a JSON list of indices under a per-user
 * key. save writes that list, selectedList turns it back into map entries, and compatibleOld
 * converts the older name-based list into that form and deletes the old one. formatPermission then
 * drops entries the current AuthConfig does not allow, and moreItem supplies the fixed "more"
 * tile. Entries compare equal by index alone.
 */
package com.syvofen.tenet.bean.menu;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.auth.AuthConfig;
import com.syvofen.tenet.auth.AuthConstant;
import com.syvofen.tenet.config.AppConfig;

import app.util.LogUtils2;
import app.util.TimeTextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页我的功能
 */

public class ChannelMenu implements Serializable {
    /**
     * Index of the "more" tile made by moreItem. It is never put in the map, so selectedList skips
     * it if it was stored.
     */
    public static final int _More = -1;
    public static final int _OpenDoor = 1;
    public static final int _TakeStairs = 2;
    public static final int _Visitor = 3;
    public static final int _XerenoMall = 4;
    public static final int _WorkOrder = 5;
    public static final int _PropertyFee = 6;
    public static final int _Article = 7;
    public static final int _ContactProperty = 8;
    public static final int _PropertyService = 9;
    public static final int _ParkingFee = 11;
    public static final int _ValetParkingFee = 12;
    public static final int _FindCar = 13;
    public static final int _LockCar = 14;
    public static final int _TakeBrake = 15;
    public static final int _CarPool = 16;
    public static final int _FinancialService = 17;
    public static final int _CommunityLive = 18;
    public static final int _RemoteOpenDoor = 19;
    public static final int _Vote = 20;

    /**
     * Shared by all callers: allList, defaultSelectedList and selectedList hand out these same
     * instances, so a flag set on one (as formatPermission does) is seen everywhere. LinkedHashMap
     * keeps the order of the put calls, so allList lists _ParkingFee (11) before _PropertyService
     * (9).
     */
    private static Map<Integer, ChannelMenu> data = new LinkedHashMap<>();

    static {
        data.put(_OpenDoor, new ChannelMenu(_OpenDoor, "一键开门", R.mipmap.house_key, AuthConstant.OpenDoor, true));
        data.put(_TakeStairs, new ChannelMenu(_TakeStairs, "乘坐电梯", R.mipmap.elevator, AuthConstant.TakeStairs, true));
        data.put(_Visitor, new ChannelMenu(_Visitor, "邀请访客", R.mipmap.visitor, AuthConstant.Visitor, true, "/Visitor/Add"));

        // The channel check runs only once, at class load. On other builds the mall and financial
        // entries are absent, and data.get returns null for their indices.
        if (AppConfig.isXerenoChannel()) {
            data.put(_XerenoMall, new ChannelMenu(_XerenoMall, "Xereno商城", R.mipmap.sqg, null, false));
        }

        data.put(_WorkOrder, new ChannelMenu(_WorkOrder, "物业报修", R.mipmap.house_repair, AuthConstant.WorkOrder, true, "/WorkOrder/Edit"));
        data.put(_PropertyFee, new ChannelMenu(_PropertyFee, "缴物业费", R.mipmap.property_payment, AuthConstant.PropertyFee, true));
        data.put(_Article, new ChannelMenu(_Article, "物品放行", R.mipmap.article_release, AuthConstant.Article, true, "/Article/Add2"));
        data.put(_ContactProperty, new ChannelMenu(_ContactProperty, "联系物业", R.mipmap.contact_property, AuthConstant.ContactProperty, true, "/Property/ContactList"));
        data.put(_ParkingFee, new ChannelMenu(_ParkingFee, "缴停车费", R.mipmap.pay, AuthConstant.ParkingFee, false, "/Park/OnlineCar"));
        if (AppConfig.isXerenoChannel()) {
            data.put(_FinancialService, new ChannelMenu(_FinancialService, "金融服务", R.mipmap.jrfw, null, false));
        }
        data.put(_PropertyService, new ChannelMenu(_PropertyService, "物业服务", R.mipmap.ic_prop_service, AuthConstant.PropertyService, true, "/Property/Service"));
        data.put(_ValetParkingFee, new ChannelMenu(_ValetParkingFee, "代客缴费", R.mipmap.for_guest, AuthConstant.ValetParkingFee, false, "/PropertyFee/PayFGH5"));
        data.put(_FindCar, new ChannelMenu(_FindCar, "寻车导航", R.mipmap.seek_car, AuthConstant.FindCar, false, "/FindCar/ChoiceParking"));
        data.put(_LockCar, new ChannelMenu(_LockCar, "车辆上锁", R.mipmap.car_lock, AuthConstant.LockCar, false, "/LockCar/Lock"));
        data.put(_TakeBrake, new ChannelMenu(_TakeBrake, "车辆开闸", R.mipmap.gate, AuthConstant.TakeBrake, false));
        data.put(_CarPool, new ChannelMenu(_CarPool, "我的车位池", R.mipmap.my_stopcar, AuthConstant.CarPool, false, "/Car/PoolList"));
        data.put(_CommunityLive, new ChannelMenu(_CommunityLive, "关爱直播", R.mipmap.ic_menu_community_live, AuthConstant.CommunityLive, true, "/Monitoring/List"));
        data.put(_RemoteOpenDoor, new ChannelMenu(_RemoteOpenDoor, "远程开门", R.mipmap.ic_menu_remote_open_door, AuthConstant.RemoteOpenDoor, true, "/RemoteDoor/RemoteOpenDoor"));
        data.put(_Vote, new ChannelMenu(_Vote, "投票表决", R.mipmap.ic_menu_vote, AuthConstant.Vote, true, "/Vote/List"));
    }

    /**
     * Key of the entry in the map and the value written into the saved selection; equals and
     * hashCode use only this field.
     */
    private int index;
    private String name;
    private int icon;
    /**
     * Permission the entry needs; when it is null, formatPermission always keeps the entry.
     */
    private AuthConstant authConstant;
    private boolean houseAuth;
    /**
     * Not set by the constructors; formatPermission and moreItem set it to true, and nothing shown
     * sets it back to false.
     */
    private boolean hasPermission;
    /**
     * Route string of the target page, or null when the five-argument constructor is used.
     */
    private String activityRoute;

    /**
     * Lets fastjson build entries from the old stored list in compatibleOld, with the setters
     * filling the fields.
     */
    public ChannelMenu() {

    }

    public ChannelMenu(int index, String name, int icon, AuthConstant authConstant, boolean houseAuth) {
        this.index = index;
        this.name = name;
        this.icon = icon;
        this.authConstant = authConstant;
        this.houseAuth = houseAuth;
    }

    public ChannelMenu(int index, String name, int icon, AuthConstant authConstant, boolean houseAuth, String activityRoute) {
        this.index = index;
        this.name = name;
        this.icon = icon;
        this.authConstant = authConstant;
        this.houseAuth = houseAuth;
        this.activityRoute = activityRoute;
    }

    /**
     * 所有的数据
     */
    public static List<ChannelMenu> allList() {
        // Copies the map values into a new list, so callers can reorder or remove items without
        // touching the map; the entries themselves are still the shared instances.
        List<ChannelMenu> log = new ArrayList<ChannelMenu>();
        for (Map.Entry<Integer, ChannelMenu> entry : data.entrySet()) {
            log.add(entry.getValue());
        }
        return log;
    }

    /**
     * 将旧版按名称保存的菜单转换为按下标保存
     */
    public static void compatibleOld() {
        // The old format lived under the user key followed by "myMenu", as a JSON array of whole
        // entries.
        String key = App.getInstance().getUserKey() + "myMenu";
        String oldValue = (String) LogUtils2.get(key, "");
        // Nothing to migrate, so the new key is left untouched.
        if (TimeTextUtil.isBlankText(oldValue)) {
            return;
        }
        // Only the name of each parsed entry is used, matched against the labels below. A name
        // that matches no branch is dropped. For example, an old list of "一键开门" and "投票表决" becomes
        // [1,20].
        List<ChannelMenu> historyList = JSON.parseArray(oldValue, ChannelMenu.class);
        List<Integer> chanelList = new ArrayList<>();
        for (ChannelMenu menu : historyList) {
            if (menu.getName().equals("一键开门")) {
                chanelList.add(_OpenDoor);
            } else if (menu.getName().equals("乘坐电梯")) {
                chanelList.add(_TakeStairs);
            } else if (menu.getName().equals("邀请访客")) {
                chanelList.add(_Visitor);
            } else if (menu.getName().equals("鑫安商城")) {
                chanelList.add(_XerenoMall);
            } else if (menu.getName().equals("物业报修")) {
                chanelList.add(_WorkOrder);
            } else if (menu.getName().equals("缴物业费")) {
                chanelList.add(_PropertyFee);
            } else if (menu.getName().equals("物品放行")) {
                chanelList.add(_Article);
            } else if (menu.getName().equals("联系物业")) {
                chanelList.add(_ContactProperty);
            } else if (menu.getName().equals("物业服务")) {
                chanelList.add(_PropertyService);
            } else if (menu.getName().equals("缴停车费")) {
                chanelList.add(_ParkingFee);
            } else if (menu.getName().equals("代缴车费")) {
                chanelList.add(_ValetParkingFee);
            } else if (menu.getName().equals("反向寻车")) {
                chanelList.add(_FindCar);
            } else if (menu.getName().equals("车辆上锁")) {
                chanelList.add(_LockCar);
            } else if (menu.getName().equals("车辆开闸")) {
                chanelList.add(_TakeBrake);
            } else if (menu.getName().equals("我的车位池")) {
                chanelList.add(_CarPool);
            } else if (menu.getName().equals("金融服务")) {
                chanelList.add(_FinancialService);
            } else if (menu.getName().equals("关爱直播")) {
                chanelList.add(_CommunityLive);
            } else if (menu.getName().equals("远程开门")) {
                chanelList.add(_RemoteOpenDoor);
            } else if (menu.getName().equals("投票表决")) {
                chanelList.add(_Vote);
            }

        }
        // Same key format as save and selectedList; changing one means changing all three.
        String channelKey = String.format("%s_channel_menu", App.getInstance().getUserKey());

        // Written before the old key is removed, and it overwrites any new-format selection
        // already there. Later calls return early because the old key is gone. selectedList reads
        // only the new key, so until this runs, a user with only old-format data sees the
        // defaults.
        LogUtils2.put(channelKey, new Gson().toJson(chanelList));
        LogUtils2.remove(key);
    }

    /**
     * 默认选中的菜单
     */
    public static List<ChannelMenu> defaultSelectedList() {
        // Returns shared map entries, seven in either branch. On the channel build the mall entry
        // takes the fourth slot; elsewhere parking fee is added last. The mall lookup is non-null
        // here because it uses the same condition as the static block.
        List<ChannelMenu> log = new ArrayList<>();
        if (AppConfig.isXerenoChannel()) {
            log.add(data.get(_OpenDoor));
            log.add(data.get(_TakeStairs));
            log.add(data.get(_Visitor));
            log.add(data.get(_XerenoMall));
            log.add(data.get(_WorkOrder));
            log.add(data.get(_PropertyFee));
            log.add(data.get(_Article));

        } else {
            log.add(data.get(_OpenDoor));
            log.add(data.get(_TakeStairs));
            log.add(data.get(_Visitor));
            log.add(data.get(_WorkOrder));
            log.add(data.get(_PropertyFee));
            log.add(data.get(_Article));
            log.add(data.get(_ParkingFee));
        }

        return log;
    }

    public static List<ChannelMenu> formatPermission(List<ChannelMenu> menus) {
        // Null or empty input gives a new empty list, never null.
        if(menus == null || menus.isEmpty()){
            return new ArrayList<>();
        }

        List<ChannelMenu> menus2 = new ArrayList<>();
        // With no AuthConfig loaded, every entry passes. Otherwise entries without an AuthConstant
        // pass, and the rest pass only if config.hasPermission allows them. Denied entries are
        // left out of the result rather than kept with the flag false.
        AuthConfig config = App.getInstance().getAuthConfig();
        for (ChannelMenu item : menus) {
            if (config == null) {
                item.setHasPermission(true);
                menus2.add(item);
            } else {
                if (item.getAuthConstant() == null) {
                    item.setHasPermission(true);
                    menus2.add(item);
                    continue;
                }
                if (config.hasPermission(item.getAuthConstant())) {
                    item.setHasPermission(true);
                    menus2.add(item);
                }
            }

        }
        return menus2;
    }

    public static ChannelMenu moreItem() {
        // A fresh instance on each call that is not in the map; its null AuthConstant means
        // formatPermission keeps it.
        ChannelMenu menu = new ChannelMenu();
        menu.setIndex(_More);
        menu.setName("更多");
        menu.setIcon(R.mipmap.more);
        menu.setHasPermission(true);
        return menu;
    }

    public static void save(List<Integer> seleceted) {
        String channelKey = String.format("%s_channel_menu", App.getInstance().getUserKey());

        // A null selection is saved as an empty JSON array rather than removing the key.
        if (seleceted == null) {
            seleceted = new ArrayList<>();
        }

        LogUtils2.put(channelKey, new Gson().toJson(seleceted));
    }

    public static List<ChannelMenu> selectedList() {
        String channelKey = String.format("%s_channel_menu", App.getInstance().getUserKey());

        String oldValue = (String) LogUtils2.get(channelKey, "");
        // No saved selection, so the call falls back to the built-in defaults; these are not
        // written back.
        if (TimeTextUtil.isBlankText(oldValue)) {
            return defaultSelectedList();
        }

        List<Integer> seleceted = new Gson().fromJson(oldValue, new TypeToken<List<Integer>>() {
        }.getType());
        List<ChannelMenu> menus = new ArrayList<>();
        // Keeps the stored order. Indices missing from the map, such as the mall on another build
        // or -1, are skipped; for example, [4,1] on a non-channel build gives only the open-door
        // entry.
        for (Integer item : seleceted) {
            ChannelMenu menu = data.get(item);
            if (menu == null) {
                continue;
            }
            menus.add(menu);
        }
        return menus;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries with the same index are equal even if name or icon differ, so List.contains
        // and remove work across separate copies, such as two moreItem() results. An object of any
        // other type is never equal.
        if (obj instanceof ChannelMenu) {
            ChannelMenu other = (ChannelMenu) obj;
            return this.index == other.getIndex();
        }
        return super.equals(obj);
    }

    public String getActivityRoute() {
        return activityRoute;
    }

    public AuthConstant getAuthConstant() {
        return authConstant;
    }

    public int getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Equals the index itself, matching equals: equal indices give equal hashes, for example 7
        // for the article entry.
        int result = 0;
        result += index;
        return result;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public boolean isHouseAuth() {
        return houseAuth;
    }

    public void setActivityRoute(String activityRoute) {
        this.activityRoute = activityRoute;
    }

    public void setAuthConstant(AuthConstant authConstant) {
        this.authConstant = authConstant;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setHouseAuth(boolean houseAuth) {
        this.houseAuth = houseAuth;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
