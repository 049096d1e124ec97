/*
 * Links gender codes held as strings to constants with title resources, in both directions:
 * fromValue turns a code into a constant, and getLabels produces display text.
 */
package com.syvofen.tenet.em.common;

import android.content.Context;

import com.syvofen.tenet.R;

import app.util.TimeTextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 性别
 */
public enum GenderEm {
    MALE("1", R.string.gender_male),
    FEMALE("2", R.string.gender_female),
    PRIVATE("0", R.string.gender_private);

    public String value;
    public int titleResId;

    GenderEm(String value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    /**
     * Input that TimeTextUtil.isBlankText reports as blank returns null at once. Otherwise the
     * first constant whose code equals the string exactly wins, so "2" gives FEMALE, while an
     * unknown code such as "3" also gives null.
     */
    public static GenderEm fromValue(String value) {
        if (TimeTextUtil.isBlankText(value)) {
            return null;
        }

        for (GenderEm em : GenderEm.values()) {
            if (value.equals(em.getValue())) {
                return em;
            }
        }
        return null;
    }

    /**
     * Label order follows declaration (male, female, private) while the codes are "1", "2" and
     * "0", so a list position is not the code.
     */
    public static List<String> getLabels(Context context) {
        List<String> list = new ArrayList<>();
        for (GenderEm em : GenderEm.values()) {
            list.add(context.getString(em.getTitleResId()));
        }
        return list;
    }

    public String getValue() {
        return value;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
