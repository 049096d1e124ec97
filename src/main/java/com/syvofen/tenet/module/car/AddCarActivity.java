/*
 * Provides the screen for entering a licence plate and submitting it, either through eight
 * one-character boxes driven by an in-app KeyboardView or through a plate input widget whose value
 * is kept in plateNumber. Focus on a box picks which of four key layouts is shown. Each typed key
 * writes into the focused box, and a filled box moves focus to the next one. Touching outside the
 * focused box above the keyboard area hides the keyboard. On commit, the boxes are joined into
 * plateNumber, which replaces any value from the widget, checked for length, and sent to one of
 * two presenter calls depending on the "type" intent extra.
 */
package com.syvofen.tenet.module.car;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.BaseBean;
import com.syvofen.tenet.bean.PlateInfo;
import com.meltevel.plateedittext.PlateEditText;

import app.car.presenter.CarAddPresenter;
import app.car.presenter.CarAddView;
import app.car.presenter.CarListPresenter;
import app.util.NetworkUtils;
import app.widget.TitleBar2;
import app.plate.PlateDialog;

import java.lang.reflect.InvocationTargetException;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加车牌
 */
@Route(path = "/Car/Add")
public class AddCarActivity extends BaseActivity implements CarAddView, View.OnFocusChangeListener, View.OnTouchListener, CancelAdapt {
    /**
     * The eight boxes are also held in editTexts in this order: index 0 is the province character
     * and indexes 1 to 7 are the following characters.
     */
    public EditText provinceEdit, edit1, edit2, edit3, edit4, edit5, edit6, edit7;
    public Button addButton;
    public KeyboardView keyboardView;
    public Keyboard provinceKeyboard, numberLetterKeyboard, letterKeyboard, excludeSpecialKeyboard;//省份缩写键盘,数字字母混合键盘,纯字母键盘
    public EditText[] editTexts;
    /**
     * Set by onFocusChange to the box that last gained focus, and read by onKey and
     * disableSystemKeyboard; onKey does nothing while it is still null.
     */
    public EditText currentEdit;
    /**
     * Position of currentEdit within editTexts, which decides the key layout; the delete key steps
     * it back by one.
     */
    public int currentIndex;

    public String type;
    public String ruid, mobile, cardPoolId, punitId;
    public CarAddPresenter presenter;
    public TitleBar2 titleBar;
    public Dialog provinceDialog;
    public Context context;
    /**
     * Written both by the plate widget listener and by buildPlateNumber, so whichever ran last
     * supplies the value that is submitted.
     */
    public String plateNumber = "";
    public boolean flag = true;
    @BindView(R.id.plate_num)
    public EditText plateNumET;
    @BindView(R.id.select_province)
    public TextView provinceTV;
    @BindView(R.id.keyboard_text)
    @Nullable
    public RelativeLayout keyboard_text;
    @BindView(R.id.plate_show)
    public TextView plate_show;
    @BindView(R.id.ll_carPlate)
    public LinearLayout ll_carPlate;
    @BindView(R.id.ll_KeyboardView)
    public LinearLayout ll_KeyboardView;
    public CarListPresenter plateHelper;
    @BindView(R.id.plate_num_auth)
    public PlateEditText plate_num_auth;


    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Static accessors that ThrottledClickListener uses to reach the extra seventh box and the add
     * button.
     */
    public static EditText getEdit7(AddCarActivity activity) {
        return activity.edit7;
    }

    public static Button getAddButton(AddCarActivity activity) {
        return activity.addButton;
    }


    /**
     * Must run after context is assigned, because all four Keyboard layouts are built from it;
     * initView sets context first for this reason.
     */
    public final void initWidgets() {
        provinceEdit = findViewById(R.id.edit_province);
        edit1 = (EditText) findViewById(R.id.edit_1);
        edit2 = (EditText) findViewById(R.id.edit_2);
        edit3 = (EditText) findViewById(R.id.edit_3);
        edit4 = (EditText) findViewById(R.id.edit_4);
        edit5 = (EditText) findViewById(R.id.edit_5);
        edit6 = (EditText) findViewById(R.id.edit_6);
        edit7 = (EditText) findViewById(R.id.edit_7);
        addButton = (Button) findViewById(R.id.addCarButton);

        //初始化键盘
        provinceKeyboard = new Keyboard(context, R.xml.province_abbreviation);//省份缩写键盘
        numberLetterKeyboard = new Keyboard(context, R.xml.number_or_letters);//数字字母混合键盘
        letterKeyboard = new Keyboard(context, R.xml.only_letters);  //纯字母键盘
        excludeSpecialKeyboard = new Keyboard(context, R.xml.number_letter_excludespecial);//排除数字和字母IO外的字母键盘

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        // Starts on the province layout, which matches box 0, the first box to be filled.
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        // Focus and touch listeners on every box let onFocusChange pick the layout and onTouch
        // bring the keyboard back up.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyListener);

        provinceEdit = (EditText) findViewById(R.id.edit_province);
        edit1 = (EditText) findViewById(R.id.edit_1);
        edit2 = (EditText) findViewById(R.id.edit_2);
        edit3 = (EditText) findViewById(R.id.edit_3);
        edit4 = (EditText) findViewById(R.id.edit_4);
        edit5 = (EditText) findViewById(R.id.edit_5);
        edit6 = (EditText) findViewById(R.id.edit_6);
        edit7 = (EditText) findViewById(R.id.edit_7);

        editTexts = new EditText[]{provinceEdit, edit1, edit2, edit3, edit4, edit5, edit6, edit7};


        provinceEdit.setOnFocusChangeListener(this);
        edit1.setOnFocusChangeListener(this);
        edit2.setOnFocusChangeListener(this);
        edit3.setOnFocusChangeListener(this);
        edit4.setOnFocusChangeListener(this);
        edit5.setOnFocusChangeListener(this);
        edit6.setOnFocusChangeListener(this);
        edit7.setOnFocusChangeListener(this);

        provinceEdit.setOnTouchListener(this);
        edit1.setOnTouchListener(this);
        edit2.setOnTouchListener(this);
        edit3.setOnTouchListener(this);
        edit4.setOnTouchListener(this);
        edit5.setOnTouchListener(this);
        edit6.setOnTouchListener(this);
        edit7.setOnTouchListener(this);

        // The add button reveals edit7 through ThrottledClickListener, which drops repeated taps
        // that come too quickly.
        addButton.setOnClickListener(new ThrottledClickListener(this)); //防抖处理


        // position is copied into a final local so that each watcher refers to its own box index.
        for (int i = 0; i < editTexts.length; i++) {
            final int position = i;
            editTexts[i].addTextChangedListener(new TextWatcher() {

                // Set by onTextChanged just before afterTextChanged runs, so it holds the box's
                // text as it is after the edit.
                private CharSequence previousText;
                private int selectionStart;//实时获取光标位置
                private int selectionEnd;

                @Override
                public void afterTextChanged(Editable editable) {

                    selectionStart = editTexts[position].getSelectionStart();//实时获取光标位置
                    selectionEnd = editTexts[position].getSelectionEnd();


                    //手动输入字母或者数字自动跳跃至下一个编辑框
                    if (previousText.length() == 1) {
                        if (position < editTexts.length - 1) {
                            editTexts[position + 1].setFocusable(true);
                            editTexts[position + 1].setFocusableInTouchMode(true);
                            editTexts[position + 1].requestFocus();
                        }
                    }
                    // A second character in a box is handled by removing the first one, so the box
                    // keeps only the newest. For example, "A" followed by typing "B" gives "AB",
                    // which becomes "B", and the cursor is put back at the saved position.
                    if (previousText.length() > 1) {
                        editable.delete(0, 1);
                        editTexts[position].setText(editable);
                        editTexts[position].setSelection(selectionStart);
                        editTexts[position].setFocusable(true);
                    }


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    previousText = s;


                }
            });
        }
    }

    public KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        // Turns a key code from the key layout into an edit of the focused box. Negative codes are
        // control keys, and the listed codes insert fixed characters. Any other code is inserted
        // as the character with that value, at the cursor.
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (currentEdit == null) {
                return;
            }
            Editable editable = currentEdit.getText();
            int start = currentEdit.getSelectionStart();
            // Code -4 hides the keyboard only if it is showing.
            if (primaryCode == -4) {  //自定义键盘收起
                if (isKeyboardShowing()) {
                    hideKeyboard();
                }
            } else if (primaryCode == -3) {   //删除
                String result = "onKey currentIndex= " + currentIndex;
                // Delete clears the whole box rather than one character, then moves focus back.
                // For example, with focus on box 4, pressing delete empties box 4 and focuses box
                // 3. Box 0 is emptied but keeps focus.
                if (editable != null) {
                    editable.clear();
                    if (currentIndex > 0) {
                        currentIndex--;
                        editTexts[currentIndex].setFocusable(true);
                        editTexts[currentIndex].requestFocus();
                    }
                }
            } else if (primaryCode == -4) {  //自定义键盘收起
                hideKeyboard();
            } else if (primaryCode == 21489 || primaryCode == 21490) {  //输入“军”、“使”后切换至字母键盘
                if (primaryCode == 21489) {
                    editable.insert(start, "军");
                } else {
                    editable.insert(start, "使");
                }
                switchKeyboard(2);
            } else {
                if (primaryCode == 91) {
                    editable.insert(start, "港");
                } else if (primaryCode == 92) {
                    editable.insert(start, "澳");
                } else if (primaryCode == 93) {
                    editable.insert(start, "警");
                } else if (primaryCode == 94) {
                    editable.insert(start, "学");
                } else if (primaryCode == 95) {
                    editable.insert(start, "挂");
                } else if (primaryCode == 96) {
                    editable.insert(start, "领");
                } else {
                    editable.insert(start, Character.toString((char) primaryCode));
                    //输入字符时,使键盘收起
                    if (currentIndex == 6 || currentIndex == 7) {
                        if (editTexts[6].getText().length() > 0 || editTexts[7].getText().length() > 0) {
                            hideKeyboard();
                        }
                    }
                }
            }
        }
    };

    /**
     * The modes are 1 for province, 2 for letters only, 3 for the layout excluding special
     * letters, and 4 for mixed numbers and letters. Any other value leaves the current layout
     * unchanged.
     */
    public void switchKeyboard(int mode) {
        if (mode == 1) {
            keyboardView.setKeyboard(provinceKeyboard);
        } else if (mode == 2) {
            keyboardView.setKeyboard(letterKeyboard);
        } else if (mode == 3) {
            keyboardView.setKeyboard(excludeSpecialKeyboard);
        } else if (mode == 4) {
            keyboardView.setKeyboard(numberLetterKeyboard);
        }
    }


    /**
     * Uses INVISIBLE rather than GONE, so the keyboard keeps its space in the layout; showKeyboard
     * accepts either state.
     */
    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps the system input method from opening for currentEdit so that only the in-app keyboard
     * is used. It must be called after currentEdit is set, as onFocusChange does.
     */
    public void disableSystemKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        // The setter is looked up by name through reflection: one method name on API 16 and above,
        // another on API 14 and 15. Below API 14, there is no setter and the box is switched to
        // TYPE_NULL input.
        if (Build.VERSION.SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            currentEdit.setInputType(InputType.TYPE_NULL);
        } else {
            java.lang.reflect.Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(currentEdit, false);
            } catch (NoSuchMethodException e) {
                currentEdit.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Answers true only when view is an EditText and the touch lies outside its on-screen
     * rectangle. The edges are strict, so a touch exactly on the border counts as outside. A null
     * view or one that is not an EditText gives false, so nothing gets hidden.
     */
    public boolean isTouchOutsideEdit(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，即点击edittext时
                return false;
            } else {
                //不是点击输入框区域
                return true;
            }
        }
        return false;
    }

    public boolean isKeyboardShowing() {
        return keyboardView.getVisibility() == View.VISIBLE ? true : false;
    }


    @Override
    public void initView() {
        // context must be set before initWidgets, which builds the Keyboard layouts from it.
        context = this;

        initWidgets();

        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back).setTitle(R.string.home_add_car).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();
        provinceDialog = new PlateDialog.PlateDialogBuilder(this).create();
        /**
         * 屏蔽键盘的切换
         */
        plateNumET.setKeyListener(null);
        plateNumET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching plateNumET hides the system input method, shows keyboard_text when the
                // layout has one, and in landscape also shows plate_show.
                InputMethodManager inputManager = (InputMethodManager) AddCarActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (keyboard_text != null) {
                    keyboard_text.setVisibility(View.VISIBLE);
                }
                Configuration mConfiguration = getResources().getConfiguration();
                int orientation = mConfiguration.orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    plate_show.setVisibility(View.VISIBLE);
                }
                // Returning false lets plateNumET still handle the touch itself.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the EventBus.getDefault().register(this) call in initParams; keep both or neither.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_add_car);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvent() {
        // type selects the commit path: "pool" submits an application with the ids read below, and
        // any other value, including a missing one, only checks the plate.
        type = getIntent().getStringExtra("type");
        ruid = getIntent().getStringExtra("ruid");
        mobile = getIntent().getStringExtra("mobile");
        cardPoolId = getIntent().getStringExtra("cardPoolId");
        punitId = getIntent().getStringExtra("punitId");

        presenter = new CarAddPresenter(this, this);
        plateHelper = new CarListPresenter(this, null);
        //设置车牌号
        plate_num_auth.setIsEnergyPlate(true);
        plate_num_auth.setInitialProvinceAbbreviation("粤");
        // Keeps plateNumber in step with the widget; buildPlateNumber later overwrites it with the
        // contents of the boxes.
        plate_num_auth.setListener(new PlateEditText.PlateInputListener() {
            @Override
            public void onPlateChanged(String s) {
                plateNumber = s;
            }

            @Override
            public void onInputStarted() {

            }

            @Override
            public void onInputDismissed() {

            }
        });

    }

    @Override
    public void showError(String message) {
        showToast4(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the in-app keyboard if it is up, and only a second press closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isKeyboardShowing()) {
                hideKeyboard();
            } else {
                finish();
            }
        }
        // Returns false for every key without calling super.
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {  //activity的事件分发 比较全面地自定义需要dispatchTouchEvent 控制事件先后流程
        // Only a finger-down event is checked: a touch outside the focused box that lands above
        // the top of ll_KeyboardView hides the keyboard. The event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEdit(view, ev)) {
                int bottom = ll_KeyboardView.getTop();
                if (ev.getY() < bottom && isKeyboardShowing()) {
                    hideKeyboard();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window's views first and reach onTouchEvent only if none of them
        // consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {     //必不可少，否则所有的组件都不会有TouchEvent了
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // Only gaining focus matters; losing focus changes nothing. For example, focusing edit3
        // sets currentIndex to 3, which falls in the range 2 to 5 and loads layout mode 3.
        if (focus) {
            currentEdit = (EditText) view;
            for (int i = 0; i < editTexts.length; i++) {
                if (editTexts[i] == currentEdit) {
                    currentIndex = i;
                }
            }
            if (currentIndex == 0) {
                switchKeyboard(1);
            } else if (currentIndex == 1) {
                switchKeyboard(2);
            } else if (currentIndex >= 2 && currentIndex <= 5) {
                switchKeyboard(3);
            } else if (currentIndex >= 6) {
                switchKeyboard(4);
            }
            disableSystemKeyboard();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on a box brings the keyboard back if it was hidden. Returning false lets the
        // box still take focus and place the cursor.
        if (!isKeyboardShowing()) {
            showKeyboard();
        }
        return false;
    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A plate check and a completed submission both show the same success message and clear
     * plateNumET.
     */
    @Override
    public void onCarAdded(BaseBean baseBean) {
        showToast4(getString(R.string.txt_add_success));
        plateNumET.setText("");
    }

    @Override
    public void onPlateValid() {
        showToast4(getString(R.string.txt_add_success));
        plateNumET.setText("");
    }

    /**
     * Receives PlateInfo events from the default EventBus on the main thread, as registered in
     * initParams. An empty city leaves the shown province unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(PlateInfo plateInfo) {
        if (!TextUtils.isEmpty(plateInfo.getPlateCity())) {
            provinceTV.setText(plateInfo.getPlateCity());
        }
    }

    @OnClick({R.id.select_province, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_province:
                if (provinceDialog != null) {
                    provinceDialog.show();
                }
                break;
            // buildPlateNumber runs first, so the value checked and sent comes from the eight
            // boxes.
            case R.id.bt_commit://提交
                buildPlateNumber();

                //车牌号不为空、不为粤且不足7位时，提示车牌号格式错误
                if (!TextUtils.isEmpty(plateNumber) && !plateNumber.equals("粤") && plateNumber.length() < 7) {
                    showToast4("车牌号格式错误");
                    return;
                }
                // Nothing is sent without a network connection; the user sees a network message
                // instead.
                if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    if ("pool".equals(type)) {
                        presenter.submitCarApplication(ruid, mobile, plateNumber, cardPoolId, punitId);
                    } else {
                        presenter.checkCarPlate(plateNumber);
                    }
                } else {
                    showToast4(getString(R.string.is_ok_network));
                }
                break;
        }
    }

    /**
     * 将各个EditText的内容拼接成车牌
     */
    public final void buildPlateNumber() {
        // Joins the boxes in array order, and empty boxes add nothing. For example, 粤, B, 1, 2, 3,
        // 4, 5 with an empty edit7 gives "粤B12345".
        plateNumber = "";
        for (int i = 0; i < editTexts.length; i++) {
            plateNumber += editTexts[i].getText().toString();
        }
    }

}
