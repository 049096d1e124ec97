/* Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx): a
 * Material BottomNavigationView with the Ex switches the app uses (shifting modes, animation, icon
 * size in dp, select by index, item view by index), mapped onto the served Material API. */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean animationEnabled = true;
    private int activeTextAppearance = -1;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the selected item's label grows; without it labels keep one size. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (activeTextAppearance == -1) activeTextAppearance = getItemTextAppearanceActive();
        animationEnabled = enable;
        setItemTextAppearanceActive(enable ? activeTextAppearance : getItemTextAppearanceInactive());
        return this;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    /** Shifting mode on: only the selected item shows its label; off: every item does. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_SELECTED
                : NavigationBarView.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Item shifting on: the selected item moves sideways; off: items keep their places. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Icon size in dp. */
    public BottomNavigationViewEx setIconSize(float dpSize) {
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize,
                getResources().getDisplayMetrics()));
        return this;
    }

    public BottomNavigationViewEx setCurrentItem(int index) {
        if (index >= 0 && index < getMenu().size()) {
            setSelectedItemId(getMenu().getItem(index).getItemId());
        }
        return this;
    }

    public int getCurrentItem() {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return -1;
    }

    public int getItemCount() {
        return getMenu().size();
    }

    public BottomNavigationItemView getBottomNavigationItemView(int index) {
        List<BottomNavigationItemView> items = new ArrayList<>();
        collectItems(getMenuViewGroup(), items);
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    private static void collectItems(View view, List<BottomNavigationItemView> out) {
        if (view instanceof BottomNavigationItemView) {
            out.add((BottomNavigationItemView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectItems(group.getChildAt(i), out);
        }
    }
}
