/*
 * Singleton helper that builds and shows the stairs dialogs: bottom-anchored loading dialogs with
 * a GIF and countdown, a centred floor grid, and a floor text-entry dialog. Each show method
 * inflates a layout, sizes it as a fraction of the screen and routes it through showBottomDialog
 * or showCenterDialog, which replace the single dialog field; dismissDialog and the close-view
 * listeners then act on whichever dialog was stored last. loadingView has to be assigned before
 * showLoading, which does nothing while it is null. The floor dialogs share the floors list
 * between fillFloorGrid and their item click listeners.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.StairsResponseFloorBean;
import com.syvofen.tenet.bean.StairsResponseUnitBean;
import com.syvofen.tenet.view.CountDownView;
import com.syvofen.tenet.view.LoadingView;
import com.meltevel.community.common.util.Utils;

import app.adapter.holder.BaseHolderAdapter;
import app.adapter.holder.ViewHolder;
import app.stairs.presenter.FloorSelectListener;
import app.door.codec.GifPlayer;
import app.util2.ScreenUtils2;
import app.core.base.widget.CustomDialog2;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

    /**
     * Replaced on every fillFloorGrid call with a new adapter over the floors list.
     */
    public BaseHolderAdapter adapter = null;
    /**
     * Filtered floors shown in the grid; the adapter and the item click listeners both read this
     * one list, so grid position i is floors.get(i).
     */
    public List<StairsResponseFloorBean> floors = new ArrayList<>();

    /**
     * Created lazily by getInstance; dismiss(Context) only reads it and never creates one.
     */
    public static DialogUtil instance;
    /**
     * Most recent dialog; each showBottomDialog or showCenterDialog call overwrites it, so
     * dismissDialog reaches only the newest one.
     */
    public CustomDialog2 dialog;

    /**
     * Null unless a loading dialog assigned it; cleared by setLoadingView(null), releaseDialog and
     * a dismissable countdown end.
     */
    public LoadingView loadingView;

    /**
     * Static setter the close listeners use to clear the field from outside; returns the value it
     * stored.
     */
    public static LoadingView setLoadingView(DialogUtil dialogUtil, LoadingView loadingView) {
        dialogUtil.loadingView = loadingView;
        return loadingView;
    }

    public static DialogUtil getInstance() {
        // The first call creates the shared instance; every later call returns that same object.
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    /**
     * 关闭当前对话框（页面结束请求时调用）；还没有创建过对话框时什么也不做
     */
    public static void dismiss(Context context) {
        // Does nothing before getInstance has run; otherwise only hides the dialog, keeping
        // loadingView and floors.
        if (instance != null) {
            instance.dismissDialog();
        }
    }

    public interface InputCallback {
        void onInput(String floor);

        void onError(String msg);
    }

    /**
     * 关闭对话框用，但不清理，可以再次打开
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭并清理对话框
     */
    public void releaseDialog() {
        // Unlike dismissDialog, also drops loadingView and releases the GifPlayer singleton, but
        // only when a dialog exists.
        if (dialog != null) {
            loadingView = null;
            GifPlayer.getInstance().release();
            dialog.dismiss();
        }
    }

    public Boolean hideKeyboard(Context mContext, View mWindowToken) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns false when no input method service is available; otherwise the service's result
        // for the given view's window token.
        if (imm != null) {
            return imm.hideSoftInputFromWindow(mWindowToken.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 填充楼层集合（楼层框所用）
     */
    public void fillFloorGrid(GridView gridView, List<StairsResponseFloorBean> stairsResponseFloorBeans) {
        // Clearing first keeps floors from an earlier grid out of the new one.
        if (floors != null) {
            if (floors.size() > 0) {
                floors.clear();
            }
        }

        for (StairsResponseFloorBean floor : stairsResponseFloorBeans) {
            // TextUtils.isEmpty rejects null and zero-length names. Example: names "1F", "", "3F"
            // leave two entries, so grid position 1 selects 3F.
            if (!TextUtils.isEmpty(floor.getDname())) {
                floors.add(floor);
            }
        }

        adapter = new BaseHolderAdapter<StairsResponseFloorBean>(Utils.getApp(), floors, R.layout.item_stairs_floor, false) {
            @Override
            public void convert(ViewHolder holder, StairsResponseFloorBean item) {
                holder.setText(R.id.item_gride_name, item.getDname());
            }
        };
        gridView.setAdapter(adapter);
    }

    /**
     * 显示带GIF的loading界面
     *
     * @param title                  标题文字
     * @param isLoading              是否处于加载状态
     * @param gifImg                 loading图片
     * @param successImg             加载完毕后的图片
     * @param loadingText            加载中显示文字
     * @param successText            加载完成后显示文字
     * @param isLeftCountDown        是否显示倒计时
     * @param leftCountDownText      倒计时下拼接的文字
     * @param countDownSeconds       倒计时时长
     * @param firstButtonListener    第一个按钮点击监听器
     * @param secondButtonListener   第二个按钮点击监听器
     * @param isCountDownDismissable 控制Loading界面倒计时结束后是否要销毁当前界面
     */
    public void showLoading(String title, boolean isLoading, int gifImg, int successImg,
                            String loadingText, String successText,
                            boolean isLeftCountDown, String leftCountDownText, int countDownSeconds,
                            boolean isCountDownDismissable,
                            View.OnClickListener firstButtonListener, View.OnClickListener secondButtonListener) {
        // No-op while loadingView is null, so both loading dialogs assign it from their inflated
        // layout before calling this.
        if (loadingView != null) {
            loadingView.setup(title, isLoading, gifImg, successImg, loadingText, successText,
                    firstButtonListener, secondButtonListener);

            // When the countdown ends loading stops; with isCountDownDismissable the view
            // reference is dropped and the dialog dismissed, otherwise the dialog stays open.
            loadingView.setCountDown(isLeftCountDown, countDownSeconds, leftCountDownText, new CountDownView.OnTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    stopLoading();
                    if (isCountDownDismissable) {
                        loadingView = null;
                        dismissDialog();
                    }
                }
            });
        }
    }

    public void showLoadingForFloor(Context context, boolean openSuccess,
                                    StairsResponseFloorBean floor, String stairsName, boolean autoClose) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_loading, null);
        // The casts truncate: on a 1080×1920 screen this gives 972×1536.
        int widthPixels = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        int heightPixels = (int) (ScreenUtils2.getScreenHeight() * 0.8);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels);
        showBottomDialog(context, contentView, false, layoutParams);
        View closeView = contentView.findViewById(com.meltevel.web.R.id.close);
        closeView.setOnClickListener(new CloseClickListener(this));

        String floorName = floor.getDname();
        loadingView = contentView.findViewById(R.id.loading_view);
        // Title reads stairsName(floorName), e.g. "A(3F)"; openSuccess becomes isLeftCountDown,
        // the countdown is fixed at 15 seconds, and autoClose decides whether its end dismisses
        // the dialog.
        showLoading(stairsName + "(" + floorName + ")", true, R.mipmap.stairs_open_loading,
                R.mipmap.stairs_success, "乘梯中...", "正在努力为你设置",
                openSuccess, "S后弹出提示", 15, autoClose,
                null, null);
    }

    public void showScanningLoading(Context context, boolean openSuccess,
                                    int countDownTime, boolean autoClose) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_loading, null);
        int widthPixels = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        int heightPixels = (int) (ScreenUtils2.getScreenHeight() * 0.8);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels);
        showBottomDialog(context, contentView, false, layoutParams);

        // Closing here goes through CancelClickListener, which disconnects without the stopScan
        // call that the floor dialog's CloseClickListener makes.
        contentView.findViewById(com.meltevel.web.R.id.close).setOnClickListener(new CancelClickListener(this));

        StringBuilder textBuilder = new StringBuilder();

        loadingView = contentView.findViewById(R.id.loading_view);
        // Same loading setup as the floor variant, except that the countdown length comes from
        // countDownTime.
        showLoading(textBuilder.toString(), true, R.mipmap.stairs_open_loading,
                R.mipmap.stairs_success, "扫描中...", "正搜索乘梯",
                openSuccess, "S后关闭", countDownTime, autoClose,
                null, null);
    }

    public void stopLoading() {
        if (loadingView != null) {
            loadingView.stop();
        }
    }

    /**
     * 自定义底部对话框所用
     */
    public void showBottomDialog(Context context, View contentView, boolean isCanCanceled,
                                 ViewGroup.LayoutParams layoutParams) {
        dialog = new CustomDialog2(context, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        // Gravity is set on the window before show, anchoring this dialog to the bottom of the
        // screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show(context, contentView, isCanCanceled, layoutParams);
    }

    /**
     * 自定义对话框
     */
    public void showCenterDialog(Context context, View contentView, boolean isCanCanceled,
                                 ViewGroup.LayoutParams layoutParams) {
        dialog = new CustomDialog2(context, R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show(context, contentView, isCanCanceled, layoutParams);
    }

    /**
     * 显示楼层选择框
     *
     * @param floorSelectListener 楼层选择回调
     * @param context             现时上下文
     * @param stairsMac           梯控mac地址
     */
    public void showFloorDialog(final FloorSelectListener floorSelectListener,
                                Context context, StairsResponseUnitBean stairsResponseUnitBean, String stairsMac) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_floor, null);
        TextView floorName = contentView.findViewById(R.id.floor_name);
        floorName.setText(stairsResponseUnitBean.getDchName());

        int widthPixels = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        // 布局高度设为屏幕的0.5
        int heightPixels = (int) (ScreenUtils2.getScreenHeight() * 0.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels);
        // For a 1080×1920 screen the box is 972×960.
        showCenterDialog(context, contentView, false, layoutParams);

        View closeView = contentView.findViewById(com.meltevel.web.R.id.close);
        closeView.setOnClickListener(new DismissClickListener(this));

        GridView gridView = contentView.findViewById(R.id.gride_view);
        // Set before the grid is filled, which works because floors is read only when an item is
        // clicked; it dismisses first, then reports the floor, the unit's name and stairsMac.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissDialog();
                floorSelectListener.onFloorSelected(
                        floors.get(position), stairsResponseUnitBean.getDchName(), stairsMac);
            }
        });

        // The grid shows the unit's own dlist, filtered by fillFloorGrid.
        fillFloorGrid(gridView, stairsResponseUnitBean.getDlist());
    }

    /**
     * 显示楼层选择框
     *
     * @param floorSelectListener 楼层选择回调
     * @param context             现时上下文
     * @param stairsMac           梯控mac地址
     */
    public void showFloorListDialog(final FloorSelectListener floorSelectListener,
                                    Context context, StairsResponseUnitBean stairsResponseUnitBean,
                                    List<StairsResponseFloorBean> floorBeans, String stairsMac) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_floor, null);
        TextView floorName = contentView.findViewById(R.id.floor_name);
        floorName.setText(stairsResponseUnitBean.getDchName());

        int widthPixels = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        // 布局高度设为屏幕的0.5
        int heightPixels = (int) (ScreenUtils2.getScreenHeight() * 0.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels);
        showCenterDialog(context, contentView, false, layoutParams);

        View closeView = contentView.findViewById(com.meltevel.web.R.id.close);
        closeView.setOnClickListener(new ListDismissClickListener(this));

        GridView gridView = contentView.findViewById(R.id.gride_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissDialog();
                floorSelectListener.onFloorSelected(
                        floors.get(position), stairsResponseUnitBean.getDchName(), stairsMac);
            }
        });

        // dlist entries are only logged here; the grid itself is filled from the floorBeans
        // argument.
        for (int i = 0; i < stairsResponseUnitBean.getDlist().size(); i++) {
            Logger.debug("Presenter", " DialogUtil = "
                    + stairsResponseUnitBean.getDlist().get(i).getBleMac());
        }


        fillFloorGrid(gridView, floorBeans);
    }

    public void focusAndShowKeyboard(EditText mEditText) {
        // Null input is ignored. The view is made focusable and given focus before showSoftInput,
        // which acts on the focused view.
        if (mEditText != null) {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();

            InputMethodManager imm = (InputMethodManager) mEditText.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, 0);
        }
    }

    public void showTakeDialog(Context context, InputCallback callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stairs_take, null);
        TextView openFloorButton = contentView.findViewById(R.id.stairs_floor_bt);
        EditText editText = contentView.findViewById(R.id.edit_text);

        int widthPixels = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        // 布局高度设为屏幕的0.6
        int heightPixels = (int) (ScreenUtils2.getScreenHeight() * 0.6);
        // With 0.6 of a 1920 px screen the height is 1152 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels);
        showCenterDialog(context, contentView, false, layoutParams);

        contentView.findViewById(com.meltevel.web.R.id.close).setOnClickListener(new SoftInputCloseClickListener(this, context));

        // Confirming only reports to the callback; this dialog stays open unless the callback
        // closes it.
        openFloorButton.setOnClickListener(new InputConfirmClickListener(this, editText, callback));

        // new Handler() binds to the calling thread's Looper, so this method needs a thread with
        // one; the keyboard request runs 300 ms after show was called above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                focusAndShowKeyboard(editText);
            }
        }, 300);
    }

}
