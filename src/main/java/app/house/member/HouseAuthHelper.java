package app.house.member;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import h.k.a.a.k_2;
import h.k.a.c.e_2;

public class HouseAuthHelper {
    /**
     * Shows a two-button prompt. The callback given to n1 opens the "/House/Add" route, using this
     * activity as the navigation context.
     */
    public void showAuthDialog(AppCompatActivity activity){
        h.x.c.a.e.a.c(activity,
                "房屋认证",
                "请先认证房屋信息",
                "认证信息",
                "等等再说").n1(new e_2<k_2>() {
            @Override
            public boolean a(k_2 dialog, View v) {
                ARouter.getInstance().build("/House/Add").navigation(activity);
                return false;
            }
        });
    }
}
