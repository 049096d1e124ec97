/*
 * Lets the user pick a city and posts it as an EventHome of type CITY on EventBus before closing.
 * initView parses the city_name string array into regions and fixes the hot-city list. initEvent
 * then builds the hot-city header, wires the listeners and calls loadCities, whose background
 * thread builds pinyin-sorted SortModel rows and signals handler to create the ListView adapter on
 * the main thread. Filter text narrows the list through filterCities, and the letter bar jumps to
 * sections. A tap on a row, on a hot city or on the located city, when present, ends the screen.
 * cityAdapter is null until that handler message arrives.
 */
package com.syvofen.tenet.module.house;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.bean.EventHome;
import com.syvofen.tenet.db.bean.RegionInfo;
import com.syvofen.tenet.db.bean.SortModel;
import com.syvofen.tenet.view.ClearEditText;
import com.syvofen.tenet.view.KeyboardLayout;
import com.syvofen.tenet.view.SideBar;

import app.city.select.CitySortAdapter;
import app.common.core.util.PinyinConverter;
import app.util.TimeTextUtil;
import app.common.core.widget.PinyinComparator;
import app.widget.TitleBar2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

@Route(path = "/House/ChoiceCity")
public class MyHouseCitySelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.filter_edit)
    public ClearEditText mFilterEdit;
    @BindView(R.id.country_lvcountry)
    public ListView mCountryLvcountry;
    @BindView(R.id.dialog)
    public TextView mDialog;
    @BindView(R.id.sidrbar)
    public SideBar mSidrbar;
    @BindView(R.id.keybord_layout)
    public KeyboardLayout mKeyboardLayout;
    @BindView(R.id.location_city_text)
    public TextView locationCity;
    @BindView(R.id.right_tv)
    public TextView mRightTv;

    /**
     * Starts as an empty RegionInfo, but the injector overwrites it with the Intent extra, which
     * may be null.
     */
    @Autowired(name = "RegionInfo")
    public RegionInfo location = new RegionInfo();

    public MyHouseHotCityAdapter hotCityAdapter;
    public RecyclerView hotCityRecycler;
    public TitleBar2 titleBar;
    public CitySortAdapter cityAdapter;
    public List<RegionInfo> regions;
    public List<String> regionNames;
    public List<RegionInfo> hotCities;
    public List<SortModel> sortedCities;
    public PinyinConverter pinyinConverter;
    public PinyinComparator pinyinComparator;
    public View headerView;

    /**
     * new Handler() binds to the Looper of the thread that constructs the activity, the main
     * thread, so handleMessage runs there. It only wraps the finished sortedCities in a new
     * CitySortAdapter, which is why the adapter is made here and not in initEvent.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            cityAdapter = new CitySortAdapter(MyHouseCitySelectorActivity.this, sortedCities);
            mCountryLvcountry.setAdapter(cityAdapter);
        }
    };

    @Override
    public void initParams() {
        setContentView(R.layout.activity_city_selecter);
    }

    @Override
    public void initView() {
        regions = new ArrayList<>();
        // Each entry is split on "-": part 0 becomes the name and part 2 the city id, and part 1
        // is not read. For "A-x-7" the name is "A" and the id is "7". An entry with fewer than
        // three parts throws.
        for (String name : getResources().getStringArray(R.array.city_name)) {
            String[] cityInfo = name.split("-");
            RegionInfo regionInfo = new RegionInfo();
            regionInfo.setName(cityInfo[0]);
            regionInfo.setCityId(cityInfo[2]);
            regions.add(regionInfo);
        }

        // A null location, or a null or empty name, shows the locating placeholder instead of a
        // city.
        if (location != null &&  location.getName() != null && !location.getName().isEmpty()){
            locationCity.setText("定位：" + location.getName());
        }else {
            locationCity.setText("定位中...");
        }

        hotCities = new ArrayList<>();
        regionNames = new ArrayList<>();
        hotCities.add(new RegionInfo("110100", "北京"));
        hotCities.add(new RegionInfo("310100", "上海"));
        hotCities.add(new RegionInfo("440300","深圳"));
        hotCities.add(new RegionInfo("440100", "广州"));
        hotCities.add(new RegionInfo("330100", "杭州"));
        hotCities.add(new RegionInfo("350200","厦门"));

        titleBar = new TitleBar2(this);
    }

    @Override
    public void initEvent() {
        // The header holding the hot-city RecyclerView sits at ListView position 0, which shifts
        // every city row down by one; onItemClick and filterCities both depend on that.
        headerView = View.inflate(this, R.layout.head_city_list, null);
        hotCityRecycler = (RecyclerView) headerView.findViewById(R.id.id_hot_city_rv);
        hotCityAdapter = new MyHouseHotCityAdapter(this, hotCities , R.layout.item_remen_city);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        hotCityRecycler.setLayoutManager(layoutManager);
        hotCityRecycler.setAdapter(hotCityAdapter);
        mSidrbar.setTextView(mDialog);
        mCountryLvcountry.addHeaderView(headerView);

        pinyinConverter = PinyinConverter.getInstance();
        pinyinComparator = new PinyinComparator();

        // setListeners needs hotCityAdapter, created above, and titleBar from initView.
        setListeners();
        loadCities();
    }

    public final void setListeners() {
        mCountryLvcountry.setOnItemClickListener(this);
        mSidrbar.setOnTouchingLetterChangedListener(this);
        mFilterEdit.addTextChangedListener(filterWatcher);
        titleBar.setLeftIcon(R.mipmap.back).setTitle(R.string.my_home_choice_city).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                MyHouseCitySelectorActivity.this.finish();
            }
        }).build();
        hotCityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View v, int position) {
                EventBus.getDefault().post(new EventHome(
                        EventHome.EventHomeType.CITY,
                        hotCities.get(position).getName(),
                        hotCities.get(position).getCityId()));

                finish();
            }
        });

        mKeyboardLayout.setOnkbdStateListener(new KeyboardLayout.OnKbdStateListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // 键盘弹出时隐藏字母索引栏，收起时再显示
                switch (state) {
                    // State -3 hides the letter bar and -2 shows it; any other state leaves it
                    // unchanged.
                    case -3:
                        mSidrbar.setVisibility(View.GONE);
                        break;
                    case -2:
                        mSidrbar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    public final void loadCities() {
        // The name list and the sorted rows are built off the main thread, then an empty message
        // to handler hands control back for the view work.
        new Thread() {
            public void run() {
                super.run();

                for (RegionInfo item : regions) {
                    regionNames.add(item.getName().trim());
                }

                sortedCities = toSortModels(regions);
                Collections.sort(sortedCities, pinyinComparator);

                handler.obtainMessage().sendToTarget();
            }
        }.start();
    }

    /**
     * 转化成SortModel型列表
     */
    public final List<SortModel> toSortModels(List<RegionInfo> regionInfos) {
        // Builds one SortModel per region, keeping the name and city id, and sets its sort letter
        // from the first pinyin character. Example: a name whose pinyin starts "xia" gives "X"; a
        // first character that is not A–Z after upper-casing gives "#". An empty pinyin string
        // would make substring throw.
        List<SortModel> sortCityList = new ArrayList<>();
        for (int i = 0; i < regionInfos.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(regionInfos.get(i).getName());
            sortModel.setCityId(regionInfos.get(i).getCityId());
            //取Name的首字母
            String pinyin = pinyinConverter.toPinyin(regionInfos.get(i).getName()).substring(0, 1).toUpperCase() ;

            // 正则表达式，判断首字母是否是英文字母
            if (pinyin.matches("[A-Z]")) {
                sortModel.setSortLetters(pinyin.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            sortCityList.add(sortModel);

        }
        return sortCityList;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN can close the keyboard, and the press is still dispatched afterwards;
        // other actions go to the window's views first and to onTouchEvent only if none consumed
        // them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                //收起键盘
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (null != inputMethodManager) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        } else {
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
            return onTouchEvent(event);
        }
    }

    /**
     * 判断点击的位置是否在获得焦点的EditText之外
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        // True only for a focused EditText whose window rectangle does not strictly contain the
        // press; null or non-EditText focus returns false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1];
            int bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击的是输入框区域，保留点击EditText的事件
                return false;
            }
            return true;
        }
        return false;
    }

    //监听输入文本框
    public boolean isSearching = false;
    /**
     * Besides filtering, the watcher records in isSearching whether the text counts as blank, and
     * onItemClick uses that to decide whether the header is present.
     */
    public TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (TimeTextUtil.isBlankText(s.toString())) {
                isSearching = false;
            } else {
                isSearching = true;
            }

            filterCities(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * 通过用户输入的内容对数据源进行过滤
     */
    public final void filterCities(String filterStr) {

        // Empty input restores the header and the full sorted list. Non-empty input removes the
        // header and lowercases an all-letter query. If regionNames contains the query, only
        // regions with exactly that name are kept; otherwise the sorted rows whose name contains
        // the query or whose pinyin starts with it are kept. Example: "BEI" becomes "bei", no name
        // equals it, so the rows whose pinyin starts with "bei" remain. The result is sorted again
        // and handed to cityAdapter.
        List<SortModel> sortCityNew = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            mRightTv.setVisibility(View.GONE);
            mCountryLvcountry.addHeaderView(headerView);
            sortCityNew = sortedCities;

        } else {
            mRightTv.setVisibility(View.VISIBLE);
            mCountryLvcountry.removeHeaderView(headerView);

            String cityId = filterStr;
            if(Pattern.compile("^[A-Za-z]+$").matcher(filterStr).matches()) {
                cityId = filterStr.toLowerCase();
            }

            if(regionNames.contains(cityId)) {

                sortCityNew.clear();
                for (int i = 0; i < regions.size(); i++) {
                    // Exact-name matches are rebuilt through toSortModels one region at a time, so
                    // duplicate names each produce a row.
                    if (regions.get(i).getName().equals(cityId)) {
                        List<RegionInfo> info = new ArrayList<>();
                        info.add(regions.get(i));
                        sortCityNew.addAll(toSortModels(info));
                    }
                }


            }else {

                sortCityNew.clear();
                for (SortModel sortModel : sortedCities) {
                    String name = sortModel.getName();
                    if (name.indexOf(cityId.toString()) != -1 || pinyinConverter.toPinyin(name).startsWith(cityId)) {
                        sortCityNew.add(sortModel);
                    }
                }
            }
        }

        // 排序
        Collections.sort(sortCityNew, pinyinComparator);

       cityAdapter.updateList(sortCityNew);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 非搜索状态下列表带有热门城市头部，位置需减一
        int listPosition = position;
        // Example: with the header present, the first city row arrives as position 1 and is read
        // as adapter item 0. While searching the header is removed, so position is used as it is.
        // Position 0 is never reduced.
        if(isSearching || position <= 0){
        }else{
            listPosition = position - 1;
        }

        EventBus.getDefault().post(new EventHome(
                EventHome.EventHomeType.CITY,
                ((SortModel) cityAdapter.getItem(listPosition)).getName(),
                ((SortModel) cityAdapter.getItem(listPosition)).getCityId()));
        hideKeyboard(mFilterEdit.getWindowToken());
        finish();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        if (s.equals("热门")){
            // The "热门" label scrolls to the top, where the hot-city header sits. Every label, that
            // one included, is then also looked up by its first character, and a result of -1
            // leaves the scroll unchanged.
            mCountryLvcountry.setSelection(0);
        }
        int position = cityAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mCountryLvcountry.setSelection(position);
        }
    }

    public void hideKeyboard(IBinder token) {
        // getWindowToken gives null when the field is not attached, and then nothing is hidden.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.location_layout)
    public void onViewClicked() {
        // Without a located region nothing is posted and the screen stays open; otherwise its name
        // and city id are sent as they are, even when empty.
        if (location == null) {
            return;
        }
        EventBus.getDefault().post(new EventHome(
                EventHome.EventHomeType.CITY,
                location.getName(),
                location.getCityId()));
        hideKeyboard(mFilterEdit.getWindowToken());
        finish();
    }
}
