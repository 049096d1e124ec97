/*
 * Supplies ViewPager2 with pages from a fragment list built by the caller: page n is the fragment
 * at index n, and the page count is the list size.
 */
package com.syvofen.tenet.module.pay.torlelix.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class TorleLix3ChargeFragmentStateAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public TorleLix3ChargeFragmentStateAdapter(@NonNull AppCompatActivity fragmentActivity ,
                                              List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance rather than creating one, so the list must hold a
        // fragment for every position below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
