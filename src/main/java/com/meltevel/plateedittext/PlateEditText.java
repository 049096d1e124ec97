/*
 * Builds a license-plate input row: a province abbreviation field, six cells, and a seventh cell
 * used only for energy plates, all typed through a popup custom keyboard. Tapping a cell sets
 * currentIndex and shows the keyboard. Each key writes into the current cell, and CellTextWatcher
 * then moves the index forward on one character or back on an emptied cell. Every edit rebuilds
 * the plate string, with an underscore for each blank cell, and reports province plus plate to
 * PlateInputListener. cellViews stays empty until setIsEnergyPlate is called, and every method
 * that indexes cells depends on it being filled.
 */
package com.meltevel.plateedittext;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.module.plate.KeyboardPopup;
import app.module.plate.ProvinceDialog;

import java.util.ArrayList;
import java.util.List;

public class PlateEditText extends LinearLayout {
    /**
     * Receives start, dismiss and change events; every use checks it for null, so it may stay
     * unset.
     */
    public PlateInputListener listener;

    public interface PlateInputListener {
        public void onInputStarted();

        public void onInputDismissed();

        public void onPlateChanged(String plate);
    }

    /**
     * Clicking this row opens the province dialog instead of the keyboard; its background comes
     * from the selectedNoBackground attribute, as either a resource or a color.
     */
    public LinearLayout plateLayout;
    // 简称
    public TextView plateInfoView;
    public ImageView searchIcon;
    //前六格
    public TextView cell0;
    public TextView cell1;
    public TextView cell2;
    public TextView cell3;
    public TextView cell4;
    public TextView cell5;
    // 能源车牌才有的车牌号，一格
    public TextView cell6;

    // 用集合来管理上面七个格子
    public List<TextView> cellViews = new ArrayList<>();
    // 允许手工输入
    public boolean inputEnabled;
    // 自定义键盘的弹出窗口
    public KeyboardPopup keyboardPopup;
    // 车牌城市
    public String provinceAbbreviation;
    // 车牌号
    public String licensePlateNumber;
    // 是否新能源牌照
    public boolean energyPlate;
    // 已经选中的格子对应的下标
    public int currentIndex;
    /**
     * Used only by CellClickListener, together with focusedInput, to hide the system input method
     * before the custom keyboard opens.
     */
    public InputMethodManager inputMethodManager;
    // 获取软键盘的视图
    public View rootView;
    // 被选中的输入框的背景图片资源ID
    public int selectedBackgroundRes;
    // 对话框
    public Dialog popupDialog;
    // 上下文
    public Context context;
    // focus 的 EditText
    public EditText focusedInput;
    // 未选中的输入框的背景图片资源ID
    public int normalBackgroundRes;
    // 对话框的样式
    public int dialogStyleRes;
    /**
     * Stays 0 unless selectedBackground, dialogStyle and selectedNoBackground are all present,
     * because setup returns early without any of them.
     */
    public int keyboardBackgroundRes;//自定义键盘的背景

    public PlateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before bindViews, which builds the KeyboardPopup from this field.
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        bindViews(rootView);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlateEditText);
        int result = typedArray.getResourceId(R.styleable.PlateEditText_selectedNoBackground, 0);
        // A resource ID of 0 means the attribute holds a plain color or is absent, so it is read
        // as a color with transparent as the fallback.
        if (result == 0) {
            plateLayout.setBackgroundColor(typedArray.getColor(R.styleable.PlateEditText_selectedNoBackground, 0));
        } else {
            plateLayout.setBackgroundResource(result);
        }
        result = typedArray.getResourceId(R.styleable.PlateEditText_downArrowBackground, 0);
        if (result != 0) {
            searchIcon.setBackgroundResource(result);
        }
        // Without a selected background, setup stops here: no dialog, no normal background and no
        // text styling, and highlightCell then changes nothing.
        selectedBackgroundRes = typedArray.getResourceId(R.styleable.PlateEditText_selectedBackground, 0);
        if (selectedBackgroundRes == 0) {
            return;
        }
        // Also required; when it is missing, popupDialog stays null and tapping the province row
        // only starts input.
        dialogStyleRes = typedArray.getResourceId(R.styleable.PlateEditText_dialogStyle, 0);
        if (dialogStyleRes == 0) {
            return;
        }
        // 省份选择对话框
        popupDialog = new ProvinceDialog(this.context, plateInfoView);
        // Closing the province dialog reports the end of input in the same way as closing the
        // keyboard.
        popupDialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onInputDismissed();
                }
            }
        });
        // Reads the same attribute as the row background, but only a resource ID counts here, so a
        // color value ends setup.
        normalBackgroundRes = typedArray.getResourceId(R.styleable.PlateEditText_selectedNoBackground, 0);
        if (normalBackgroundRes == 0) {
            return;
        }

        for (int i = 0; i < cellViews.size(); i++) {
            cellViews.get(i).setBackgroundResource(normalBackgroundRes);
        }

        // Integer division halves the pixel size before setTextSize, which takes sp units: the
        // default of 32 px gives 16, and a 40 px attribute gives 20.
        float textSize = typedArray.getDimensionPixelSize(R.styleable.PlateEditText_textSize, 32) / 2;
        if (textSize <= 0) {
            textSize = 16;
        }
        plateInfoView.setTextSize(textSize);
        for (int i = 0; i < cellViews.size(); i++) {
            cellViews.get(i).setTextSize(textSize);
        }

        // An explicit color of 0 leaves the cell and province text colors as the layout set them.
        int textColor = typedArray.getColor(R.styleable.PlateEditText_textColors, 0xFF333333);
        if (textColor != 0) {
            for (int i = 0; i < cellViews.size(); i++) {
                cellViews.get(i).setTextColor(textColor);
            }
            plateInfoView.setTextColor(textColor);
        }
        keyboardBackgroundRes = typedArray.getResourceId(R.styleable.PlateEditText_keyboardBackground, 0);
        typedArray.recycle();
    }

    private void setPlate(String plateNum) {
        this.licensePlateNumber = plateNum;
    }

    private void setPlateCity(String plateCity) {
        this.provinceAbbreviation = plateCity;
    }

    /**
     * Valid only while currentIndex is below cellViews.size().
     */
    public TextView getCurrentTextView() {
        return cellViews.get(currentIndex);
    }

    /**
     * A subclass may return another layout, which must define every view ID that bindViews looks
     * up.
     */
    public int getLayoutId() {
        return R.layout.outil_search_edit;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getProvinceAbbreviation() {
        return provinceAbbreviation;
    }

    /**
     * The first six cells are added only while fewer than six are listed, which is only on the
     * first call. cell6 is listed in cellViews exactly while energyPlate is true.
     */
    public final void updateEnergyCells() {
        // 设置最后一个格子的可见性，只有新能源车牌才会显示最后一个格子
        if (energyPlate) {
            cell6.setVisibility(View.VISIBLE);
        } else {
            cell6.setVisibility(View.GONE);
        }

        if (cellViews.size() < 6) {
            // Cells are added in display order, so each list index matches the index
            // CellClickListener assigns to that cell.
            cellViews.add(cell0);
            cellViews.add(cell1);
            cellViews.add(cell2);
            cellViews.add(cell3);
            cellViews.add(cell4);
            cellViews.add(cell5);
        }
        // The contains check keeps repeated calls with energyPlate true from listing cell6 twice;
        // remove just returns false when cell6 is absent.
        if (energyPlate && !cellViews.contains(cell6)) {
            cellViews.add(cell6);
        } else if (!energyPlate) {
            cellViews.remove(cell6);
        }
    }

    public void setListener(PlateInputListener listener) {
        this.listener = listener;
    }

    public final void bindViews(View view) {
        // Also reassigns rootView, which showKeyboardAt uses as the popup anchor.
        rootView = view;
        plateLayout = (LinearLayout) view.findViewById(R.id.search_plate);
        plateInfoView = (TextView) view.findViewById(R.id.search_plate_info);
        cell0 = (TextView) view.findViewById(R.id.searchEdit0);
        cell1 = (TextView) view.findViewById(R.id.searchEdit1);
        cell2 = (TextView) view.findViewById(R.id.searchEdit2);
        cell3 = (TextView) view.findViewById(R.id.searchEdit3);
        cell4 = (TextView) view.findViewById(R.id.searchEdit4);
        cell5 = (TextView) view.findViewById(R.id.searchEdit5);
        cell6 = (TextView) view.findViewById(R.id.searchEdit6);
        searchIcon = (ImageView) view.findViewById(R.id.searchIcon);

        // 注册监听
        cell0.setOnClickListener(new CellClickListener());
        cell1.setOnClickListener(new CellClickListener());
        cell2.setOnClickListener(new CellClickListener());
        cell3.setOnClickListener(new CellClickListener());
        cell4.setOnClickListener(new CellClickListener());
        cell5.setOnClickListener(new CellClickListener());
        cell6.setOnClickListener(new CellClickListener());
        // The row shares the cell click listener, which tells it apart by its ID and opens the
        // province dialog for it.
        plateLayout.setOnClickListener(new CellClickListener());
        // 文本监听器
        plateInfoView.addTextChangedListener(new ProvinceTextWatcher());
        // Each cell gets its own watcher instance, but every watcher moves the shared currentIndex
        // rather than tracking the cell that changed.
        cell0.addTextChangedListener(new CellTextWatcher());
        cell1.addTextChangedListener(new CellTextWatcher());
        cell2.addTextChangedListener(new CellTextWatcher());
        cell3.addTextChangedListener(new CellTextWatcher());
        cell4.addTextChangedListener(new CellTextWatcher());
        cell5.addTextChangedListener(new CellTextWatcher());
        cell6.addTextChangedListener(new CellTextWatcher());
        highlightCell(-1);

        // Built from the context field, which the constructor sets before it calls bindViews.
        keyboardPopup = new KeyboardPopup(context);
        keyboardPopup.getKeyboardView().setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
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

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {

                // Code -3 closes the keyboard and -5 clears the current cell; any other code is
                // written into the current cell as one character, which makes CellTextWatcher
                // advance.
                if (primaryCode == -3) {
                    if (listener != null) {
                        listener.onInputDismissed();
                    }
                    keyboardPopup.dismiss();
                } else if (primaryCode == -5) {
                    // Emptying the cell makes CellTextWatcher step currentIndex back one cell and
                    // reopen the keyboard there.
                    cellViews.get(currentIndex).setText("");
                    cellViews.get(currentIndex).clearFocus();
                } else {
                    // 用输入内容填充
                    cellViews.get(currentIndex).setText(Character.toString((char) primaryCode));
                }
            }
        });
        // Runs however the popup closes, including the -3 key and a full plate in buildPlateText.
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onInputDismissed();
                }
            }
        });
        //  重置牌照， "" <-- licensePlateNumber
        setPlate("");
        // Takes the province text the layout starts with, so getProvinceAbbreviation has a value
        // before any edit.
        setPlateCity(plateInfoView.getText().toString().trim());
    }

    public class CellTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // setLicensePlateNumber clears this flag before filling cells, so filling cells from
            // code neither moves the cursor nor reaches the listener; a cell tap sets the flag
            // again.
            if (!inputEnabled) {
                return;
            }
            // Only lengths 0 and 1 move the cursor; any other length goes straight to the rebuild.
            switch (s.length()) {
                // Example: clearing cell 3 moves the index to 2, and the index never goes below 0.
                case 0:
                    // 当输入内容为空的时候， 如从键盘上往上移动
                    if (currentIndex > 0) {
                        currentIndex--;
                    }
                    showKeyboardAt(currentIndex);
                    break;
                // Typing into cell 5 of a six-cell plate stays on 5, because 5 is already the last
                // index.
                case 1:
                    // 当输入内容为1的时候等于选中状态， 往下移动选中下一个格子
                    if (currentIndex < cellViews.size() - 1) {
                        currentIndex++;
                    }
                    showKeyboardAt(currentIndex);
                    break;
            }
            // 生成车牌号码
            setPlate(buildPlateText());

            // The province is prefixed only in the reported text; licensePlateNumber holds the
            // cells alone, and buildPlateText runs a second time here.
            if (listener != null) {
                listener.onPlateChanged(plateInfoView.getText().toString().trim() + buildPlateText());
            }
        }
    }

    public class CellClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (listener != null) {
                listener.onInputStarted();
            }
            if (focusedInput != null) {
                // 隐藏系统输入法
                inputMethodManager.hideSoftInputFromWindow(focusedInput.getWindowToken(), 0);
            }
            // Turns the watchers' cursor movement back on after setLicensePlateNumber turned it
            // off.
            inputEnabled = true;
            int viewId = v.getId();
            keyboardPopup.setKeyboardMode(false);

            // The province row closes the keyboard and shows the dialog without changing
            // currentIndex.
            if (viewId == R.id.search_plate) {
                if (popupDialog != null) {
                    // 如果有软键盘就隐藏
                    keyboardPopup.dismiss();
                    popupDialog.show();
                }
                return;
            }
            // 0
            if (viewId == R.id.searchEdit0) {
                currentIndex = 0;
                showKeyboardAt(currentIndex);
                // 1
            } else if (viewId == R.id.searchEdit1) {
                currentIndex = 1;
                showKeyboardAt(currentIndex);
                // 2
            } else if (viewId == R.id.searchEdit2) {
                currentIndex = 2;
                showKeyboardAt(currentIndex);
                // 3
            } else if (viewId == R.id.searchEdit3) {
                currentIndex = 3;
                showKeyboardAt(currentIndex);
                // 4
            } else if (viewId == R.id.searchEdit4) {
                currentIndex = 4;
                showKeyboardAt(currentIndex);
            } else if (viewId == R.id.searchEdit5) {
                currentIndex = 5;
                showKeyboardAt(currentIndex);
            } else if (viewId == R.id.searchEdit6) {
                // Index 6 exists in cellViews only while energyPlate is true.
                currentIndex = 6;
                showKeyboardAt(currentIndex);
            }
        }

    }

    @SuppressLint("NewApi")
    public final String buildPlateText() {
        // 生成车牌数字
        String plate = "";
        String plate_1 = "";
        // Each blank cell adds an underscore to plate, while plate_1 collects only the filled
        // characters: cells A, B, blank, C, blank, blank give plate "AB_C__" and plate_1 "ABC".
        for (int i = 0; i < cellViews.size(); i++) {
            if (cellViews.get(i).getText().toString().trim().isEmpty()) {
                plate = plate + "_";
            } else {
                plate_1 = plate_1 + cellViews.get(i).getText().toString().trim();
                plate = plate + cellViews.get(i).getText().toString().trim();
            }
        }

        // 去除车牌号末尾的 _
        String it = plate.substring(plate.length() - 1);
        // The substring above needs at least one listed cell. Only a seven-cell plate loses a
        // trailing underscore: "ABCDEF_" becomes "ABCDEF", while a six-cell "ABCDE_" is kept as it
        // is.
        if (plate.length() == 7 && it.contains("_")) {
            plate = plate.substring(0, plate.length() - 1);
        }
        // 号码填满后关闭键盘
        if (plate_1.length() == 7 || plate_1.length() == 6) {
            // Counts filled cells rather than positions, so six filled cells close the keyboard
            // even on an energy plate with one cell still blank.
            if (keyboardPopup != null && keyboardPopup.isShowing()) {
                keyboardPopup.dismiss();
            }
        }

        return plate;
    }

    public final void showKeyboardAt(int index) {
        // index must be below cellViews.size(); the popup is anchored at the bottom center of
        // rootView.
        currentIndex = index;
        highlightCell(currentIndex);
        cellViews.get(currentIndex).requestFocus();
        keyboardPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        keyboardPopup.isShowing();
    }

    /**
     * 省份简称变化时的监听
     */
    public class ProvinceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unlike CellTextWatcher, this ignores inputEnabled, so setInitialProvinceAbbreviation
            // also reaches the listener; it calls buildPlateText, which needs at least one listed
            // cell.
            setPlateCity(s.toString().trim());
            if (listener != null) {
                listener.onPlateChanged(plateInfoView.getText().toString().trim() + buildPlateText());
            }
        }
    }

    /**
     * Goes through the province watcher, so the stored abbreviation and the listener update
     * together; a null argument throws on trim.
     */
    public void setInitialProvinceAbbreviation(String edt_text) {
        plateInfoView.setText(edt_text.trim());
    }

    public void setIsEnergyPlate(boolean isXinNengYuan) {
        this.energyPlate = isXinNengYuan;
        // The cell list must change before the highlight reset, which walks the new list; -1
        // highlights no cell.
        updateEnergyCells();
        highlightCell(-1);
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        keyboardPopup.setKeyboardView(keyboardView);
    }

    public void setLicensePlateNumber(String plateNumber) {
        // Clearing inputEnabled stops each setText below from moving the cursor or notifying the
        // listener.
        inputEnabled = false;
        // Stores the argument unchanged, even when it is longer than the cells shown.
        licensePlateNumber = plateNumber;
        int length = plateNumber.length();
        // Caps the fill at the number of cells: "ABCDEFGH" fills 7 cells on an energy plate and 6
        // otherwise, while shorter input fills only its own length and leaves later cells with
        // their old text.
        if (energyPlate && plateNumber.length() >= 7) {
            length = 7;
        }
        if (!energyPlate && licensePlateNumber.length() >= 7) {
            length = 6;
        }
        char[] cs = licensePlateNumber.toCharArray();

        for (int i = 0; i < length; i++) {
            cellViews.get(i).setText(new String(cs, i, 1));
        }
    }

    public final void highlightCell(int indexToHighlight) {
        // If either background is 0 the loop returns at once and leaves backgrounds alone; an
        // index outside the list, such as -1, gives every cell the normal background.
        for (int i = 0; i < cellViews.size(); i++) {
            if (selectedBackgroundRes != 0 && normalBackgroundRes != 0) {
                if (indexToHighlight == i) {
                    cellViews.get(i).setBackgroundResource(selectedBackgroundRes);
                } else {
                    cellViews.get(i).setBackgroundResource(normalBackgroundRes);
                }
            } else {
                return;
            }
        }
    }
}
