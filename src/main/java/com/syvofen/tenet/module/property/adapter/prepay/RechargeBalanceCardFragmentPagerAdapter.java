/*
 * Serves caller-supplied recharge balance fragments to a ViewPager. As a PageProvider it also
 * returns each page's card view and the configured page width. Both fields must be set before the
 * pager starts querying pages.
 */
package com.syvofen.tenet.module.property.adapter.prepay;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvofen.tenet.module.property.fragment.prepay.PrepayRechargeBalanceFragment;

import app.pager.PageProvider;

import java.util.List;

public class RechargeBalanceCardFragmentPagerAdapter extends FragmentStatePagerAdapter implements PageProvider {

    public float pageWidth;
    /**
     * Its size is the page count, and getItem and getView index straight into it.
     */
    public List<PrepayRechargeBalanceFragment> fragments;

    @Override
    public View getView(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public float getPageWidth() {
        return pageWidth;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object ret = super.instantiateItem(container, position);
        // Keeps the list pointing at the fragment instance the manager actually attached, which
        // may have been restored from state rather than created by getItem, so getView returns
        // that instance's card view. The cast assumes every page is a
        // PrepayRechargeBalanceFragment.
        fragments.set(position, (PrepayRechargeBalanceFragment) ret);
        return ret;
    }

    protected RechargeBalanceCardFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
