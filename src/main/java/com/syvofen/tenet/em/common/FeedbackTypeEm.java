/*
 * Lists the feedback categories, each with a numeric value and a title string resource, and builds
 * display labels for them.
 */
package com.syvofen.tenet.em.common;

import android.content.Context;

import com.syvofen.tenet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈类型
 */
public enum FeedbackTypeEm {
    PropertyService(1, R.string.feedback_type_property_service),
    ProductDefect(0, R.string.feedback_type_product_defect);

    public int value;
    public int titleResId;

    FeedbackTypeEm(int value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    /**
     * Labels come out in declaration order, so position 0 is PropertyService even though its value
     * is 1; map a chosen position back through values() rather than using it as the value.
     */
    public static List<String> getLabels(Context context) {
        List<String> list = new ArrayList<>();
        for (FeedbackTypeEm type : FeedbackTypeEm.values()) {
            list.add(context.getString(type.getTitleResId()));
        }
        return list;
    }

    public int getValue() {
        return value;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
