/*
 * Shows the property home page. At the top is an about header over a background image. Below it
 * are honor, life and news cards, each inside its own loading wrapper, all within a
 * pull-to-refresh scroll view. The header bar fades from translucent dark to white as the page
 * scrolls. lazyLoad wires the views and creates the presenter, which loads house info and reports
 * back through the HouseInfoView methods. showHouseInfo stores the result in houseInfo and
 * rebuilds every card from it. Several click listeners in this package hold this fragment and read
 * houseInfo when tapped, and a ShopBase event on the EventBus starts a full reload.
 */
package com.syvofen.tenet.module.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment2;
import com.syvofen.tenet.bean.house.HouseHonorInfo;
import com.syvofen.tenet.bean.house.HouseLifeInfo;
import com.syvofen.tenet.bean.house.HouseNews;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.MainDescriptionFragmentBinding;
import com.syvofen.tenet.em.common.SetToReadEm;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.load.empty.HonorEmptyCallback;
import com.syvofen.tenet.load.empty.LifeEmptyCallback;
import com.syvofen.tenet.load.empty.NewsEmptyCallback;
import com.syvofen.tenet.module.main.adapter.MainHonorListAdapter;
import com.syvofen.tenet.module.property.adapter.life.LifeMenuAdapter;
import com.syvofen.tenet.module.property.adapter.news.NewsListAdapter;
import com.syvofen.tenet.view.banner.adapter.ImageBannerAdapter;
import com.syvofen.tenet.vo.house.HouseCommonInfoVO;
import com.zhpan.bannerview.BannerViewPager;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import h.s.a.model.shop.ShopBase;
import app.main.contract.HouseInfoPresenter;
import app.main.contract.HouseInfoView;
import app.main.presenter.HouseInfoPresenterImpl;
import app.route.WebRouter;
import app.util.StatusBarHelper;
import app.model.Record;
import app.resource.LayoutIdPair;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DescriptionFragment extends BaseFragment2<MainDescriptionFragmentBinding> implements HouseInfoView {

	/**
	 * Created in lazyLoad; it is null until then, which onDestroyView checks before calling
	 * onDestroy.
	 */
	public HouseInfoPresenter presenter;
	/**
	 * Latest loaded data; it stays null until the first successful load, and every update method
	 * handles that case.
	 */
	public HouseCommonInfoVO houseInfo;

	/**
	 * The three adapters are created on the first non-empty load and then reused with setNewData
	 * on later loads.
	 */
	public MainHonorListAdapter honorAdapter;
	public LifeMenuAdapter lifeAdapter;
	public NewsListAdapter newsAdapter;
	/**
	 * Extra "more" cell with id -1 and the local flag set; LifeMenuClickListener recognises it by
	 * those two values and opens the full life page.
	 */
	public static final HouseLifeInfo.Item moreItem = new HouseLifeInfo.Item(-1, "更多", true, R.mipmap.ic_life_menu_more);

	/**
	 * Each wrapper is bound to one card container and switches it between the loading, empty and
	 * success states.
	 */
	public LoadingWrapper honorLoader;
	public LoadingWrapper newsLoader;
	public LoadingWrapper lifeLoader;

	public static DescriptionFragment newInstance() {
		DescriptionFragment fragment = new DescriptionFragment();
		return fragment;
	}

	@Override
	public void lazyLoad() {
		// The header is fitted under the status bar before anything else draws into it.
		StatusBarHelper.fitStatusBar(getActivity(), binding.headerLayout);
		EventBus.getDefault().register(this);
		initRefresh();
		// The loaders must exist before loadHouseInfo runs, because the update methods reached
		// from the presenter callbacks call showCallback or showSuccess on them.
		initLoaders();
		bindClickListeners();
		initScrollListener();
		// The presenter is created after all views are wired, so its callbacks find the listeners
		// and loaders in place.
		presenter = new HouseInfoPresenterImpl(this);
		presenter.loadHouseInfo(true);
	}

	public final void initRefresh() {
		RefreshConfig.initOfMain(getActivity(), binding.refreshLayout);
		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Pull-to-refresh passes false, while the first load and the punit event pass
				// true; the presenter decides what the flag means.
				presenter.loadHouseInfo(false);
			}
		});
	}

	/**
	 * Each card starts out in LoadingCallback until data or an error replaces that state.
	 */
	public final void initLoaders() {
		honorLoader = LoadingManager.getInstance().bind(binding.honorContainerLayout);
		honorLoader.showCallback(LoadingCallback.class);
		newsLoader = LoadingManager.getInstance().bind(binding.newsContainerLayout);
		newsLoader.showCallback(LoadingCallback.class);
		lifeLoader = LoadingManager.getInstance().bind(binding.lifeContainerLayout);
		lifeLoader.showCallback(LoadingCallback.class);
	}

	/**
	 * Listeners receive this fragment and read its data when tapped, so they are bound once here
	 * and not rebuilt on reload.
	 */
	public final void bindClickListeners() {
		binding.headerLayout.setOnClickListener(new AboutInfoClickListener(this));
		binding.imageBackground.setOnClickListener(new AboutLinkClickListener(this));
		binding.serviceTeamLayout.setOnClickListener(new ServiceTeamClickListener(this));
		binding.contactPropertyLayout.setOnClickListener(new ContactListClickListener(this));
		binding.feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		binding.honorMore.setOnClickListener(new HonorListClickListener(this));
		binding.newsMore.setOnClickListener(new NewsListClickListener(this));
	}

	/**
	 * Fades the header from a translucent black bar to a white bar over the first 130 dp of
	 * scrolling, and darkens its text from white towards a grey that reaches rgb(0,0,0) at the far
	 * end.
	 */
	public final void initScrollListener() {
		binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			public int lastScrollY = 0;
			// Scroll distance in pixels at which the fade completes (130 dp converted through
			// SmartUtil).
			public int maxScrollY = com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(130.0F);
			public int colorValue = 0;
			public int bgAlpha = 35;

			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// While the previous position was below the limit, scrollY is capped at
				// maxScrollY, so a fast fling ends exactly at the full-fade value.
				if (lastScrollY < maxScrollY) {
					scrollY = Math.min(maxScrollY, scrollY);
				}
				lastScrollY = scrollY;

				// At the top, the bar goes back to the initial alpha-35 black with white text.
				if (scrollY <= 0) {
					colorValue = 0;
					bgAlpha = 35;
				} else if (scrollY > maxScrollY) {
					colorValue = 255;
					bgAlpha = 255;
				} else {
					// Linear ramp. Example with maxScrollY = 390: at scrollY = 195, both
					// colorValue and bgAlpha are 255 * 195 / 390 = 127.
					colorValue = 255 * scrollY / maxScrollY;
					bgAlpha = 255 * scrollY / maxScrollY;
					// Alpha never drops below 35, the value used at the top. Example: scrollY = 20
					// of 390 gives 13, which is raised to 35 so the bar does not turn nearly
					// invisible just after leaving the top.
					if (bgAlpha < 35) {
						bgAlpha = 35;
					}
				}

				int bgColor;
				int textColor;
				// colorValue 0 uses plain white text; 255 switches to the theme's white background
				// and item_title text colour.
				if (colorValue <= 0) {
					bgColor = Color.argb(bgAlpha, 0, 0, 0);
					textColor = getColor(R.color.white);
				} else if (colorValue >= 255) {
					bgColor = getColor(R.color.white);
					textColor = getColor(R.color.item_title);
				} else {
					// In between, the background is a grey of level colorValue, and the text is
					// its inverse. Example: colorValue 127 gives text rgb(128,128,128).
					bgColor = Color.argb(bgAlpha, colorValue, colorValue, colorValue);
					textColor = Color.rgb(255 - colorValue, 255 - colorValue, 255 - colorValue);
				}
				setBarColors(bgColor, textColor);
			}
		});
		// Sets the bar to the same colours as the scrollY <= 0 case, so it looks right before the
		// first scroll event.
		setBarColors(Color.argb(35, 0, 0, 0), getColor(R.color.white));
	}

	/**
	 * Applies one background and one foreground colour to the header and all of its text and icon
	 * views together.
	 */
	public final void setBarColors(int bgColor, int textColor) {
		binding.headerLayout.setBackgroundColor(bgColor);
		binding.currentPunit.setTextColor(textColor);
		binding.currentPropertyName.setTextColor(textColor);
		binding.currentPunitMoreImage.setColorFilter(textColor);
	}

	@Override
	public Context getContextInstance() {
		return getContext();
	}

	@Override
	public void showLoading() {
		getShimmer().show();
	}

	@Override
	public void showHouseInfo(HouseCommonInfoVO houseInfo) {
		// The new data is stored before the sections rebuild, because each update method reads the
		// field, not the argument.
		this.houseInfo = houseInfo;
		updateAboutSection();
		updateHonorSection();
		updateLifeSection();
		updateNewsSection();
		// Passing true marks the pull-to-refresh as successful.
		binding.refreshLayout.finishRefresh(true);
	}

	@Override
	public void showError(boolean success, String msg) {
		showToastIfNotEmpty(msg);
		// When success is true, the sections are rebuilt from whatever houseInfo already holds,
		// which may be null, and the content is revealed with the shimmer hidden.
		if (success) {
			updateAboutSection();
			updateHonorSection();
			updateLifeSection();
			updateNewsSection();
			binding.refreshLayout.setVisibility(View.VISIBLE);
			getShimmer().hide();
		}
		// The refresh spinner is closed as failed in both cases.
		binding.refreshLayout.finishRefresh(false);
	}

	@Override
	public void hideLoading() {
		binding.refreshLayout.setVisibility(View.VISIBLE);
		getShimmer().hide();
	}

	/**
	 * With about info present, the header shows the name, background and optional logo. Without
	 * it, the header is hidden and only the default background is loaded.
	 */
	public final void updateAboutSection() {
		if (houseInfo != null && houseInfo.getAboutInfo() != null) {
			// The property name row is hidden when the name is null or empty.
			binding.currentPropertyLayout.setVisibility(StringUtils2.isEmpty(houseInfo.getAboutInfo().getName()) ? View.GONE : View.VISIBLE);
			Glide.with(getContext()).asBitmap().load(houseInfo.getAboutInfo().getBgImg()).centerCrop().placeholder(R.mipmap.bg_punit_description_default)
					.error(R.mipmap.bg_punit_description_default).into(binding.imageBackground);
			binding.headerLayout.setVisibility(View.VISIBLE);
			// The title uses the logged-in user's punit name, not the house info.
			binding.currentPunit.setText(App.getInstance().getLoginUser().getPunitName() + "客服中心");
			binding.currentPropertyName.setText(houseInfo.getAboutInfo().getName());
			if (!StringUtils2.isEmpty(houseInfo.getAboutInfo().getLogo())) {
				binding.punitLogo.setVisibility(View.VISIBLE);
				Glide.with(getContext()).asBitmap().load(houseInfo.getAboutInfo().getLogo()).centerCrop().into(binding.punitLogo);
			} else {
				binding.punitLogo.setVisibility(View.GONE);
			}
		} else {
			// The default background image is loaded directly here, not as a fallback for a failed
			// URL.
			Glide.with(getContext()).asBitmap().load(R.mipmap.bg_punit_description_default).centerCrop().into(binding.imageBackground);
			binding.headerLayout.setVisibility(View.GONE);
		}
	}

	public final void updateNewsSection() {
		// With no data at all, the card shows its empty state and its visibility is left as it
		// was.
		if (houseInfo == null) {
			newsLoader.showCallback(NewsEmptyCallback.class);
			return;
		}
		binding.newsCard.setVisibility(View.VISIBLE);
		// A null or empty list hides the recycler and shows the news empty state.
		if (houseInfo.getNewsList() == null || houseInfo.getNewsList().size() <= 0) {
			binding.newsRecycler.setVisibility(View.GONE);
			newsLoader.showCallback(NewsEmptyCallback.class);
		} else {
			// The adapter and its tap handler are created only once; later loads swap the list in
			// with setNewData.
			if (null == newsAdapter) {
				newsAdapter = new NewsListAdapter(houseInfo.getNewsList(), true);
				newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
					@Override
					public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
						HouseNews news = (HouseNews) adapter.getItem(position);
						if (view.getId() == R.id.container) {
							// News without a link is not marked read and opens nothing.
							if (StringUtils2.isEmpty(news.getLink())) {
								return;
							}
							WebRouter.markAsRead(SetToReadEm.PropertyNews, news.getId());
							WebRouter.openUrlWithFlag(news.getLink(), true);
						}
					}
				});
				binding.newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
				binding.newsRecycler.setAdapter(newsAdapter);
			} else {
				newsAdapter.setNewData(houseInfo.getNewsList());
			}
			binding.newsRecycler.setVisibility(View.VISIBLE);
			newsLoader.showSuccess();
		}
	}

	public final void updateHonorSection() {
		// No data: the honor card shows its empty state, and nothing else is changed.
		if (houseInfo == null) {
			honorLoader.showCallback(HonorEmptyCallback.class);
			return;
		}
		binding.honorCard.setVisibility(View.VISIBLE);

		// Honor info is treated as empty when it is null, its user list is null, or the list has
		// no entries.
		if (houseInfo.getHonorInfo() == null || houseInfo.getHonorInfo().getUserList() == null
				|| houseInfo.getHonorInfo().getUserList().size() <= 0) {
			binding.honorRecycler.setVisibility(View.GONE);
			honorLoader.showCallback(HonorEmptyCallback.class);
		} else {
			binding.honorNameText.setText(houseInfo.getHonorInfo().getTitle());
			if (null == honorAdapter) {
				honorAdapter = new MainHonorListAdapter(houseInfo.getHonorInfo().getUserList());
				honorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
					@Override
					public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
						HouseHonorInfo.User user = (HouseHonorInfo.User) adapter.getItem(position);
						if (view.getId() == R.id.container) {
							if (StringUtils2.isEmpty(user.getLink())) {
								return;
							}
							// Marks the honor info's id as read, not the tapped user's, and then
							// opens that user's link.
							WebRouter.markAsRead(SetToReadEm.PropertyHonor, houseInfo.getHonorInfo().getId());
							WebRouter.openUrlWithFlag(user.getLink(), true);
						}
					}
				});
				// Honor entries scroll horizontally.
				binding.honorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
				binding.honorRecycler.setAdapter(honorAdapter);
			} else {
				honorAdapter.setNewData(houseInfo.getHonorInfo().getUserList());
			}
			binding.honorRecycler.setVisibility(View.VISIBLE);
			honorLoader.showSuccess();
		}
	}

	public final void updateLifeSection() {
		if (houseInfo == null) {
			lifeLoader.showCallback(LifeEmptyCallback.class);
			return;
		}
		binding.lifeCard.setVisibility(View.VISIBLE);
		// The card counts as empty only when the life info is missing or both its banner list and
		// its item list are null or empty; either one alone is enough to show the card.
		if (houseInfo.getLifeInfo() == null
				|| (houseInfo.getLifeInfo().getBannerList() == null || houseInfo.getLifeInfo().getBannerList().size() <= 0)
				&& (houseInfo.getLifeInfo().getItemList() == null || houseInfo.getLifeInfo().getItemList().size() <= 0)) {
			binding.lifeMenuRecycler.setVisibility(View.GONE);
			lifeLoader.showCallback(LifeEmptyCallback.class);
		} else {
			// Only banners contribute to bannerData, so an empty or null banner list hides the
			// banner but the menu can still show.
			List<Record> bannerData = new ArrayList<>();
			if (houseInfo.getLifeInfo().getBannerList() != null) {
				for (HouseLifeInfo.Banner banner : houseInfo.getLifeInfo().getBannerList()) {
					bannerData.add(new Record(banner.getBgImg(), R.mipmap.bg_punit_life_default));
				}
			}
			if (bannerData.size() > 0) {
				binding.lifeBannerView.setVisibility(View.VISIBLE);
				binding.lifeBannerView.setAutoPlay(true)
						.setScrollDuration(800)
						.setInterval(5000)
						.setIndicatorStyle(0)
						.setLifecycleRegistry(getLifecycle())
						.setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
						.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5))
						.setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.white))
						.setOrientation(0)
						.setAdapter(new ImageBannerAdapter())
						.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
							@Override
							public void onPageClick(int position) {
								// The banner is read from houseInfo at click time by page
								// position, so the data must still match the list that built the
								// pager.
								HouseLifeInfo.Banner banner = houseInfo.getLifeInfo().getBannerList().get(position);
								if (banner == null || StringUtils2.isEmpty(banner.getLink())) {
									return;
								}
								WebRouter.openUrlWithFlag(banner.getLink(), true);
							}
						})
						.create(bannerData);
			} else {
				binding.lifeBannerView.setVisibility(View.GONE);
			}

			List<HouseLifeInfo.Item> menuData = houseInfo.getLifeInfo().getItemList();
			if (null == menuData) {
				menuData = new ArrayList<>();
			}
			// The item list is copied so that trimming it does not change the list held by
			// houseInfo.
			List<HouseLifeInfo.Item> homeMenuData = new ArrayList<>(menuData);
			// At most seven items are shown. Example: with 10 items the first 7 are kept and the
			// more cell is added, giving 8 cells, which is two rows of four.
			if (homeMenuData.size() > 7) {
				homeMenuData = homeMenuData.subList(0, 7);
			}
			// The size test uses the untrimmed list, so the more cell appears only when items were
			// actually cut; with exactly 7 items, all 7 show and no more cell is added.
			if (menuData.size() > 7) {
				homeMenuData.add(moreItem);
			}
			if (null == lifeAdapter) {
				lifeAdapter = new LifeMenuAdapter(homeMenuData);
				lifeAdapter.setOnItemChildClickListener(new LifeMenuClickListener(this));
				// Four columns with vertical scrolling turned off, so the grid grows to full
				// height inside the outer NestedScrollView.
				binding.lifeMenuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				});
				binding.lifeMenuRecycler.setAdapter(lifeAdapter);
			} else {
				lifeAdapter.setNewData(homeMenuData);
			}
			binding.lifeMenuRecycler.setVisibility(View.VISIBLE);
			lifeLoader.showSuccess();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Balances the register call in lazyLoad.
		EventBus.getDefault().unregister(this);
		if (null != presenter) {
			presenter.onDestroy();
		}
	}

	@Override
	public LayoutIdPair getSkeletonConfig() {
		return LayoutIdPair.of(R.layout.main_description_fragment_skeleton, R.id.main_container);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshPunitEvent(ShopBase refreshPunitEvent) {
		// A ShopBase event on the main thread reloads everything with the same flag as the first
		// load.
		this.presenter.loadHouseInfo(true);
	}
}
