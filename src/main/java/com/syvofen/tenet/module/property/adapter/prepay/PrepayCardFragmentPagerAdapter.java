/*
 * Feeds a ViewPager with caller-supplied room card fragments. As a PageProvider it also exposes
 * each page's card view and a shared page width to whatever uses that interface. The fragments
 * list and pageWidth must be assigned before the pager asks for pages, since getCount, getItem and
 * getView all read the list directly.
 */
package com.syvofen.tenet.module.property.adapter.prepay;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvofen.tenet.module.property.fragment.prepay.PrepayRoomCardFragment;

import app.pager.PageProvider;

import java.util.List;

public class PrepayCardFragmentPagerAdapter extends FragmentStatePagerAdapter implements PageProvider {

    public float pageWidth;
    public List<PrepayRoomCardFragment> fragments;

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
        // The state adapter may return a fragment restored from saved state instead of one from
        // getItem. The list slot is therefore replaced with the instance actually shown, so
        // getView reads the card of the live fragment.
        fragments.set(position, (PrepayRoomCardFragment) ret);
        return ret;
    }

    protected PrepayCardFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
