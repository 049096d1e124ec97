/*
 * Supplies ViewPager2 with one fragment per MainTab, with the page count taken from
 * MainTab.getCount(). Created fragments are kept in a public SparseArray keyed by position, so a
 * repeated createFragment call for a position returns the same instance, and outside code can
 * reach a tab's fragment through that array. Positions at or beyond the count are mapped to 0. The
 * Shop tab gets a placeholder EmptyFragment.
 */
package com.syvofen.tenet.module.main.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syvofen.tenet.em.main.MainTab;
import com.syvofen.tenet.module.common.fragment.EmptyFragment;
import com.syvofen.tenet.module.main.fragment.DescriptionFragment;
import com.syvofen.tenet.module.main.fragment.HomeFragment;
import com.syvofen.tenet.module.main.fragment.MineFragment;

/**
 * 主页各标签页对应的fragment
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Cache of created fragments by position; the code shown only adds entries and never removes
     * them.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Out-of-range positions fall back to the first tab, e.g. if getCount() returns 4,
        // position 5 becomes 0 and gets the cached tab-0 fragment.
        if (position >= MainTab.getCount()) {
            position = 0;
        }
        Fragment cachedFragment = fragments.get(position);
        if (cachedFragment != null) {
            return cachedFragment;
        }
        Fragment fragment;
        switch (MainTab.fromIndex(position)) {
            case Home:
                fragment = HomeFragment.newInstance();
                break;
            case Description:
                fragment = DescriptionFragment.newInstance();
                break;
            case Shop:
                fragment = new EmptyFragment();
                break;
            case Mine:
                fragment = MineFragment.newInstance();
                break;
            // Any tab value not listed above also gets a HomeFragment.
            default:
                fragment = HomeFragment.newInstance();
                break;
        }
        // Stored under the clamped position, so every out-of-range request shares slot 0.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return MainTab.getCount();
    }
}
