/*
 * Singleton that owns the door-opening popup: one CancelableDialog whose content is swapped
 * between a guard choice list and a loading screen with a countdown. showDialog, or
 * showLoadingDialog through it, must create the dialog first; showChoiceList and showLoadingLayout
 * only replace the content of an existing dialog and return early without one. The public dialog,
 * loadingView and helpView fields are shared with the click listeners. Those listeners stop
 * playback and Bluetooth, dismiss the dialog, null these fields and clear OpenDoorAs.sOpening, so
 * the next open builds a new dialog.
 */
package app.door;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltevel.door.R;
import com.meltevel.door.bean.GuardMac;
import com.meltevel.door.ble.ChoiceGuardAdapter;
import com.syvofen.tenet.bean.EventDoor.OpenDoorType;
import com.meltevel.door.view.CountDownView;
import com.meltevel.door.view.DoorLoadingView;

import app.door.dialog.CancelableDialog;
import app.door.event.EventOpenDoor2;
import app.util2.PreferenceHelper;
import app.util2.ScreenUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OpenDoorDialog {


    /**
     * Created by showDialog and reused until a close path or the countdown sets it back to null.
     */
    public CancelableDialog dialog;
    public DoorLoadingView loadingView;           // 开门进度view
    public ImageView closeView;                  // 关闭按钮
    public ImageView helpView;                   // 帮助按钮

    public static OpenDoorDialog instance;

    /**
     * Created on the first call and shared by every later caller; listeners reach the same state
     * through the reference passed to them.
     */
    public static OpenDoorDialog getInstance() {
        if (instance == null) {
            instance = new OpenDoorDialog();
        }
        return instance;
    }


    /**
     * Only dismisses a dialog that is showing; the field keeps its reference, so callers that want
     * a new dialog next time also null it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 显示开门进度，倒计时结束时若 showCancel 为 true 则关闭弹窗
     */
    public void showLoading(String title, boolean show, int state, int color,
                            String st, String info, boolean showHelp, String name, int t, boolean showCancel,
                            View.OnClickListener cListener, View.OnClickListener hListener) {
        // With no loading view, the state text and countdown are skipped, but the help-icon and
        // show steps below still run.
        if (loadingView != null) {
            loadingView.setLoadingState(title, show, state, color, st, info, cListener, hListener);
            // When the countdown ends, hideLoading stops it. If showCancel is true, the dialog is
            // also torn down as the close buttons do it; otherwise it stays open.
            loadingView.setCountDown(showHelp, t, name, new CountDownView.TimeFinishListener() {
                @Override
                public void onFinish2() {
                    hideLoading();
                    if (showCancel) {
                        loadingView = null;
                        dismissDialog();
                        if (dialog != null) {
                            dialog = null;
                        }
                        OpenDoorAs.sOpening = false;
                    }
                }
            });
        }
        if (helpView != null) {
            // st must not be null when a help view exists. The icon appears only for the exact
            // no-permission text, and its click shows the authorization toast.
            if (st.equals("暂无开门权限...")) {
                helpView.setVisibility(View.VISIBLE);
                helpView.setOnClickListener(new AuthTipClickListener(this));
            } else {
                helpView.setVisibility(View.GONE);
            }
        }
        // Showing comes last, so content and listeners are in place before the dialog becomes
        // visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * More than five guards get a fixed 300dp with scrolling; fewer get 60dp each. For example,
     * three guards give 180dp, seven give 300dp and an empty list gives 0.
     */
    public final void resizeList(Context context, RecyclerView rv, List<GuardMac> mList) {
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        if (mList.size() > 5) {
            params.height = AutoSizeUtils.dp2px(context, 300);
        } else {
            params.height = AutoSizeUtils.dp2px(context, mList.size() * 60);
        }
        rv.setLayoutParams(params);
    }

    public void showChoiceList(Context context, List<GuardMac> mList) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated before the dialog check, so with no dialog it is simply dropped.
        View view = inflater.inflate(R.layout.m_dialog_door_normal_layout, null);
        Dialog dialog2 = dialog;
        if (dialog2 == null) {
            return;
        }
        // Ninety percent of the screen width, e.g. 972px on a 1080px-wide screen.
        int screenWidth = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        dialog2.setContentView(view, new ViewGroup.LayoutParams(screenWidth
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        // Posts DOOR_LIST so subscribers know the guard list is showing.
        EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_LIST));

        RecyclerView rv = view.findViewById(R.id.rv_doorlist);
        LinearLayoutManager manage = new LinearLayoutManager(context);
        manage.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manage);
        ChoiceGuardAdapter adapter = new ChoiceGuardAdapter(mList, R.layout.m_item_dialog_choice_guard);
        resizeList(context, rv, mList);
        adapter.bindToRecyclerView(rv);
        // Closing the list goes through CancelClickListener, which ends the open attempt and drops
        // the dialog.
        view.findViewById(R.id.close).setOnClickListener(new CancelClickListener(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    GuardMac mGuardMac = mList.get(position);
                    // Saves the chosen guard's sn under openDoorMac, then posts DOOR_CHOICE with
                    // that guard. Any exception, such as a position outside the list, is
                    // swallowed, and whatever step had not run yet is skipped.
                    PreferenceHelper.getInstance().put("openDoorMac", mGuardMac.getSn());    // 保存下默认打开的门禁
                    EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_CHOICE, mGuardMac));
                } catch (Exception e) {

                }
            }
        });
        if (dialog2 != null && !dialog2.isShowing()) {
            dialog2.show();
        }
    }


    public void showDialog(Context context, View view, boolean is, ViewGroup.LayoutParams lp) {
        // An existing dialog is reused, so its gravity and configuration are reapplied on every
        // call.
        if (dialog == null) {
            dialog = new CancelableDialog(context, R.style.OpenDoorDialog);
            Log.e("OpenDoor", "dialog null null null ");
        }
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Hands the view, flag and layout params to the dialog's own configure step.
        dialog.configure(context, view, is, lp);
    }


    /**
     * Builds a fresh loading screen in a dialog that showDialog creates or reuses, sized to 90% of
     * the screen width and 80% of its height: 1080x1920 gives 972x1536.
     */
    public void showLoadingDialog(Context context, boolean show, int state, int color,
                                  String title, String st, String info, boolean showHelp, String name,
                                  int t, boolean showCancel, View.OnClickListener cListener, View.OnClickListener hListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_dialog_door_loading, null);
        int width = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        int height = (int) (ScreenUtils2.getScreenHeight() * 0.8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // Runs first so the dialog exists before the view's listeners and the show step below.
        showDialog(context, view, false, params);
        // This screen's close button uses DismissClickListener.
        view.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));
        loadingView = view.findViewById(R.id.loading_view);
        closeView = view.findViewById(R.id.close);
        helpView = view.findViewById(R.id.help);
        // The icon starts hidden; showLoading reveals it only for the no-permission text.
        helpView.setVisibility(View.GONE);
        // loadingView must already be found here, because showLoading skips the loading state when
        // it is null.
        showLoading(title, show, state, color, st, info, showHelp, name, t, showCancel, cListener, hListener);
    }


    /**
     * Works like showLoadingDialog but only replaces the content of an existing dialog without
     * configuring it. With no dialog it returns, and the previous view references stay in place.
     */
    public void showLoadingLayout(Context context, boolean show, int state, int color,
                                  String title, String st, String info, boolean showHelp, String name,
                                  int t, boolean showCancel, View.OnClickListener cListener, View.OnClickListener hListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_dialog_door_loading, null);
        int width = (int) (ScreenUtils2.getScreenWidth() * 0.9);
        int height = (int) (ScreenUtils2.getScreenHeight() * 0.8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        Dialog dialog2 = dialog;
        if (dialog2 == null) {
            return;
        }
        dialog2.setContentView(view, params);

        // Close on this screen goes through CloseLoadingClickListener.
        view.findViewById(R.id.close).setOnClickListener(new CloseLoadingClickListener(this));
        helpView = view.findViewById(R.id.help);
        if (helpView != null) {
            // showLoading repeats this check and replaces this listener with AuthTipClickListener,
            // which shows the same toast.
            if (st.equals("暂无开门权限...")) {
                helpView.setVisibility(View.VISIBLE);
                helpView.setOnClickListener(new HelpClickListener(this));
            } else {
                helpView.setVisibility(View.GONE);
            }
        }
        // Set before showLoading, which needs it for the loading state and countdown.
        loadingView = view.findViewById(R.id.loading_view);
        showLoading(title, show, state, color, st, info, showHelp, name, t, showCancel, cListener, hListener);
    }

    /**
     * Stops the countdown only; the dialog stays open and loadingView keeps its reference.
     */
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.stopCountDown();
        }
    }


}
