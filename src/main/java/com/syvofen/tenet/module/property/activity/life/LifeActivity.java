/*
 * Shows a life-services page built entirely from a HouseLifeInfo passed in the launching Intent.
 * Its banner list becomes an image banner and its item list a four-column menu, and each is hidden
 * when its list is null or empty. Nothing is fetched here: initView2 reads the injected lifeInfo
 * and closes the page with a toast when it is null. Tapping a banner marks it read and opens its
 * link. Tapping a menu entry opens the detail list route with that item.
 */
package com.syvofen.tenet.module.property.activity.life;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseLifeInfo;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyLifeActivityBinding;
import com.syvofen.tenet.em.common.SetToReadEm;
import com.syvofen.tenet.module.property.adapter.life.LifeMenuAdapter;
import app.route.WebRouter;
import com.syvofen.tenet.view.banner.adapter.ImageBannerAdapter;
import app.widget.TitleBar2;
import app.model.Record;
import app.util2.DensityUtils;
import app.util2.StringUtils2;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业-生活服务
 */
@Route(path = "/Property/Life")
public class LifeActivity extends BaseActivity2<PropertyLifeActivityBinding> {

    public TitleBar2 titleBar;

    @Autowired(name = "data")
    public HouseLifeInfo lifeInfo;
    public LifeMenuAdapter menuAdapter;


    @Override
    public void initView2(Bundle savedInstanceState) {
        // Without the injected data nothing can be shown, so the page closes. The return keeps the
        // rest of setup from dereferencing null.
        if (lifeInfo == null) {
            showToast2("加载失败");
            finish();
            return;
        }

        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("生活服务")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        RefreshConfig.initOfScroll(this, binding.refreshLayout);


        //banner
        List<Record> bannerList = new ArrayList<>();

        // Each banner becomes one Record, in the same order and with a default image resource. A
        // banner page position therefore maps to the same index in getBannerList().
        if (lifeInfo.getBannerList() != null) {
            for (HouseLifeInfo.Banner banner : lifeInfo.getBannerList()) {
                bannerList.add(new Record(banner.getBgImg(), R.mipmap.bg_punit_life_default));
            }
        }

        if (bannerList.size() > 0) {
            binding.bannerView.setVisibility(View.VISIBLE);

            binding.bannerView.setAutoPlay(true).setScrollDuration(800).setInterval(5000)
                    .setIndicatorStyle(0)
                    .setLifecycleRegistry(getLifecycle())
                    .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                    .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5))
                    .setIndicatorSliderColor(getColorValue(R.color.item_label), getColorValue(R.color.white))
                    .setOrientation(0)
                    .setRoundRect(DensityUtils.dp(5.0F))
                    .setAdapter(new ImageBannerAdapter())
                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(int position) {
                            // The position indexes the source banner list, which lines up with
                            // bannerList because both were built in one pass. Banners with no link
                            // are ignored.
                            HouseLifeInfo.Banner banner = lifeInfo.getBannerList().get(position);
                            if (banner == null) return;
                            if (StringUtils2.isEmpty(banner.getLink())) {
                                return;
                            }

                            WebRouter.markAsRead(SetToReadEm.PropertyLifeImage, banner.getId());
                            WebRouter.openUrlWithFlag(banner.getLink(), true);
                        }
                    }).create(bannerList);
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }

        //menu
        List<HouseLifeInfo.Item> itemList = lifeInfo.getItemList();
        if (itemList != null && itemList.size() > 0) {
            binding.menuRecyclerView.setVisibility(View.VISIBLE);

            // menuAdapter is null only on first setup. If it already exists, it is told its data
            // changed instead of the adapter and layout being rebuilt.
            if (menuAdapter == null) {
                menuAdapter = new LifeMenuAdapter(itemList);
                menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        HouseLifeInfo.Item item = (HouseLifeInfo.Item) adapter.getItem(position);

                        switch (view.getId()) {
                            case R.id.container:
                                // The tapped item is put under the "data" key, the name that
                                // LifeDetailActivity's injector reads into its item field.
                                ARouter.getInstance()
                                        .build("/Property/LifeDetail")
                                        .withSerializable("data", item)
                                        .navigation(getActivityInstance());
                                break;
                        }
                    }
                });

                // The grid has four columns and vertical scrolling switched off, so it does not
                // scroll on its own inside the page's refresh layout.
                binding.menuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                binding.menuRecyclerView.setAdapter(menuAdapter);
            } else {
                menuAdapter.notifyDataSetChanged();
            }
        } else {
            // With a null or empty item list the menu area is removed from the layout entirely.
            binding.menuRecyclerView.setVisibility(View.GONE);
        }
    }

}
