/*
 * Shows one work order's detail screen and lets the user cancel it, rate it or pay for it.
 * initEvent works out the job and unit IDs from the intent and the logged-in user, sets up the
 * process list, presenters and click listeners, then asks for the detail. The presenter answers
 * through showWorkDetail, which fills base info, component sections, photos, voice and the bottom
 * button from one WorkDataBean. Cancel and rating results come back through the view callbacks
 * and, on success, clear the cached lists and request the detail again.
 */
package com.syvofen.tenet.module.worklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.BtnBean;
import com.syvofen.tenet.bean.ProcessBean;
import com.syvofen.tenet.bean.WorkDataBean;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.module.worklist.adapter.DividerItemDecoration;
import com.syvofen.tenet.module.worklist.adapter.JobOpAdapter;
import com.syvofen.tenet.module.worklist.adapter.JobTrackAdapter;
import com.syvofen.tenet.view.CustomRatingBar;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.main.core.widget.TitleBar;
import app.util.TimeTextUtil;
import app.shared.core.util.audio.AudioPlaybackState;
import app.audio.player.AudioPlayer;
import h.s.a.l.f0.contract.CancelJobView;
import h.s.a.l.f0.contract.EvaluateView;
import h.s.a.l.f0.contract.WorkDetailView;
import h.s.a.l.f0.presenter.CancelJobPresenter;
import h.s.a.l.f0.presenter.EvaluatePresenter;
import h.s.a.l.f0.presenter.GetWorkDetailPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/WorkOrder/JobDetail")
public class WorkDetailActivity extends BaseActivity implements WorkDetailView,
        CancelJobView, EvaluateView {
    @BindView(R.id.jobnum_tv)
    public TextView jobnum_tv;
    @BindView(R.id.type_tv)
    public TextView type_tv;
    @BindView(R.id.writetime_tv)
    public TextView writetime_tv;
    @BindView(R.id.writeperson_tv)
    public TextView writeperson_tv;
    @BindView(R.id.unit_tv)
    public TextView unit_tv;
    @BindView(R.id.jobdetail_rcv)
    public RecyclerView jobdetail_rcv;
    /**
     * Bottom operation button: hidden in initView until data arrives and labelled in bindButtons.
     * It is also hidden while the rating dialog is open and shown again when that dialog is
     * dismissed.
     */
    @BindView(R.id.bt_op)
    public TextView bt_op;
    @BindView(R.id.faultType_tv)
    public TextView faultType_tv;
    @BindView(R.id.emergencyLevel_tv)
    public TextView emergencyLevel_tv;
    @BindView(R.id.indoor_tv)
    public TextView indoor_tv;
    @BindView(R.id.addr_tv)
    public TextView addr_tv;
    @BindView(R.id.content_tv)
    public TextView content_tv;
    private GetWorkDetailPresenter detailPresenter;
    /**
     * Only used here to cancel the job; its results arrive through onCancelSuccess and
     * onCancelFailure.
     */
    private CancelJobPresenter feePresenter;
    private JobTrackAdapter trackAdapter;
    /**
     * Null until a detail response carries buttons. It holds the list returned by the bean, and
     * resetAndReload clears it in place rather than dropping the reference.
     */
    private List<BtnBean> btnList = null;
    /**
     * Every voice animation that has been tapped, kept so that a new tap can reset all of them to
     * their first frame.
     */
    private List<AnimationDrawable> animationDrawables;
    private TitleBar toolbarView;
    /**
     * Submits the star rating and comment; results arrive through onEvaluateSuccess and
     * onEvaluateFailure.
     */
    private EvaluatePresenter opPresenter;
    private String jobId = "";
    /**
     * Starts as the logged-in user's value and is replaced by a non-empty intent extra that
     * differs from it; onNewIntent may replace it again.
     */
    private String punitId = "";
    private String punitIdExtra = "";
    /**
     * Only overwritten when base info carries a pay URL that is non-empty and not the text "null",
     * so an older value survives a response without one.
     */
    private String payUrl = "";
    /**
     * Shared by reference with the track adapter and the divider decoration, so it is always
     * cleared and refilled in place, never replaced.
     */
    List<ProcessBean> processList;
    @BindView(R.id.ll_paystate)
    public LinearLayout ll_paystate;
    @BindView(R.id.pay_state)
    public TextView pay_state;
    @BindView(R.id.total_cost)
    public TextView total_cost;
    @BindView(R.id.cost_detail)
    public TextView cost_detail;
    @BindView(R.id.ll_cost)
    public LinearLayout ll_cost;
    @BindView(R.id.cost_detail2)
    public TextView cost_detail2;
    @BindView(R.id.iea_iv_voiceLine)
    public ImageView iea_iv_voiceLine;
    @BindView(R.id.iea_ll_singer)
    public LinearLayout iea_ll_singer;
    @BindView(R.id.iea_tv_voicetime1)
    public TextView iea_tv_voicetime1;
    @BindView(R.id.grid)
    public GridView gridView;
    @BindView(R.id.img_iv)
    public ImageView img_iv;
    @BindView(R.id.photoCount_tv)
    public TextView photoCount_tv;
    @BindView(R.id.ll_wav)
    public LinearLayout ll_wav;
    @BindView(R.id.ll_img)
    public LinearLayout ll_img;
    @BindView(R.id.ll_faultType)
    public LinearLayout ll_faultType;
    @BindView(R.id.ll_emergency)
    public LinearLayout ll_emergency;
    @BindView(R.id.ll_indoor)
    public LinearLayout ll_indoor;
    @BindView(R.id.ll_address)
    public LinearLayout ll_address;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    /**
     * Null until bindDetail finds pictures. A fresh copy of the picture list is made each time,
     * and the tap handlers check for null or empty before previewing.
     */
    private ArrayList<String> photoUrls;
    /**
     * Star count for the rating dialog, defaulting to 5; it is updated only by rating bar taps and
     * read on submit.
     */
    private int rating = 5;
    private JobOpAdapter opAdapter;

    /**
     * Clears the old process steps first, then binds base info, the detail sections and the
     * buttons before appending the new steps. It always notifies the track adapter, so a null bean
     * still leaves an empty, refreshed list.
     */
    @Override
    public void showWorkDetail(final WorkDataBean dataBean) {
        if (processList != null) {
            processList.clear();
        }
        if (dataBean != null) {
            bindBaseInfo(dataBean);
            bindDetail(dataBean);
            bindButtons(dataBean);
            processList.addAll(dataBean.getProcess());
        }

        trackAdapter.notifyDataSetChanged();
    }

    /**
     * Each text field is written only when the value is non-empty and not the text "null";
     * otherwise the view keeps whatever it showed before.
     */
    private void bindBaseInfo(WorkDataBean dataBean) {
        if (dataBean.getBase() != null) {
            if (!TextUtils.isEmpty(dataBean.getBase().getBusiName()) && !dataBean.getBase().getBusiName().equals("null")) {
                type_tv.setText(dataBean.getBase().getBusiName());
            }
            if (!TextUtils.isEmpty(dataBean.getBase().getJobNo()) && !dataBean.getBase().getJobNo().equals("null")) {
                jobnum_tv.setText(dataBean.getBase().getJobNo());
            }
            if (!TextUtils.isEmpty(dataBean.getBase().getSubmitName()) && !dataBean.getBase().getSubmitName().equals("null")) {
                writeperson_tv.setText(dataBean.getBase().getSubmitName());
            }
            if (!TextUtils.isEmpty(dataBean.getBase().getSubmitDate()) && !dataBean.getBase().getSubmitDate().equals("null")) {
                writetime_tv.setText(TimeTextUtil.formatRelativeTimeString(dataBean.getBase().getSubmitDate()));
            }
            if (!TextUtils.isEmpty(dataBean.getBase().getUnitName()) && !dataBean.getBase().getUnitName().equals("null")) {
                unit_tv.setText(dataBean.getBase().getUnitName());
            }

            if (!TextUtils.isEmpty(dataBean.getBase().getPayUrl()) && !dataBean.getBase().getPayUrl().equals("null")) {
                payUrl = dataBean.getBase().getPayUrl();
            }
            // A pay URL takes precedence: it shows the pay state row, the money amount and the
            // second fee link. Without one, a total fee other than empty, "null" or "0" shows that
            // fee and the first link, without the pay state row. For example, pay URL "" with
            // total fee "0" matches neither branch and leaves the cost views untouched.
            if (!TextUtils.isEmpty(dataBean.getBase().getPayUrl()) && !dataBean.getBase().getPayUrl().equals("null")) {
                ll_paystate.setVisibility(View.VISIBLE);
                ll_cost.setVisibility(View.VISIBLE);
                total_cost.setText("¥" + dataBean.getBase().getMoney());
                cost_detail2.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(dataBean.getBase().getTotalFee()) && !dataBean.getBase().getTotalFee().equals("null") && !dataBean.getBase().getTotalFee().equals("0")) {
                ll_paystate.setVisibility(View.GONE);
                ll_cost.setVisibility(View.VISIBLE);
                total_cost.setText("¥" + dataBean.getBase().getTotalFee());
                cost_detail.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The components list from the server decides which sections become visible. A section is
     * shown even if its value is empty, and JOB_COMPONENT_BUSISUB, JOB_COMPONENT_SELECTSTAFF,
     * JOB_COMPONENT_ROOM and unknown keys change nothing.
     */
    private void bindDetail(WorkDataBean dataBean) {
        if (dataBean.getDetail() != null) {
            if (dataBean.getDetail().getComponents() != null && dataBean.getDetail().getComponents().size() > 0) {
                for (int i = 0; i < dataBean.getDetail().getComponents().size(); i++) {
                    switch (dataBean.getDetail().getComponents().get(i)) {
                        case "JOB_COMPONENT_BUSISUB":
                            break;
                        case "JOB_COMPONENT_CONTENT":
                            ll_content.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(dataBean.getDetail().getInfo().getContent()) && !dataBean.getDetail().getInfo().getContent().equals("null")) {
                                content_tv.setText(dataBean.getDetail().getInfo().getContent());
                            }
                            break;
                        case "JOB_COMPONENT_EMERGENCYLEVEL":

                            ll_emergency.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(dataBean.getDetail().getInfo().getEmergencyLevel()) && !dataBean.getDetail().getInfo().getEmergencyLevel().equals("null")) {
                                emergencyLevel_tv.setText(dataBean.getDetail().getInfo().getEmergencyLevel());
                            }
                            break;
                        case "JOB_COMPONENT_FAULTTYPE":
                            ll_faultType.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(dataBean.getDetail().getInfo().getFaultType()) && !dataBean.getDetail().getInfo().getFaultType().equals("null")) {
                                faultType_tv.setText(dataBean.getDetail().getInfo().getFaultType());
                            }
                            break;
                        case "JOB_COMPONENT_SELECTSTAFF":
                            break;
                        case "JOB_COMPONENT_VISITDATE":
                            ll_indoor.setVisibility(View.VISIBLE);
                            // Unlike the other sections, the visit time text is set without an
                            // empty or "null" check.
                            indoor_tv.setText(dataBean.getDetail().getInfo().getTimeStr());
                            break;
                        case "JOB_COMPONENT_ADDR":
                            ll_address.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(dataBean.getDetail().getInfo().getAddr()) && !dataBean.getDetail().getInfo().getAddr().equals("null")) {
                                addr_tv.setText(dataBean.getDetail().getInfo().getAddr());
                            }
                            break;
                        case "JOB_COMPONENT_ROOM":
                            break;

                    }
                }
                // Photos and voice are examined only when the components list is non-empty. With
                // pictures, the first URL goes into the thumbnail with the app logo as
                // placeholder, and the label carries the picture count.
                if (dataBean.getDetail().getInfo().getPicList() != null && dataBean.getDetail().getInfo().getPicList().size() > 0) {
                    ll_img.setVisibility(View.VISIBLE);
                    photoUrls = new ArrayList<>();
                    photoUrls.addAll(dataBean.getDetail().getInfo().getPicList());
                    photoCount_tv.setText("共" + dataBean.getDetail().getInfo().getPicList().size() + "张,点击可查看");
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(dataBean.getDetail().getInfo().getPicList().get(0)).placeholder(AppConfig.getAppLogo())).into(img_iv);
                }
                // The voice row appears only for a URL that is non-null, not the text "null" and
                // not empty.
                if (dataBean.getDetail().getInfo().getVoiceUrl() != null && !dataBean.getDetail().getInfo().getVoiceUrl().equals("null") && !dataBean.getDetail().getInfo().getVoiceUrl().equals("")) {
                    ll_wav.setVisibility(View.VISIBLE);

                    playVoice(dataBean.getDetail().getInfo().getVoiceTime(), dataBean.getDetail().getInfo().getVoiceUrl());
                }

            }
        }
    }

    //语音播放动画
    private void playVoice(String item, final String url) {
        // Gives each bound recording its own playback state and attaches a tap listener to the
        // voice line image; nothing plays until it is tapped. Any exception during this setup is
        // caught and ignored.
        try {
            AudioPlaybackState audioPlaybackState = new AudioPlaybackState();
            iea_tv_voicetime1.setText(item);
            iea_iv_voiceLine.setOnClickListener(new VoicePlayClickListener(this, audioPlaybackState, iea_ll_singer, url));

        } catch (Exception e) {
        }
    }


    /**
     * Called by VoicePlayClickListener just before it starts its animation. The drawable is added
     * once, then every registered animation, this one included, is stopped on its first frame, so
     * only the caller's following start() runs.
     */
    void registerAnimation(AnimationDrawable mAnimationDrawable) {
        stopAnimationsExcept(mAnimationDrawable);
    }

    private void stopAnimationsExcept(AnimationDrawable mAnimationDrawable) {
        // The contains check keeps a drawable from being added twice when the same row is tapped
        // again.
        if (!animationDrawables.contains(mAnimationDrawable)) {
            animationDrawables.add(mAnimationDrawable);
        }
        for (AnimationDrawable animationDrawable : animationDrawables) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    /**
     * One button shows its own name and acts directly when tapped, while several show a generic
     * label and open the operation list. A null or empty button list hides the button and leaves
     * btnList as it was.
     */
    private void bindButtons(WorkDataBean dataBean) {
        if (dataBean.getBtn() != null && dataBean.getBtn().size() > 0) {
            btnList = dataBean.getBtn();
            if (btnList.size() == 1) {
                bt_op.setText(btnList.get(0).getName());
                bt_op.setVisibility(View.VISIBLE);
            } else if (btnList.size() > 1) {
                bt_op.setText("操作");
                bt_op.setVisibility(View.VISIBLE);
            } else {
                bt_op.setVisibility(View.GONE);
            }

        } else {
            bt_op.setVisibility(View.GONE);
        }

    }

    /**
     * Both fee links lead to the same fee detail page for the current jobId.
     */
    @OnClick({R.id.cost_detail, R.id.cost_detail2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //费用
            case R.id.cost_detail2:
            case R.id.cost_detail:
                //订单跳转，跳入订单费用页面
                openFeeDetail();
                break;
        }
    }

    /**
     * 跳入费用明细页面
     */
    private void openFeeDetail() {
        ARouter.getInstance().build("/WorkOrder/FeeDetail")
                .withString("jobId", jobId)
                .navigation(getActivityInstance());
    }

    /**
     * The dialog is shown before its window is configured because AlertDialog installs its own
     * layout on first show. Replacing the content afterwards keeps the custom full-screen sheet,
     * which slides in from the bottom over a transparent background.
     */
    void showOpDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(this, R.layout.activity_jobop_list, null);
        // At this point opAdapter is either null, so this returns at once, or the adapter of an
        // earlier dialog. setupOpList then creates the new adapter and binds it to this dialog.
        bindOpClicks(dialog);
        setupOpList(view, dialog);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
    }

    private void setupOpList(View view, AlertDialog dialog) {
        opAdapter = new JobOpAdapter(this, btnList);
        bindOpClicks(dialog);
        RecyclerView rcl = view.findViewById(R.id.op_rv);
        RelativeLayout rl = view.findViewById(R.id.rl_op);
        // Dismisses the sheet when a touch is released above the list's top edge, for example with
        // the list top at 900 px and a release at y 400. Every touch reaching this layout is
        // consumed by returning true.
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top_y = rcl.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top_y) {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcl.setLayoutManager(mLayoutManager);
        rcl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        rcl.setLayoutManager(mLayoutManager);
        rcl.setAdapter(opAdapter);
    }

    /**
     * Maps the tapped row to btnList by position and runs the same three key actions as
     * BottomButtonClickListener. The dialog closes after any LLCHOOSE tap, even for an unknown
     * key, and other item names are ignored.
     */
    private void bindOpClicks(AlertDialog dialog) {
        //外層先檢查可以不要進去
        if (opAdapter == null) {
            return;
        }
        opAdapter.setItemListener(new JobOpAdapter.JobOpItemListener() {
            @Override
            public void onItemAction(View v, JobOpAdapter.ViewName itemName, int position) {
                switch (itemName) {
                    case LLCHOOSE:

                        switch (btnList.get(position).getKey()) {
                            case "JOB_BTN_CANCEL":
                                feePresenter.cancelJob(jobId, punitId, "");
                                break;
                            case "JOB_BTN_EVALUATE":
                                showEvaluateDialogFor();
                                bt_op.setVisibility(View.GONE);
                                break;
                            case "JOB_BTN_PAY":
                                ARouter.getInstance().build("/WorkOrder/Charging")
                                        .withString("WEB_URL", payUrl)
                                        .navigation(getActivityInstance());
                                break;
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Opens the rating sheet. Clearing the not-focusable and alt-focusable flags lets the comment
     * box receive the soft keyboard inside the dialog, and the 200 ms delay lets the window attach
     * before focus is requested and the keyboard is toggled.
     */
    void showEvaluateDialogFor() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(this, R.layout.activity_job_comment, null);
        EditText et = view.findViewById(R.id.repair_edit);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(view);
        bindCommentDialog(dialog, view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) et
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

        // On dismiss, whether by submit or cancel, the bottom button reappears and the keyboard is
        // toggled again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bt_op.setVisibility(View.VISIBLE);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Star taps write straight into the activity's rating field, which SubmitCommentClickListener
     * reads through getRating at submit time.
     */
    private void bindCommentDialog(final AlertDialog dialog, View view) {
        final EditText commentBox = view.findViewById(R.id.repair_edit);
        TextView submitCommentBtn = view.findViewById(R.id.bt_home_commit);
        TextView cancelBtn = view.findViewById(R.id.cancel_tv);
        CustomRatingBar ratingBar = view.findViewById(R.id.rc_rating);
        submitCommentBtn.setOnClickListener(new SubmitCommentClickListener(this, commentBox, dialog));
        cancelBtn.setOnClickListener(new CancelDialogClickListener(this, dialog));

        ratingBar.setOnStarClickListener(new CustomRatingBar.OnStarClickListener() {
            @Override
            public void onStarClick(int count) {
                rating = count;
            }
        });
    }

    /**
     * Order matters here: the lists must exist before the adapter and decoration that hold them,
     * and the presenters before the detail request. Without a logged-in user it returns early, so
     * no request is made and no click listeners are attached.
     */
    @Override
    public void initEvent() {
        processList = new ArrayList<>();
        animationDrawables = new ArrayList<>();
        if (getIntent() != null) {
            if (getIntent().hasExtra("jobId")) {
                jobId = getIntent().getStringExtra("jobId");
            }
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        punitId = user.getPunitId();
        if (getIntent() != null) {
            if (getIntent().hasExtra("punitId")) {
                punitIdExtra = getIntent().getStringExtra("punitId");
                // The intent's unit ID wins when it is non-empty and differs from the user's.
                if (!TextUtils.isEmpty(punitIdExtra) && !punitIdExtra.equals(punitId)) {
                    punitId = punitIdExtra;
                }
            }
        }
        LinearLayoutManager mLayoutManager
                = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jobdetail_rcv.setLayoutManager(mLayoutManager);
        jobdetail_rcv.setHasFixedSize(true);
        jobdetail_rcv.addItemDecoration(new
                DividerItemDecoration(this, processList));
        trackAdapter = new JobTrackAdapter(this, processList);
        jobdetail_rcv.setAdapter(trackAdapter);
        detailPresenter = new GetWorkDetailPresenter(this, this);
        feePresenter = new CancelJobPresenter(this, this);
        opPresenter = new EvaluatePresenter(this, this);
        detailPresenter.getJobDetail(jobId, punitId);
        bt_op.setOnClickListener(new BottomButtonClickListener(this));
        img_iv.setOnClickListener(new PhotoPreviewClickListener(this));
        // Grid taps open the preview at the tapped position over the same URL list.
        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (photoUrls != null && photoUrls.size() > 0) {
                    openPhotoPreview(position, photoUrls);
                }
            }
        });
    }

    /**
     * Empties the shared lists in place so the adapters see no stale data, then requests the
     * detail again with the current IDs; showWorkDetail refills them.
     */
    private void resetAndReload() {
        if (processList != null) {
            processList.clear();
        }
        if (btnList != null) {
            btnList.clear();
        }
        if (photoUrls != null) {
            photoUrls.clear();
        }
        detailPresenter.getJobDetail(jobId, punitId);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_job_detail);
    }

    /**
     * Both title bar click listeners finish the activity, and the bottom button stays hidden until
     * a response with buttons arrives.
     */
    @Override
    public void initView() {

        toolbarView = new TitleBar(this);
        toolbarView.
                setLeftIcon(R.mipmap.back)
                .setTitle("服务详情").
                addClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkDetailActivity.this.finish();
                    }
                }).
                addClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkDetailActivity.this.finish();
                    }
                })
                .build();
        bt_op.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        showToast4(message);
    }

    /**
     * Stops the audio player so a recording does not keep playing after the screen is gone; any
     * exception from stopping is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AudioPlayer.stop();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCancelSuccess() {
        resetAndReload();
        showToast4("已撤销");
    }

    @Override
    public void onCancelFailure(String message) {
        showToast4(message);
    }

    @Override
    public void onEvaluateSuccess() {
        resetAndReload();
        showToast4("已评价");
    }

    @Override
    public void onEvaluateFailure(String message) {
        showToast4(message);
    }

    /**
     * Re-reads the IDs from the new intent and reloads. Unlike initEvent, a present unit ID extra
     * is used even when empty, and the logged-in user is not consulted.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.hasExtra("jobId")) {
                jobId = intent.getStringExtra("jobId");
            }
            if (intent.hasExtra("punitId")) {
                punitId = intent.getStringExtra("punitId");
            }
            resetAndReload();
        }
    }

    /**
     * Passes the whole URL list plus the index to start from.
     */
    public void openPhotoPreview(int position, ArrayList<String> photoUrls) {
        ARouter.getInstance()
                .build("/Common/PhotoPreview")
                .withSerializable("url", photoUrls)
                .withInt("position", position)
                .navigation(this.getActivityInstance());
    }

    /**
     * Package-private accessors used by the click listener classes in this package.
     */
    EvaluatePresenter getOpPresenter() {
        return opPresenter;
    }

    CancelJobPresenter getFeePresenter() {
        return feePresenter;
    }

    String getJobId() {
        return jobId;
    }

    String getPunitId() {
        return punitId;
    }

    int getRating() {
        return rating;
    }

    List<BtnBean> getBtnList() {
        return btnList;
    }

    String getPayUrl() {
        return payUrl;
    }

    ArrayList<String> getPhotoUrls() {
        return photoUrls;
    }
}
