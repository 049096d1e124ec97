/*
 * Sets the title bar from houseInfo, builds one TorleLixChargeRecordFragment page for each charge
 * type with punitId and burId, and keeps the tab strip's bold and color in step with the selected
 * page. initView2 reads the three autowired fields directly, so they need to hold the intent
 * values by the time it runs.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.databinding.Torlelix3ActivityRecordBinding;
import com.syvofen.tenet.em.torlelix.TorleLixChargeType;
import com.syvofen.tenet.module.pay.torlelix.fragment.TorleLixChargeRecordFragment;

import app.widget.TitleBar2;

/**
 * Charge records for one house, with one tab per TorleLixChargeType. It is opened from the record
 * tab with punitId, burId and houseInfo.
 */
@Route(path = "/PropertyFee/ChargeRecord")
public class TorleLix3ChargeRecordActivity extends BaseActivity2<Torlelix3ActivityRecordBinding> {

    public TitleBar2 titleBar;

    /**
     * Filled from the intent extra of the same name; both the title and each record fragment's
     * arguments depend on it.
     */
    @Autowired(name = "punitId")
    public String punitId;

    @Autowired(name = "burId")
    public int burId;

    @Autowired(name = "houseInfo")
    public String houseInfo;

    public FragmentPagerItemAdapter pagerAdapter;

    @Override
    public void initView2(Bundle savedInstanceState) {
        (titleBar = new TitleBar2(this))
                .setLeftIcon(R.mipmap.back)
                .setTitle(houseInfo)
                .setOnLeftClickListener(v -> {
                    finish();
                }).build();

        initPager();
    }

    public final void initPager() {
        FragmentPagerItems.Creator pagerBuilder = FragmentPagerItems.with(getActivityInstance());
        TorleLixChargeType[] values = TorleLixChargeType.values();
        // Tabs follow the declaration order of TorleLixChargeType. Each title is the type's label
        // with "记录" appended.
        for(TorleLixChargeType type : values) {
            pagerBuilder.add(type.getLabel() + "记录", TorleLixChargeRecordFragment.class,
                    TorleLixChargeRecordFragment.newArguments(type, punitId, burId));
        }

        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerBuilder.create());
        // Keeps every record page alive, one for each charge type.
        binding.viewPager.setOffscreenPageLimit(values.length);
        binding.viewPager.setAdapter(pagerAdapter);
        // Binds the tab strip to the pager before highlightTab, which reads its tab views.
        binding.tabState.setViewPager(binding.viewPager);

        // The page listener fires only on later changes, so the first tab is highlighted here.
        highlightTab(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void highlightTab(int focusedPosition) {
        // Restyles every tab each time: the focused one becomes bold in colorPrimary and the rest
        // plain in item_title. For example, with three tabs and focusedPosition 1, only tab 1 is
        // bold.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Each tab view is cast to TextView, so the tab strip's tab views need to be
            // TextViews.
            TextView textView = (TextView) binding.tabState.getTabAt(i);
            textView.getPaint().setFakeBoldText(i == focusedPosition);
            textView.setTextColor(ContextCompat.getColor(getActivityInstance(), i == focusedPosition ? R.color.colorPrimary : R.color.item_title));
        }
    }

}
