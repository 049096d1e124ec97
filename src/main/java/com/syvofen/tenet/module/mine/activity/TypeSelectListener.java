/*
 * Applies the type chosen in the bottom menu. It stores the enum value at the picked position on
 * the activity and refreshes the type label. For the property service and product defect types, it
 * also shows a toast saying where the feedback will be sent.
 */
package com.syvofen.tenet.module.mine.activity;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvofen.tenet.em.common.FeedbackTypeEm;

import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

public class TypeSelectListener implements OnMenuItemClickListener<BottomMenu> {
    public final TypeClickListener typeClickListener;

    public TypeSelectListener(TypeClickListener typeClickListener) {
        this.typeClickListener = typeClickListener;
    }

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
        //选择反馈类型
        FeedbackActivity.setFeedbackType(typeClickListener.activity, FeedbackTypeEm.values()[which]);
        // The label is refreshed straight after the type is stored, so it always shows the latest
        // choice; the position is used directly as the enum ordinal, so position 0 picks the first
        // declared type.
        FeedbackActivity.refreshTypeView(typeClickListener.activity);
        if(FeedbackActivity.getFeedbackType(typeClickListener.activity)==FeedbackTypeEm.PropertyService){
            typeClickListener.activity.showToastMessage("您的建议将反馈到物业客服中心处理");
        }else if(FeedbackActivity.getFeedbackType(typeClickListener.activity)==FeedbackTypeEm.ProductDefect){
            typeClickListener.activity.showToastMessage("您的建议将反馈到开发者团队");
        }
        return false;
    }
}
