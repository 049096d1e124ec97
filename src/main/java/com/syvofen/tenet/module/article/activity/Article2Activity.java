/*
 * Builds a goods-release request form: an editable list of item rows in a RecyclerView, plus
 * move-date, house and photo widgets and a submit button. On startup the presenter loads houses,
 * and showHouses preselects the first one. The nested click and picker listeners write the
 * activity's public fields (moveDate, selectedHouse) directly and then call the matching refresh
 * method to update the label. Submit runs checkInput and, if it passes, hands date, house id and
 * info, item rows and image files to the presenter. showProgress serves as the success callback:
 * it opens the record list and closes this screen.
 */
package com.syvofen.tenet.module.article.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.ArticleItem;
import com.syvofen.tenet.bean.property.PrepayInfo.House;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.ArticleActivityAddBinding;
import com.syvofen.tenet.module.article.adapter.ArticleItemEditAdapter;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import app.publish.view.ArticlePublishView;
import app.publish.view.HouseListView;
import app.publish.presenter.PublishPresenter;
import app.util.MiscUtil;
import app.widget.TitleBar2;
import app.dialog.DialogFactory;
import app.util2.DateUtils;
import app.util2.ViewUtils;
import app.util2.StringUtils2;
import app.ui.menu.MenuItem2;
import app.ui.form.widget.CustomFormWidget;
import app.ui.form.widget.FormWidget;
import app.ui.form.widget.PhotoFormWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/Article/Add2")
public class Article2Activity extends BaseActivity2<ArticleActivityAddBinding> implements HouseListView {

    public TitleBar2              titleBar;
    /**
     * Null until the photo widget first returns a result; each result replaces the whole list, and
     * the field is passed to publishArticle as it stands.
     */
    public List<File>             imageFiles;              //图片
    public Date                   moveDate;                //搬运日期
    /**
     * Null until showHouses runs; HouseClickListener ignores taps while it is null.
     */
    public List<House>            houses;                  //房间列表
    /**
     * Either the first loaded house or the one picked from the bottom menu; checkInput rejects
     * submit while it is null.
     */
    public House                  selectedHouse;           //所选房间
    public ArticleItemEditAdapter itemAdapter;
    /**
     * Created in initListeners, after the form widgets exist, so that a showHouses callback can
     * refresh the house label.
     */
    public ArticlePublishView     presenter;

    /**
     * Order matters: initSubViews must add widget 2 before initListeners calls refreshHouseView,
     * which fetches and casts that widget.
     */
    @Override
    public void initView2(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), binding.refreshLayout);
        initTitleBar();
        initRecyclerView();
        initSubViews();
        initListeners();
    }

    /**
     * 实现接口来自HouseListView
     */
    @Override
    public void showHouses(List<House> houses) {
        this.houses = houses;
        // A null or empty list leaves selectedHouse as it was, initially null.
        if (houses != null && houses.size() > 0) {
            selectedHouse = this.houses.get(0);
        }
        //刷新
        refreshHouseView();
    }

    @Override
    public void showError(String title, String msg) {
        // Only the message is shown; the title is dropped.
        showToast2(msg);
    }

    public final void initTitleBar() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("物品放行").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("申请记录").setOnRightClickListener(new TitleBar2.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record list on top of this screen without finishing it.
                ARouter.getInstance().build("/Article/List")
                      .navigation(getActivityInstance());
            }
        }).build();
    }

    public final void initSubViews() {
        // The keys 1, 2 and 3 given to addWidget below are the keys refreshTimeView and
        // refreshHouseView use to look these widgets up, so they must stay in step.
        FormWidget timeWidget = new CustomFormWidget(getLayoutInflater().inflate(R.layout.article_view_add_time, null));
        timeWidget.getView()
                  .findViewById(R.id.time_layout)
                  .setOnClickListener(new TimeClickListener(this));

        FormWidget houseWidget = new CustomFormWidget(getLayoutInflater().inflate(R.layout.article_view_add_house, null));
        houseWidget.getView()
                   .findViewById(R.id.house_layout)
                   .setOnClickListener(new HouseClickListener(this));

        // Each picker result converts the chosen media to files; cancelling keeps the earlier
        // list.
        FormWidget photoFormWidget = new PhotoFormWidget(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                imageFiles = MiscUtil.toFileList(result);
            }

            @Override
            public void onCancel() {
            }
        }).setTitle("图片").setMaxCount(9);

        binding.formContainer
                .addWidget(1, timeWidget)
                .addWidget(2, houseWidget)
                .addWidget(3, photoFormWidget)
                .attachActivity(this);

        //底部提交
        binding.bottomSubmitLayout.addItem(MenuItem2.create("提交", new SubmitClickListener(this))).build();
    }

    /**
     * The adapter starts with one blank item row, so the empty view shows only if every row is
     * removed.
     */
    public final void initRecyclerView() {
        //适配器
        itemAdapter = new ArticleItemEditAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(),
                LinearLayoutManager.VERTICAL,
                R.drawable.divider));
        binding.recyclerView.setItemAnimator(null);
        //设置空视图
        itemAdapter.setEmptyView(R.layout.data_empty_view, binding.recyclerView);
        itemAdapter.bindToRecyclerView(binding.recyclerView);
        itemAdapter.addItem();
    }

    public final void initListeners() {
        refreshHouseView();
        binding.addItemLayout.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onSingleClick(View v) {
                // Caps the list at 5 rows: with 5 rows present, a further tap shows the limit
                // toast and adds nothing.
                if (itemAdapter.getItemCount() >= 5) {
                    showToast2(String.format("最多只能添加%d条", 5));
                    return;
                }
                itemAdapter.addItem();
            }
        });
        //presenter
        presenter = new PublishPresenter(this);
        presenter.loadHouses();
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: items present, then
     * each row's name and count, then date, then house. The row number is 1-based, so a second row
     * with a null or 0 count reports item 2.
     */
    public final boolean checkInput() {
        if (itemAdapter.getData() == null || itemAdapter.getData().isEmpty()) {
            showToast2("请填写要搬运的物品");
            return false;
        }
        List<ArticleItem> items = itemAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            ArticleItem item = items.get(i);
            //物品名称
            if (StringUtils2.isEmpty(item.getName())) {
                showToast2(String.format("请填写第%d项物品的名称", (i + 1)));
                return false;
            }
            // A null count and a count of 0 are both treated as missing.
            if (item.getCount() == null || item.getCount() == 0) {
                showToast2(String.format("请填写第%d项物品的数量", (i + 1)));
                return false;
            }
        }
        //时间
        if (moveDate == null) {
            showToast2("请选择搬运日期");
            return false;
        }
        //房间
        if (selectedHouse == null) {
            showToast2("请选择房间");
            return false;
        }
        return true;
    }

    /**
     * Used as the submit-success callback: it toasts, opens the record list and finishes this
     * screen.
     */
    @Override
    public void showProgress(String msg) {
        showToast2("提交成功");
        ARouter.getInstance().build("/Article/List").navigation();
        finish();
    }

    /**
     * 设置数据
     */
    public final void refreshTimeView() {
        // Key 1 is the time widget added in initSubViews; the cast fails if another widget type is
        // stored there.
        CustomFormWidget widget2 = (CustomFormWidget) binding.formContainer.getWidget(1);
        TextView timeView = widget2.getView().findViewById(R.id.time);
        if (moveDate != null) {
            // Shows the date to the minute, e.g. a value of 9:05 on the chosen day displays as
            // HH:mm "09:05" after the date.
            timeView.setText(DateUtils.format(moveDate, "yyyy-MM-dd HH:mm"));
        } else {
            timeView.setText("");
        }
    }

    public final void refreshHouseView() {
        //房间
        CustomFormWidget widget = (CustomFormWidget) binding.formContainer.getWidget(2);
        TextView view = widget.getView().findViewById(R.id.house);
        if (selectedHouse != null) {
            view.setText(selectedHouse.getHinfo());
        } else {
            view.setText("");
        }
    }

    /**
     * The file name is not shown, only the message.
     */
    @Override
    public void showUploadError(String fileName, String msg) {
        showInfoToast(msg);
    }

    /**
     * Holds an explicit activity reference; the picker listener reaches the activity through this
     * object.
     */
    private static final class TimeClickListener implements View.OnClickListener {

        private final Article2Activity activity;

        private TimeClickListener(Article2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The picker opens at the current time; the two null arguments are passed through
            // unchanged to DialogFactory.
            DialogFactory.showDateTimePickerUntitled(activity.getAppCompatActivity(), new Date(), null, null, new DateSelectListener(this));
        }
    }

    private static final class DateSelectListener implements app.listener.DateSelectListener {

        private final TimeClickListener timeClickListener;

        private DateSelectListener(TimeClickListener timeClickListener) {this.timeClickListener = timeClickListener;}

        @Override
        public void onDateSelected(Date date) {
            // Stores the date first so refreshTimeView reads the new value.
            timeClickListener.activity.moveDate = date;
            timeClickListener.activity.refreshTimeView();
        }
    }

    private static final class HouseClickListener implements View.OnClickListener {

        private final Article2Activity activity;

        private HouseClickListener(Article2Activity activity) {this.activity = activity;}

        @Override
        public void onClick(View v) {
            // Taps before the house list has loaded do nothing.
            if (activity.houses == null) {
                return;
            }
            // Labels are added in list order, so the menu index maps straight back to the same
            // position in houses.
            List<CharSequence> datas = new ArrayList<>();
            for (House house : activity.houses) {
                datas.add(house.getHinfo());
            }
            BottomMenu.show(datas, new HouseSelectListener(this))
                      .setCancelButton(R.string.close);
        }
    }

    private static final class HouseSelectListener implements OnMenuItemClickListener<BottomMenu> {

        private final HouseClickListener houseClickListener;

        private HouseSelectListener(HouseClickListener houseClickListener) {this.houseClickListener = houseClickListener;}

        @Override
        public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
            // Indexes houses with the menu position; this relies on houses not being replaced
            // while the menu is open.
            houseClickListener.activity.selectedHouse = houseClickListener.activity.houses.get(which);
            //刷新房间视图
            houseClickListener.activity.refreshHouseView();
            return false;
        }
    }

    private static final class SubmitClickListener implements View.OnClickListener {

        private final Article2Activity activity;

        private SubmitClickListener(Article2Activity activity) {this.activity = activity;}

        @Override
        public void onClick(View v) {
            // checkInput has already rejected a null selectedHouse, so the getBurId and getHinfo
            // calls below have a house to read.
            if (activity.checkInput()) {
                //提交
                activity.presenter.publishArticle(activity.moveDate,
                        activity.selectedHouse.getBurId(),
                        activity.selectedHouse.getHinfo(),
                        activity.itemAdapter.getData(),
                        activity.imageFiles);
            }
        }
    }
}
