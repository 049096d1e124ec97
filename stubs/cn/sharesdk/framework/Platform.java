/* Stand-in for ShareSDK (cn.sharesdk.framework.Platform): one share target. SMS and e-mail shares
 * hand on to the device's messaging / mail app; the other platforms need their client app (e.g.
 * WeChat, com.tencent.mm) installed and get the content as a plain send intent to it. Failures go to
 * the PlatformActionListener. */
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

public class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private final HashMap<String, Object> mDevInfo;
    private PlatformActionListener mListener;

    Platform(String name, HashMap<String, Object> devInfo) {
        mName = name;
        mDevInfo = devInfo;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    private String clientPackage() {
        String lower = mName.toLowerCase();
        if (lower.startsWith("wechat")) return "com.tencent.mm";
        if (lower.equals("qq") || lower.equals("qzone")) return "com.tencent.mobileqq";
        if (lower.equals("sinaweibo")) return "com.sina.weibo";
        return null;
    }

    private boolean isMessaging() {
        return "ShortMessage".equalsIgnoreCase(mName) || "Email".equalsIgnoreCase(mName);
    }

    public boolean isClientValid() {
        if (isMessaging()) return true;
        String pkg = clientPackage();
        Context context = MobSDK.getContext();
        if (pkg == null || context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Failures are reported only through onError. onComplete and onCancel are never called, while
     * ShareSDK reports a finished share through onComplete. A webpage share goes out as plain
     * text.
     */
    public void share(ShareParams sp) {
        Context context = MobSDK.getContext();
        if (context == null) {
            fail(new IllegalStateException("MobSDK is not initialised"));
            return;
        }
        String body = joinText(sp);
        Intent intent;
        if ("ShortMessage".equalsIgnoreCase(mName)) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (sp.address == null ? "" : sp.address)));
            intent.putExtra("sms_body", body);
        } else if ("Email".equalsIgnoreCase(mName)) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (sp.address == null ? "" : sp.address)));
            intent.putExtra(Intent.EXTRA_SUBJECT, sp.title);
            intent.putExtra(Intent.EXTRA_TEXT, body);
        } else if (isClientValid()) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(clientPackage());
            if (sp.shareType == SHARE_IMAGE && !TextUtils.isEmpty(sp.imagePath)) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sp.imagePath)));
            } else {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, body);
            }
        } else {
            // ShareSDK gives an exception class named for the missing client, such as
            // WechatClientNotExistException. Here the exception is an IllegalStateException that
            // carries that name only as its message.
            fail(new IllegalStateException(mName + "ClientNotExistException"));
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail(e);
        }
    }

    private static String joinText(ShareParams sp) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{sp.title, sp.text, sp.url}) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private void fail(Throwable t) {
        if (mListener != null) mListener.onError(this, ACTION_SHARE, t);
    }

    /** What to share. */
    public static class ShareParams {
        int shareType;
        String title;
        String text;
        String url;
        String site;
        String imagePath;
        Bitmap imageData;
        String address;

        public ShareParams() {
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
