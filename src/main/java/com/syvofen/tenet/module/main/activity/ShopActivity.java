package com.syvofen.tenet.module.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import anet.channel.util.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.shop.YouzanShop;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.ShopActivityBinding;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.load.error.ShopEmptyCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

import h.s.a.model.shop.ShopHolder;
import app.main.contract.ReloadPresenter;
import app.main.contract.YouzanView;
import app.main.presenter.YouzanLoginPresenter;
import app.main.core.widget.TitleBar;
import app.loading.LoadingManager;
import app.loading.layout.ContextViewListener;
import app.loading.layout.LoadingWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shop page shown in a web view. It loads the "url" extra when that is non-blank. Otherwise it
 * loads the first shop held in the app data.
 */
@Route(path = "/Main/Shop")
public class ShopActivity extends BaseActivity2<ShopActivityBinding> implements YouzanView
{
    public String shopTitle;
    public String shopUrl;
    public TitleBar titleBar;
    public ReloadPresenter shopPresenter;
    public LoadingWrapper loadService;

    private void syncToken(YouzanToken token) {
        binding.webView.sync(token);
    }

    @Override
    public void showYouzanToken(
            YouzanToken token
    ) {
        // Posted to the web view so the sync runs on the main thread.
        binding.webView.post(()->{
            syncToken(token);
        });
    }

    @Override
    public void showYouzanUrl(
            String shopUrl
    ) {
        // The URL is only shown as a toast; nothing here loads it.
        showToast2(shopUrl);
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        //设置TitleBar
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("").setLeftClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onClick(View v) {
                // When the web view can go back, this click goes back one page. Otherwise the click
                // goes through onBackPressed.
                if(binding.webView != null){
                    if (!binding.webView.canGoBack()) {
                        ShopActivity.this.onBackPressed();
                    } else {
                        binding.webView.goBack();
                    }
                }else{
                    ShopActivity.this.onBackPressed();
                }
            }
        }).build();

        //设置刷新样式
        RefreshConfig.initOfMain(getActivityInstance(),binding.srlMain);

        // loadService must be bound before bindYouzanEvents and before the first showCallback,
        // because both use it.
        loadService = LoadingManager.getInstance().bind(binding.srlMain);

        //添加刷新事件
        binding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.webView.reload();
            }
        });

        binding.close.setOnClickListener(new ShopCloseClickListener(this));

        bindYouzanEvents();

        loadService.showCallback(LoadingCallback.class);

        // Created before any page loads, because the auth event handler calls shopPresenter.
        shopPresenter = new YouzanLoginPresenter(this);

        shopTitle = getIntent().getStringExtra("title");
        shopUrl = getIntent().getStringExtra("url");
        // The title extra is used only when a URL extra is given. Without a URL the title is fixed
        // and loadShopData decides the page.
        if (StringUtils.isNotBlank(shopUrl)) {
            if(StringUtils.isNotBlank(shopTitle)){
                titleBar.setTitle(shopTitle);
            }
            binding.webView.loadUrl(shopUrl);
        } else {
            titleBar.setTitle("商城");
            //加载数据
            loadShopData();
        }
    }

    public final void loadShopData() {
        User user = App.getInstance().getLoginUser();
        // With no user, or a user without a house, the empty view is shown and nothing loads.
        if (user == null || !user.isHasHouse()) {
            loadService.showCallback(ShopEmptyCallback.class);
            loadService.withCallback(ShopEmptyCallback.class, new ContextViewListener() {
                @Override
                public void onViewAttached(Context context, View view) {
                    TextView textView = view.findViewById(R.id.message_text);
                    textView.setText("未绑定项目");
                }
            });
        } else {
            // While the shop list is still loading, only the spinner is shown. A RefreshData event
            // calls this method again.
            if (App.getInstance().getAppData().isYouzanShopLoading() == false) {
                List<YouzanShop> youzanShopList = App.getInstance().getAppData().getYouzanShopList();

                if (youzanShopList.size() > 0) {
                    // Only the first shop is loaded. The loading view stays up until the state
                    // event calls showSuccess.
                    binding.webView.loadUrl(youzanShopList.get(0).getUrl());
                    loadService.showCallback(LoadingCallback.class);
                } else {
                    loadService.showCallback(ShopEmptyCallback.class);
                    loadService.withCallback(ShopEmptyCallback.class, new ContextViewListener() {
                        @Override
                        public void onViewAttached(Context context, View view) {
                            TextView textView = view.findViewById(R.id.message_text);
                            textView.setText("该项目暂未开通线上商城");
                        }
                    });
                }
            } else {
                loadService.showCallback(LoadingCallback.class);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (binding.webView != null && binding.webView.pageCanGoBack()) {
            binding.webView.pageGoBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (binding.webView != null) {
            // The web view is destroyed before super.onDestroy runs.
            binding.webView.destroy();
        }
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if(shopPresenter != null){
            shopPresenter.onDestroy();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            // The web view pauses after super.onPause and resumes before super.onResume, so the
            // two calls mirror each other.
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (binding.webView != null) {
            binding.webView.onResume();
        }
        super.onResume();
    }

    public final void bindYouzanEvents() {
        //check mobile
        binding.webView.subscribe(new AbsCheckAuthMobileEvent() {
            @Override
            public void call(Context context, boolean hasAuth) {
            }
        });

        //auth
        binding.webView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean data) {
                shopPresenter.reload();
            }
        });

        //check mobile
        binding.webView.subscribe(new AbsCheckAuthMobileEvent() {
            @Override
            public void call(Context context, boolean hasAuth) {
            }
        });

        //chooser
        binding.webView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException {
                // The request code from the page is passed through unchanged.
                startActivityForResult(intent,requestCode);
            }
        });

        //states change
        binding.webView.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context){
                // On every state change the title is taken from the page, the refresh is ended and
                // the loading view is hidden.
                titleBar.setTitle(binding.webView.getTitle());
                binding.srlMain.finishRefresh();
                loadService.showSuccess();
            }
        });

        //share
        binding.webView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel data) {
                //分享调用系统分享
                String msg = data.getDesc() + data.getLink();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, data.getTitle());
                // FLAG_ACTIVITY_NEW_TASK is set on the share intent before it is started.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return;
            }
        });

        //payment
        binding.webView.subscribe(new AbsPaymentFinishedEvent() {
            @Override
            public void call(Context context, TradePayFinishedModel data) {
            }
        });
    }

    //刷新接收处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopStateEvent(ShopHolder holder) {
        // For Error, the text shown in the error view is holder.getShopName().
        switch (holder.getShop()) {
            case RefreshData:
                //加载数据
                loadShopData();
                break;
            case Loading:
                //显示等待
                titleBar.setTitle("商城");
                loadService.showCallback(LoadingCallback.class);
                break;
            case Error:
                //加载失败
                loadService.showCallback(ErrorCallback.class);
                loadService.withCallback(ErrorCallback.class, new ContextViewListener() {
                    @Override
                    public void onViewAttached(Context context, View view) {
                        TextView textView = view.findViewById(R.id.message_text);
                        textView.setText(holder.getShopName());
                    }
                });
                break;
        }
    }
}
