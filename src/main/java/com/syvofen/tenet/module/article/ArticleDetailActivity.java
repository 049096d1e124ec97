/*
 * Shows the detail of one article application: applicant, type, check state, unit, building and
 * time at the top, then the item list, a photo row and a review track. Ids come from the launch
 * intent. initEvent wires two RecyclerViews to the shared items and checks lists and asks
 * ArticleDetailPresenter to load. showArticleDetail refills those lists in place and fills the
 * header. A new intent or an ARTICLE_STATE EventBus event clears the screen and loads again.
 * handleIntent may also start SwitchCmuPresenter for the punitId, and showResult copies a returned
 * CommonBean's unit details onto the login user.
 */
package com.syvofen.tenet.module.article;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.ArticleBaseInfoBean;
import com.syvofen.tenet.bean.ArticleBtnBean;
import com.syvofen.tenet.bean.ArticleCheckBean;
import com.syvofen.tenet.bean.ArticleDataBean;
import com.syvofen.tenet.bean.ArticleItemBean;
import com.syvofen.tenet.bean.ArticleItemDataBean;
import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.PunitBeanNew;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.syvofen.tenet.view.TextViewBorder;

import app.util2.StringUtils2;
import app.data.UserManager;
import h.s.a.model.shop.ShopBase;
import app.article.presenter.ArticleDetailPresenter;
import app.article.presenter.ArticleDetailView;
import house.presenter.SwitchCmuPresenter;
import app.building.select.PunitListView;
import app.util.Logger;
import app.util.TimeTextUtil;
import app.main.core.widget.TitleBar;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品明细
 */
@Route(path = "/Article/Detail")
public class ArticleDetailActivity extends BaseActivity
        implements ArticleDetailView,PunitListView {

    public ArticleMXAdapter mxAdapter;
    public ArticleTrackAdapter trackAdapter;
    public TitleBar titleBar;

    @BindView(R.id.articledetail_rcv)
    public RecyclerView articledetail_rcv;

    @BindView(R.id.release_rcv)
    public RecyclerView release_rcv;

    @BindView(R.id.ll_img)
    public LinearLayout ll_img;

    @BindView(R.id.img_iv)
    public ImageView img_iv;

    @BindView(R.id.photoCount_tv)
    public TextView photoCount_tv;

    @BindView(R.id.view_photo)
    public View view_photo;

    @BindView(R.id.apply_name)
    public TextView apply_name;

    @BindView(R.id.type_tv)
    public TextViewBorder type_tv;

    //申请状态
    @BindView(R.id.releas_state)
    public TextView releas_state;

    //所属小区
    @BindView(R.id.current_punit)
    public TextView punit_name;

    @BindView(R.id.bur_name)
    public TextView bur_name;

    @BindView(R.id.apply_time)
    public TextView apply_time;

    @BindView(R.id.bt_op)
    public TextView bt_op;


    /**
     * Route key "id"; handleIntent sets it again from the intent extra of the same name, and
     * VerifyClickListener sends it on to the verify screen.
     */
    @Autowired(name = "id")
    public String applyId = "";

    /**
     * 小区id
     */
    @Autowired(name = "punitId")
    public String punitId = "";

    public ArticleDetailPresenter articlePresenter;

    /**
     * Photo URLs of the current detail; null until bindItems sees pictures, and read by
     * PhotoClickListener through getPics.
     */
    public ArrayList<String> pics;

    /**
     * 物品
     */
    public List<ArticleItemDataBean> items;
    /**
     * 审核数据
     */
    public List<ArticleCheckBean> checks;

    /**
     * Created only when handleIntent has a non-empty punitId and the intent allows it; otherwise
     * it stays null.
     */
    public SwitchCmuPresenter cmuPresenter;

    /**
     * Static accessor used by PhotoClickListener; it returns null until photos have been loaded
     * once.
     */
    public static ArrayList getPics(ArticleDetailActivity activity) {
        return activity.pics;
    }

    @Override
    public void initEvent() {
        // These two list objects are shared by mxAdapter, trackAdapter and the divider decoration;
        // later refreshes clear and refill them in place rather than replacing them, which keeps
        // all three in step.
        items = new ArrayList<>();
        checks = new ArrayList<>();
        bindClicks();
        // Runs before the presenter call below, so applyId and punitId already hold the intent's
        // values when the first load is made.
        handleIntent(getIntent());


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        release_rcv.setLayoutManager(mLayoutManager);
        release_rcv.setHasFixedSize(true);
        // The decoration reads the same checks list to draw the timeline dots and dates beside
        // each track row.
        release_rcv.addItemDecoration(new ArticleDividerItemDecoration(this, checks));
        trackAdapter = new ArticleTrackAdapter(this, checks);
        release_rcv.setAdapter(trackAdapter);

        LinearLayoutManager mxManager = new LinearLayoutManager(this);
        mxManager.setOrientation(LinearLayoutManager.VERTICAL);
        articledetail_rcv.setLayoutManager(mxManager);
        articledetail_rcv.addItemDecoration(new RecycleViewDivider(ArticleDetailActivity.this, LinearLayoutManager.HORIZONTAL));

        articledetail_rcv.setLayoutManager(mxManager);
        mxAdapter = new ArticleMXAdapter(ArticleDetailActivity.this, items);
        articledetail_rcv.setAdapter(mxAdapter);
        articlePresenter = new ArticleDetailPresenter(this, this);
        // First load, made with the ids set above; the presenter is given this activity as its
        // view.
        articlePresenter.loadArticleDetail(applyId, punitId);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    public void initView() {

        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("物品明细")
                .setClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();
        // Registration here is paired with the unregister in onDestroy; it is what lets
        // refreshData receive events.
        EventBus.getDefault().register(this);
        // Hidden until bindButton sees showCheckBtn == 1 in loaded data.
        bt_op.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showArticleDetail(ArticleDataBean data) {
        // Lists are cleared even when data is null, so an empty load leaves both lists empty
        // rather than showing the previous rows.
        if (items != null) {
            items.clear();
        }
        if (checks != null) {
            checks.clear();
        }

        if (null != data) {

            bindBaseInfo(data);

            bindItems(data.getItemMap());

            bindButton(data.getBtnMap());

            // Check records are added last; trackAdapter and the divider decoration both index
            // into this list by adapter position.
            checks.addAll(data.getCheckList());
        }

        // Both adapters are notified once, after all lists are refilled, including the null case
        // where the lists were only cleared.
        trackAdapter.notifyDataSetChanged();
        mxAdapter.notifyDataSetChanged();

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showError(String error) {
        showToast4(error);
    }

    @Override
    public void onFailure(String message){
        showToast4(message);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's id replaces applyId before reloading, so a reused screen shows the
        // newly requested application.
        if (null != intent){
            handleIntent(intent);
            reloadData();
        }
    }

    @Override
    public void showResult(CommonBean bean) {
        //更新个人信息后，设置是否有房屋为true
        saveUser(bean);
        // EventBus subscribers to ShopBase are notified only after the stored user has been
        // updated.
        EventBus.getDefault().post(new ShopBase());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BaseEvent event){
        // Only ARTICLE_STATE triggers a reload; the event is delivered on the main thread, so the
        // views can be touched directly.
        switch (event.getType()) {
            case ARTICLE_STATE:
                Logger.debug("ArticleDetailActivity","---> ARTICLE_STATE ");
                reloadData();
                break;
            default:
                break;
        }
    }

    /**
     * Each listener throttles repeated taps before acting; bt_op opens the verify screen and
     * img_iv opens the photo preview.
     */
    public final void bindClicks() {
        /* 审核*/
        bt_op.setOnClickListener(new VerifyClickListener(this));
        img_iv.setOnClickListener(new PhotoClickListener(this));
    }

    /**
     * 图片预览
     *
     * @param pos
     * @param images
     */
    public void previewPhotos(int pos, ArrayList<String> images) {
        // Sends the whole URL list together with the start index; the photo listener passes index
        // 0.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Common/PhotoPreview")
                .withSerializable("url", images)
                .withInt("position", pos)
                .navigation(getActivityInstance());
    }

    /**
     * Empties the screen at once, then asks the presenter for fresh data with the current applyId
     * and punitId; showArticleDetail refills it.
     */
    public final void reloadData() {
        if (items != null) {
            items.clear();
        }

        if (checks != null) {
            checks.clear();
        }

        // pics is cleared rather than set to null, so a tap before the reload finishes finds an
        // empty list and PhotoClickListener does nothing.
        if (pics != null) {
            pics.clear();
        }
        mxAdapter.notifyDataSetChanged();
        trackAdapter.notifyDataSetChanged();
        articlePresenter.loadArticleDetail(applyId, punitId);
    }

    /**
     * 基本数据
     *
     * @param data 基本数据
     */
    public final void bindBaseInfo(ArticleDataBean data) {
        // With no base map, the header keeps whatever text and colours it already had.
        if (data.getBaseMap() != null) {
            ArticleBaseInfoBean baseMap = data.getBaseMap();
            // The literal string "null" is treated like an empty value; in both cases the previous
            // text stays on screen.
            if (!TextUtils.isEmpty(baseMap.getRegName()) && !baseMap.getRegName().equals("null"))
                apply_name.setText(baseMap.getRegName());
            type_tv.setVisibility(View.VISIBLE);
            type_tv.setBorderColor(getResources().getColor(R.color.yellow2));
            type_tv.setText(baseMap.getPtypeStr());
            releas_state.setText(baseMap.getCheckResultStr());
            // In either branch getCurCheckResult picks the colour: 0 gives normal, 1 green, 2 red;
            // any other value leaves the current colour.
            if (baseMap.getCurNode() == 3) {
                if (baseMap.getCurCheckResult() == 0) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_normal));
                } else if (baseMap.getCurCheckResult() == 1) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_green));
                } else if (baseMap.getCurCheckResult() == 2) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_red));
                }
            } else {
                if (baseMap.getCurCheckResult() == 0) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_normal));
                } else if (baseMap.getCurCheckResult() == 1) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_green));
                } else if (baseMap.getCurCheckResult() == 2) {
                    releas_state.setTextColor(getResources().getColor(R.color.state_red));
                }
            }

            if (!TextUtils.isEmpty(baseMap.getUnitName()) && !baseMap.getUnitName().equals("null"))
                punit_name.setText(baseMap.getUnitName());
            if (!TextUtils.isEmpty(baseMap.getBurName()) && !baseMap.getBurName().equals("null"))
                bur_name.setText(baseMap.getBurName());
            // handlingDate is passed on as its decimal string; 0 means no date, and the previous
            // time text is kept.
            if (baseMap.getHandlingDate() != 0)
                apply_time.setText(TimeTextUtil.formatRelativeTimeString(String.valueOf(baseMap.getHandlingDate())));

        }

    }


    /**
     * Does nothing when no user is logged in; otherwise marks the user as having a house ("1"),
     * copies punitId, unitName, addr and unitKey from data.data, and saves the user through
     * UserManager.
     */
    public void saveUser(CommonBean data){
        User user = App.getInstance().getLoginUser();
        if (user!=null) {
            user.setIsHasHouse(String.valueOf(1));
            user.setPunitId(data.data.punitId);
            user.setPunitName(data.data.unitName);
            user.setAddr(data.data.addr);
            user.setUnitKey(data.data.unitKey);

            UserManager.getInstance(this).updateUser(user);
        }

    }


    /**
     * 物品
     *
     * @param data 物品数据
     */
    public final void bindItems(ArticleItemBean data) {
        // Items are appended only when the list is non-empty; otherwise items stays as the caller
        // left it after clearing.
        if (null != data && null != data.getItems() && data.getItems().size() > 0) {
            items.addAll(data.getItems());
            mxAdapter.notifyDataSetChanged();
        }

        // With pictures, both photo views are shown, pics gets a fresh copy, and for three URLs
        // the count reads "共3张,点击可查看"; only the first URL is loaded as the thumbnail, with the app
        // logo as placeholder.
        if (null != data && null != data.getPics() && data.getPics().size() > 0) {
            view_photo.setVisibility(View.VISIBLE);
            ll_img.setVisibility(View.VISIBLE);
            pics = new ArrayList<>();
            pics.addAll(data.getPics());
            photoCount_tv.setText("共" + data.getPics().size() + "张,点击可查看");

            Glide.with(this).load(pics.get(0))
                    .placeholder(AppConfig.getAppLogo())
                    .into(img_iv);
        } else {
            // Without pictures, the photo row and its separator view are hidden.
            ll_img.setVisibility(View.GONE);
            view_photo.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮
     *
     * @param data 按钮数据
     */
    public final void bindButton(ArticleBtnBean data) {
        // Null data, or any showCheckBtn value other than 1, hides the review button.
        if ((null != data) && (data.getShowCheckBtn() == 1)) {
            bt_op.setVisibility(View.VISIBLE);
        } else {
            bt_op.setVisibility(View.GONE);
        }
    }

    public final void handleIntent(Intent intent) {
        if (null == intent) return;
        // Read on every call, including calls from onNewIntent.
        applyId = intent.getStringExtra("id");
        // punitId is filled from the login user only while it is still empty; once set, later
        // intents do not change it.
        if (StringUtils2.isEmpty(punitId) && App.getInstance().getLoginUser() != null)
            punitId = App.getInstance().getLoginUser().getPunitId();
        if (!StringUtils2.isEmpty(punitId)) {
            // The "uploadCMUEnable" extra defaults to true, so switchCmu runs unless the intent
            // turns it off.
            boolean uebl = intent.getBooleanExtra("uploadCMUEnable", true);
            if (uebl) {
                // A new presenter is made on each call, with this activity serving as its
                // PunitListView.
                cmuPresenter = new SwitchCmuPresenter(this, this);
                cmuPresenter.switchCmu(punitId);
            }
        }

    }

    @Override
    public void showPunits(List<PunitBeanNew> list) {

    }
}
