/*
 * Links the logged-in user to a house. findHouseById picks a house from a fetched list by its
 * punit id, and bindHouseToUser copies that house's fields onto the User, or clears them when
 * there is no house, then saves through UserManager. The class also copies text to the clipboard
 * and widens a byte to an unsigned int.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.data.UserManager;

import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.db.bean.User;

import java.util.List;

public class UserHouseUtil {

    public static void copyToClipboard(Context context, String code){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("Code",code);
        cm.setPrimaryClip(cd);
    }

    public static HouseBean findHouseById(List<HouseBean> fetchedHouseList, String punitId){
        for(int i = 0; i < fetchedHouseList.size(); i++) {
            // The id is compared as text via String.valueOf. The first match is returned, or null
            // when none matches.
            if (String.valueOf(fetchedHouseList.get(i).getPunitId()).equals(punitId)) {
                return fetchedHouseList.get(i);
            }
        }
        return null;
    }

    public static void bindHouseToUser(User user, HouseBean houseBean, Context context) {
        if (houseBean == null) {
            // A null house sets the flag to "0" and empties every house field, so no house data
            // from before is kept.
            user.setIsHasHouse(String.valueOf(0));
            user.setPunitId("");
            user.setPunitName("");
            user.setBurId("");
            user.setHinfo("");
            user.setAddr("");
        }else {
            user.setIsHasHouse(String.valueOf(1));
            user.setPunitId(String.valueOf(houseBean.getPunitId()));
            user.setPunitName(houseBean.getPunitName());
            user.setBurId(String.valueOf(houseBean.getBurId()));
            user.setHinfo(houseBean.getHinfo());
            user.setAddr(houseBean.getAddr());
        }
        // The user is saved in both branches.
        UserManager.getInstance(context).updateUser(user);
    }

    public static int toUnsignedInt(byte b) {
        // Masking with 0xff removes sign extension: byte -1 gives 255, and 127 stays 127.
        return ((int)b) & 0xff;
    }
}
