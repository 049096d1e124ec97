/*
 * Lists fee tips per house, each with a pay action that opens the unpaid-bill screen. Tapping pay
 * compares the tip's house with the logged-in user's current house. For a different house,
 * updateUserHouse rewrites the stored user and posts an event first. The route is then opened with
 * that house id, and the hosting activity is closed.
 */
package com.syvofen.tenet.module.pay.torlelix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.base.BaseHolder;
import com.syvofen.tenet.bean.TorleLixTipsBean;
import com.syvofen.tenet.db.bean.User;

import app.data.UserManager;
import h.s.a.model.shop.ShopBase;

import java.util.List;

public class TorleLixTipsAdapter extends BaseAdapter<TorleLixTipsBean.FeeTip> {
    public static String className = TorleLixBillHistoryAdapter.class.getName();
    /**
     * Used for navigation, for UserManager and for the finish call; it must be an Activity, or the
     * cast in the click handler throws.
     */
    public Context context5;

    public TorleLixTipsAdapter(Context context, List<TorleLixTipsBean.FeeTip> lists, int layoutId) {
        super(context, lists, layoutId);
        this.context5 = context;
    }

    @Override
    public void bindItem(BaseHolder holder, final TorleLixTipsBean.FeeTip entity, int position) {
        holder.setText2(R.id.item_auth_house, entity.getUnitName());
        // The money is prefixed with the yen sign and gets no other formatting.
        holder.setText2(R.id.item_pay_money, "\u00A5" + entity.getMoney());
        holder.setOnClick(R.id.item_go_pay, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tip for another house makes that house the current one first
                String punitId = "";
                if (!entity.getPunitId().equals(App.getInstance().getLoginUser().getPunitId())) {
                    updateUserHouse(entity.getPunitId(), entity.getUnitName());
                    // punitId stays empty when the tip is for the current house, so a house id is
                    // passed only when the house is switched.
                    punitId = entity.getPunitId();
                }

                ARouter.getInstance()
                        .build("/PropertyFee/BillHistoryUnPaid")
                        .withString("punitId", punitId)
                        .navigation(context5);
                ((Activity) context5).finish();
            }
        });
    }

    /**
     * Stores the given house as the logged-in user's current house and posts a change event.
     *
     * @param housePunitId
     */
    public final void updateUserHouse(String housePunitId, String housePunitName) {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        // Marks the user as having a house before the house id and name are replaced.
        user.setIsHasHouse(String.valueOf(1));
        user.setPunitId(housePunitId);
        user.setPunitName(housePunitName);
        // The updated user is saved through UserManager, then a new ShopBase event is posted to
        // EventBus subscribers.
        UserManager.getInstance(context5).updateUser(user);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShopBase());
    }
}
