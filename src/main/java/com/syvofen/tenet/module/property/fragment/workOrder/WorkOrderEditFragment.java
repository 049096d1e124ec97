/*
 * Hosts a work order submission form whose rows depend on the integer type from the arguments:
 * type 1 asks for a time range and, on submit, a house from houseList, while type 2 offers a grid
 * of services. handleEditData either reveals the form through initEditView or shows the disabled
 * layout. The presenter created in onCreateView loads work orders for the chosen service and
 * receives the final submission. The click handlers share form state in fields: selected service
 * id, time range, photos, and one optional voice clip with its playback state.
 */
package com.syvofen.tenet.module.property.fragment.workOrder;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment;
import com.syvofen.tenet.bean.WorkOrderEditData;
import com.syvofen.tenet.bean.WorkOrderService;
import com.syvofen.tenet.bean.WorkOrderServiceData;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.load.empty.WorkOrderServicePausedCallback;
import com.syvofen.tenet.module.property.adapter.workOrder.WorkOrderServiceAdapter;
import com.syvofen.tenet.view.voiceRecord.ShortVoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;

import app.workorder.view.WorkOrderPresenter;
import app.workorder.view.WorkOrderView;
import app.workorder.WorkOrderSubmitPresenter;
import app.audio.recorder.RecordAudioPermission;
import app.storage.CacheManager;
import app.util.MiscUtil;
import support.shared.lib.common.util.StringUtil;
import app.audio.player.AudioPlayer;
import app.shared.core.util.audio.AudioPlaybackState;
import app.dialog.DialogFactory;
import app.listener.RangeSelectListener;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import common.tools.base.lib.media.picture.PictureImageEngine;
import common.tools.base.lib.media.picture.PictureStyleHelper;
import app.shared.common.lib.widget.picture.PictureResultCallback;
import app.permission.dialog.PermissionDialogHelper;
import app.refresh.Refreshable;
import app.util2.DateUtils;
import support.kit.menu.callback.MenuClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkOrderEditFragment extends BaseFragment implements WorkOrderView {
    private static final String KEY_TYPE = "type";


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.disableLayout)
    public RelativeLayout mDisableLayout;
    @BindView(R.id.typeLayout)
    public LinearLayout mTypeLayout;
    @BindView(R.id.timeLayout)
    public LinearLayout mTimeLayout;
    @BindView(R.id.editContainerLayout)
    public LinearLayout mEditContainerLayout;
    @BindView(R.id.typeRecyclerView)
    public RecyclerView mTypeRecyclerView;
    @BindView(R.id.time)
    public TextView mTimeText;
    @BindView(R.id.photo_recycler)
    public RecyclerView mPhotoRecyclerView;
    @BindView(R.id.content)
    public EditText mContentEdit;
    @BindView(R.id.voiceLayout)
    public LinearLayout mVoiceLayout;
    @BindView(R.id.voiceDuration)
    public TextView mVoiceDurationText;
    @BindView(R.id.voicePlay)
    public ImageView mVoicePlayImage;
    @BindView(R.id.voiceRecorder)
    public ShortVoiceRecorderView mVoiceRecorderView;


    public View rootView;
    public Unbinder unbinder;
    public int type;
    public WorkOrderPresenter presenter;
    public PermissionDialogHelper permissionHelper;

    /**
     * -1 marks no service, and refreshSelectedService loads nothing for it; type 1 sets the id
     * from getJjId, type 2 from the tapped grid item's getBusiId.
     */
    public int selectedServiceId = -1;
    public WorkOrderServiceAdapter serviceAdapter;
    public List<WorkOrderService> serviceList;
    public GridImageAdapter photoAdapter;

    /**
     * The single recorded clip, or null when there is none; a new recording replaces it and the
     * delete button removes the file.
     */
    public File voiceFile;
    /**
     * Epoch milliseconds of the chosen range; 0 means not picked, which refreshTimeText shows as
     * empty text and submitCommit passes on unchanged.
     */
    public long startTime, endTime;
    /**
     * Length the recorder reports for voiceFile, shown with a trailing double quote and reset to 0
     * on delete.
     */
    public int voiceDuration;
    /**
     * Shared by the play toggle, the playback completion callback and onDestroyView; its playing
     * flag decides whether the next tap stops or starts playback.
     */
    public final AudioPlaybackState playState = new AudioPlaybackState();
    /**
     * Loading wrapper around mEditContainerLayout, created in onCreateView, that switches the
     * container between loading, success and paused-service views.
     */
    public LoadingWrapper stateManager;
    /**
     * Houses offered at submit time for type 1; null or empty blocks the submit with a toast.
     */
    public List<HouseBean> houseList;

    /**
     * Builds the bundle read back in onCreate, where a missing type key falls back to 1.
     */
    public static Bundle createArguments(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        return args;
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }


    @Override
    public void showMessage(String message) {
        this.showToastMessage(message);
    }

    @Override
    public void showMessage(String title, String message) {
        showToast8(message);
    }

    /**
     * Replaces the edit container's content with the loading view until the wrapper is switched
     * again by showSuccess or another callback.
     */
    @Override
    public void showLoading() {
        stateManager.showCallback(LoadingCallback.class);
    }

    /**
     * Returns the host activity, so lifecycle-bound observers follow the activity rather than this
     * fragment's view.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return getActivity();
    }

    @Override
    public Context getContextInstance() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment needs arguments such as those from
        // createArguments.
        type = getArguments().getInt(KEY_TYPE, 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.workorder_fragment_edit, null);
        unbinder = ButterKnife.bind(this, rootView);
        RefreshConfig.initOfScroll(context, mRefreshLayout);
        // The form and the disabled layout both start hidden; handleEditData reveals one of them,
        // and a type other than 1 or 2 leaves both hidden.
        mRefreshLayout.setVisibility(View.GONE);
        mDisableLayout.setVisibility(View.GONE);
        // The presenter gets this fragment as its view, so its results come back through the
        // WorkOrderView methods below.
        presenter = new WorkOrderSubmitPresenter(this);
        permissionHelper = new PermissionDialogHelper((AppCompatActivity) getActivity());

        stateManager = LoadingManager.getInstance().bind(mEditContainerLayout);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        // Playback is stopped and the flag cleared first, so the shared playState no longer
        // reports playing once the views are gone.
        AudioPlayer.stop();
        playState.setPlaying(false);
        super.onDestroyView();
        // Clears the voice cache, whose directory initEditView gave to the recorder, along with
        // the other CacheManager caches.
        CacheManager.clearVoiceCache(getActivity());
        CacheManager.clearAllCaches(getActivity());
        unbinder.unbind();
    }

    @OnClick({R.id.timeLayout, R.id.deleteVoice, R.id.voicePlayLayout, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeLayout:
                // The picker opens at the current startTime, 0 before any choice, and its callback
                // stores both ends of the range before refreshing the label.
                DialogFactory.showTimeSheetUntitled((AppCompatActivity) getActivity(), startTime, new RangeSelectListener() {
                    @Override
                    public void onRangeSelected(long startTimeMillis, long endTimeMillis, int startIndex, int endIndex) {
                        startTime = startTimeMillis;
                        endTime = endTimeMillis;
                        refreshTimeText();
                    }
                });
                break;
            case R.id.deleteVoice:
                // Deletes the file and resets both fields, so refreshVoiceView hides the voice row
                // and submitCommit passes null and 0.
                if (voiceFile != null) {
                    voiceFile.delete();
                    voiceFile = null;
                    voiceDuration = 0;
                    refreshVoiceView();
                }
                break;
            case R.id.voicePlayLayout:
                // Plays only when a clip exists on disk; otherwise the tap does nothing.
                if (voiceFile != null && voiceFile.exists()) {
                    playState.setPrepared(true);
                    ((AnimationDrawable) mVoicePlayImage.getDrawable()).start();
                    if (playState.isPlaying()) {
                        playState.setPlaying(false);
                        AudioPlayer.stop();
                        ((AnimationDrawable) mVoicePlayImage.getDrawable()).stop();
                        ((AnimationDrawable) mVoicePlayImage.getDrawable()).selectDrawable(0);
                    } else {
                        playState.setPlaying(true);
                        // Any earlier playback is stopped before this clip starts; on completion
                        // the listener clears the flag and resets the animation, so the next tap
                        // plays again instead of stopping.
                        AudioPlayer.stop();
                        AudioPlayer.play(voiceFile.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playState.setPlaying(false);
                                ((AnimationDrawable) mVoicePlayImage.getDrawable()).stop();
                                ((AnimationDrawable) mVoicePlayImage.getDrawable()).selectDrawable(0);
                            }
                        });

                    }

                }
                break;
            case R.id.commit:
                // Blank content stops the submit here, with checkContent showing the toast.
                if (checkContent()) {
                    if (type == 1) {
                        if (houseList != null && houseList.size() > 0) {
                            // With several houses the user picks one from a bottom menu of
                            // getHinfo strings; the index maps straight back to houseList because
                            // the strings were added in the same order, so choosing the second
                            // entry submits houseList.get(1).getBurId().
                            if (houseList.size() > 1) {
                                List<String> houses = new ArrayList<>();
                                for (HouseBean bean : houseList) {
                                    houses.add(bean.getHinfo());
                                }
                                BottomMenu.showStringList(houses, new MenuClickListener<BottomMenu>() {
                                    @Override
                                    public boolean onClick(BottomMenu baseDialog, CharSequence text, int index) {
                                        submitCommit(String.valueOf(houseList.get(index).getBurId()));
                                        return false;
                                    }
                                }).setCancelButton(R.string.close);
                            } else {
                                submitCommit(String.valueOf(houseList.get(0).getBurId()));
                            }
                        } else {
                            showToast8("您在该小区暂未添加住所");
                        }
                    } else {
                        // Types other than 1 skip the house choice and submit an empty burId.
                        submitCommit("");
                    }
                }
                break;
        }
    }

    @Override
    public void showOrderStatus(String status, String desc) {
        showToast8(desc);
        stateManager.showSuccess();
    }

    @Override
    public void showError(String message) {
        // Any error, whatever its message, routes to the commit result screen and finishes the
        // host activity.
        ARouter.getInstance().build("/WorkOrder/CommitResult").navigation(getActivity());
        getActivity().finish();
    }


    /**
     * Type 1 opens the form only when jjOpen is true, taking the service id from getJjId along
     * with the houses; type 2 stores the service list first, then opens the form only when ggOpen
     * is true. A closed service shows the disabled layout, and other types change nothing.
     */
    public void handleEditData(WorkOrderEditData data) {
        switch (type) {
            case 1:
                if (data.jjOpen()) {
                    selectedServiceId = data.getJjId();
                    houseList = data.getHouseList();
                    initEditView();
                } else {
                    showDisabledView();
                }
                break;
            case 2:
                serviceList = data.getGgList();
                if (data.ggOpen()) {
                    houseList = data.getHouseList();
                    initEditView();
                } else {
                    showDisabledView();
                }
                break;
        }
    }


    @Override
    public void showService(WorkOrderServiceData data) {
        // No data or an active service puts the wrapper in its success state; only a paused
        // service swaps in the paused layout, which the binder fills with that service's time,
        // note and phone.
        if (data == null) {
            stateManager.showSuccess();
        } else if (data.isServicePaused()) {
            stateManager.showCallback(WorkOrderServicePausedCallback.class);
            stateManager.withCallback(WorkOrderServicePausedCallback.class, new PausedServiceDialogBinder(this, data));
        } else {
            stateManager.showSuccess();
        }
    }

    /**
     * Shows the form, sets the rows for the type, builds a new photo adapter and wires the voice
     * controls.
     */
    public final void initEditView() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mDisableLayout.setVisibility(View.GONE);

        switch (type) {
            case 1:
                // Type 1 asks for a time range instead of a service; type 2 shows the service grid
                // and hides the time row, so its submission carries startTime and endTime of 0.
                mTypeLayout.setVisibility(View.GONE);
                mTimeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTypeLayout.setVisibility(View.VISIBLE);
                mTimeLayout.setVisibility(View.GONE);
                initServiceList();
                break;
        }
        // For type 2, initServiceList has already called loadWorkOrders, so this makes a second
        // call with the same id; for type 1 it loads the getJjId value unless that is -1.
        refreshSelectedService();
        initPhotoRecycler();
        // Recordings go to the voice cache directory that onDestroyView clears.
        mVoiceRecorderView.setVoiceFileDir(CacheManager.getVoiceCacheDir(getActivity()).getAbsolutePath());
        mVoiceRecorderView.setMaxTime(60);
        rootView.findViewById(R.id.clickVoiceRecord).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The permission is checked on every touch event. With it, the recorder handles
                // the gesture and its return value decides whether this view keeps getting the
                // gesture's events; without it, a permission dialog opens with a refresh callback
                // that does nothing, and returning false drops the rest of the gesture.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    boolean isConfigSuccess = mVoiceRecorderView.handleTouch(v, event, new ShortVoiceRecorderView.RecordListener() {
                        @Override
                        public void onRecordingChanged(boolean recording) {
                        }

                        @Override
                        public void onRecordFinished(String path, int durationSeconds) {
                            // The finished recording becomes voiceFile with the duration the
                            // recorder reports, and the voice row is refreshed to show it.
                            voiceFile = new File(path);
                            voiceDuration = durationSeconds;
                            refreshVoiceView();
                        }
                    });
                    return isConfigSuccess;
                } else {
                    permissionHelper.show(new RecordAudioPermission(new Refreshable() {
                        @Override
                        public void refresh() {

                        }
                    }));
                    return false;
                }

            }
        });
        refreshVoiceView();
    }

    public final void showDisabledView() {
        mDisableLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }


    /**
     * The first call builds a 3-column grid bound to serviceList and preselects its first entry;
     * later calls only redraw the existing adapter. Either way it then loads work orders for
     * selectedServiceId, which keeps its previous value, -1 at first, when the list is null or
     * empty.
     */
    public final void initServiceList() {
        if (serviceAdapter == null) {
            mTypeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            serviceAdapter = new WorkOrderServiceAdapter(serviceList);
            serviceAdapter.bindToRecyclerView(mTypeRecyclerView);
            serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    WorkOrderService data = (WorkOrderService) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.text:
                            // Tapping the already selected service does nothing; a different one
                            // moves the highlight, updates selectedServiceId and reloads work
                            // orders for it.
                            if (selectedServiceId != data.getBusiId()) {
                                serviceAdapter.setSelectedPosition(position);
                                selectedServiceId = data.getBusiId();
                                presenter.loadWorkOrders(selectedServiceId);
                            }
                            break;
                    }
                }
            });
            if (serviceList != null && serviceList.size() > 0) {
                serviceAdapter.setSelectedPosition(0);
                selectedServiceId = serviceList.get(0).getBusiId();
            }
        } else {
            serviceAdapter.notifyDataSetChanged();
        }
        presenter.loadWorkOrders(selectedServiceId);
    }


    /**
     * With a clip, the row shows, the play animation rests on frame 0 and the duration gets a
     * trailing double quote, so 12 becomes 12"; without one the row is hidden.
     */
    public final void refreshVoiceView() {
        if (voiceFile != null) {
            mVoiceLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) mVoicePlayImage.getDrawable()).stop();
            ((AnimationDrawable) mVoicePlayImage.getDrawable()).selectDrawable(0);
            mVoiceDurationText.setText(voiceDuration + "\"");
        } else {
            mVoiceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty until both ends are set; otherwise the label is the start's date, weekday and time, a
     * dash, then only the end's time, so the end's date is not shown.
     */
    public final void refreshTimeText() {
        if (startTime == 0 || endTime == 0) {
            mTimeText.setText("");
        } else {
            StringBuffer buffer = new StringBuffer();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startTime);
            buffer.append(DateUtils.format(c.getTime(), "yyyy-MM-dd E HH:mm")).append("-");
            c.setTimeInMillis(endTime);
            buffer.append(DateUtils.format(c.getTime(), "HH:mm"));
            mTimeText.setText(buffer.toString());
        }
    }

    /**
     * Gathers the content text, the photos converted to files, the selected service id (possibly
     * -1), the time range (0 when unset) and the voice clip with its duration (null and 0 when
     * none); burId is the chosen house's getBurId as a string, or empty for types other than 1.
     */
    public final void submitCommit(String burId) {
        String content = mContentEdit.getText().toString();
        List<File> photoList = MiscUtil.toFileList(photoAdapter.getData());
        presenter.submitOrder(burId, selectedServiceId, content, startTime, endTime, photoList, voiceFile, voiceDuration);
    }


    /**
     * Returns false after a toast when StringUtil.isBlankText rejects the content; the submit path
     * stops on false.
     */
    public final boolean checkContent() {
        if (StringUtil.isBlankText(mContentEdit.getText().toString())) {
            showToast8("内容不能为空");
            return false;
        }
        return true;
    }

    /**
     * -1 is the no-service marker, so nothing is loaded until an id is set.
     */
    public final void refreshSelectedService() {
        if (selectedServiceId == -1) {
            return;
        }
        presenter.loadWorkOrders(selectedServiceId);
    }


    /**
     * Photos sit in a 4-column grid with 8dp spacing and are capped at 3 by setMaxCount.
     */
    public final void initPhotoRecycler() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        photoAdapter = new GridImageAdapter(getContext(), new GridImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // The gallery is seeded with the adapter's current picks through selectionData, so
                // earlier choices stay selected when it reopens; the result goes to a
                // PictureResultCallback that is given photoAdapter, and the limit of 3 matches
                // setMaxCount below.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.create())
                        .setPictureUIStyle(PictureStyleHelper.createUiStyle(getContext()))
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .setRecyclerAnimationMode(2)
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(3)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果视频有旋转角度，则对换宽高
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度，则对换宽高
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置相册Activity方向
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isEnableCrop(false)// 是否裁剪 true or false
                        .isCompress(true)// 是否压缩 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .selectionData(photoAdapter.getData())// 当前已选中的图片 List
                        .cutOutQuality(90)// 裁剪输出质量 int
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new PictureResultCallback(photoAdapter, null));
            }
        });
        photoAdapter.setMaxCount(3);// 设置最大图片显示数量 int
        mPhotoRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((v, position) -> onPhotoItemClick(v, position));
    }

    /**
     * Videos play in the external player, preferring getAndroidQToPath when it is non-empty and
     * falling back to getPath; every other type opens a preview of the whole list starting at the
     * tapped position.
     */
    private void onPhotoItemClick(View v, int position) {
        List<LocalMedia> list = photoAdapter.getData();
        if (list.size() > 0) {
            LocalMedia media = list.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            PictureSelector selector = PictureSelector.create(getActivity());
            switch (pictureType) {
                case PictureConfig.TYPE_VIDEO:
                    selector
                            .themeStyle(R.style.picture_blue_style)
                            .setPictureStyle(PictureStyleHelper.getPictureStyle(getContext()))
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
                default:
                    selector
                            .themeStyle(R.style.picture_blue_style)
                            .setPictureStyle(PictureStyleHelper.getPictureStyle(getContext()))
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(PictureImageEngine.create())
                            .openExternalPreview(position, list);
                    break;
            }
        }
    }

}
