/*
 * Pages through house cards with one HouseCardFragment per house. All fragments are built up front
 * in the constructor, and the fragments list is shared by getCount, getItem and getView. As a
 * PageProvider it hands out each page's card view and a fixed page width.
 */
package com.syvofen.tenet.module.house2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.module.house2.fragment.HouseCardFragment;

import app.pager.PageProvider;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HouseCardFragmentPagerAdapter extends FragmentStatePagerAdapter implements PageProvider {
    public List<HouseCardFragment> fragments = new ArrayList<>();
    public List<HouseBean> houses;
    public float pageMargin;

    public HouseCardFragmentPagerAdapter(Context context, FragmentManager fm, List<HouseBean> houses) {
        super(fm);
        // 2 dp is converted to pixels once, using the screen density of the given context, and
        // returned by getPageWidth.
        pageMargin = AutoSizeUtils.dp2px(context, 2);

        this.houses = houses;
        // A null or empty house list leaves fragments empty, so the pager shows zero pages.
        if (houses != null && !houses.isEmpty()) {
            for (int i = 0; i < this.houses.size(); i++) {
                fragments.add(HouseCardFragment.newInstance(i, this.houses.get(i)));
            }
        }
    }

    @Override
    public View getView(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public float getPageWidth() {
        return pageMargin;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    /**
     * FragmentStatePagerAdapter may return a fragment restored from saved state instead of the one
     * built in the constructor. Storing it back into the list keeps getView returning the card
     * view of the fragment that is actually attached.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        fragments.set(position, (HouseCardFragment) fragment);
        return fragment;
    }
}
