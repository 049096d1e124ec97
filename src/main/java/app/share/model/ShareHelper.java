/*
 * Configures the MobSDK and ShareSDK platforms and shows a dialog that shares prepared content on
 * the platform the user picks. initSdk registers each platform's keys. ShareBuilder collects a
 * title, a site, an optional SMS address and per-platform content in insertion order. share2 turns
 * that map into dialog items and, on a tap, into ShareSDK share parameters.
 */
package app.share.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import cn.sharesdk.framework.ShareSDK;

import com.mob.MobSDK;
import com.meltevel.community.R;
import com.meltevel.community.common.share.Platform;
import com.meltevel.community.common.util.Utils;

import app.dialog.ShareDialog;
import app.util.Logger;
import app.util2.StringUtils2;

import com.kongzue.dialogx.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ShareHelper {

    public String title;
    public String site;
    public String address;
    public LinkedHashMap<Platform, ShareContent> platforms;
    public AppCompatActivity activity;

    public ShareHelper(AppCompatActivity activity, String title, String site, LinkedHashMap<Platform, ShareContent> platforms, String address) {
        this.activity = activity;
        this.title = title;
        this.site = site;
        this.platforms = platforms;
        this.address = address;
    }


    /**
     * Returns right after SDK init when no platforms are given. Id and SortId both take the
     * platform id, and only the two WeChat platforms add their secret and BypassApproval.
     */
    public static final void initSdk(Context context, String appKey, String appSecret, Platform... platforms) {
        MobSDK.init(context, appKey, appSecret);
        if (platforms == null || platforms.length == 0) return;
        for (Platform platform : platforms) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", platform.getId());
            map.put("SortId", platform.getId());
            map.put("AppId",  platform.getAppId());
            map.put("Enable", "true");
            switch (platform) {
                case WeChatMoments:
                case WeChat:
                    map.put("AppSecret",platform.getAppSecret());
                    map.put("BypassApproval", "false");
                    break;
                default:
                    break;
            }
            ShareSDK.setPlatformDevInfo(platform.getPlatformName(), map);
        }
    }

    /**
     * platformList mirrors the map's key order so that a dialog position maps back to its
     * platform; for example, position 1 is the second platform added.
     */
    public MessageDialog share2() {
        final List<Platform> platformList = new ArrayList<>();
        List<ShareDialog.ShareItem> shareItems = new ArrayList<>();
        Iterator<Platform> iterator = platforms.keySet().iterator();
        while (iterator.hasNext()) {
            Platform temp = iterator.next();
            platformList.add(temp);
            shareItems.add(new ShareDialog.ShareItem(activity, temp.getIcon(), activity.getString(temp.getTitleRes())));
        }
        return ShareDialog.create(shareItems, new ShareDialog.ShareItemListener() {
            @Override
            public boolean onItemClick(ShareDialog dialog, int position, ShareDialog.ShareItem item) {
                Platform currentPlatform = platformList.get(position);
                cn.sharesdk.framework.Platform current = ShareSDK.getPlatform(currentPlatform.getPlatformName());
                if (current == null) {
                    Logger.log(Utils.getApp().getString(R.string.share_platform_not_found));
                    return true;
                }
                if ((currentPlatform.ordinal() == Platform.WeChat.ordinal() || currentPlatform.ordinal() == Platform.WeChatMoments.ordinal()) && !current.isClientValid()) {
                    return true;
                }
                ShareContent sc = platforms.get(currentPlatform);
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                // The SMS recipient is set only for ShortMessage with a non-empty address.
                if (currentPlatform == Platform.ShortMessage && !StringUtils2.isEmpty(address))
                    sp.setAddress(address);
                sp.setTitle(title);
                sp.setSite(site);
                // Content type 3 becomes ShareSDK share type 4, and any other type code leaves the
                // share type unset.
                switch (sc.getType()) {
                    case 1:
                        sp.setShareType(1);
                        sp.setText(sc.getTitle());
                        break;
                    case 2:
                        sp.setShareType(2);
                        sp.setImagePath(sc.getText());
                        break;
                    case 3:
                        sp.setShareType(4);
                        sp.setImageData(sc.getImage());
                        sp.setUrl(sc.getUrl());
                        break;
                }
                ShareSDK.getPlatform(currentPlatform.getPlatformName()).share(sp);
                return false;
            }
        });
    }

    public static class ShareBuilder {

        public String title;
        public String site;
        public String address;
        public LinkedHashMap<Platform, ShareContent> platforms;
        public AppCompatActivity activity;

        public ShareBuilder(AppCompatActivity activity) {
            this.activity = activity;
            platforms = new LinkedHashMap<>();
        }

        public ShareBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public ShareBuilder setSite(String site) {
            this.site = site;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Adding a platform again replaces its content but keeps its first position in the order.
         */
        public ShareBuilder addPlatform(Platform platform, ShareContent content) {
            platforms.put(platform, content);
            return this;
        }

        /**
         * The helper keeps this builder's map itself, so platforms added after build also appear
         * in it.
         */
        public ShareHelper build() {
            return new ShareHelper(activity, title, site, platforms, address);
        }
    }
}
