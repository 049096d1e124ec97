/*
 * Builds a vertical form from widgets registered by id and renders each into a row when an
 * activity is attached. Rows can be text inputs with an optional voice-recording section, photo
 * grids fed by a gallery picker or the camera, or ready-made custom views. Widgets keep their
 * insertion order, and every render rebuilds all rows from scratch. Input rows share one lazily
 * created recorder view and one dialog; their touch, play and delete listeners call back into
 * updateAudioPlayView, playAudio, showDialog and dismissDialog. A widget appears only if it was
 * added before attachActivity or before a later re-render.
 */
package com.meltevel.community.common.weiget.form;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.meltevel.community.R;
import com.meltevel.community.common.camera.CameraActivity;
import com.meltevel.community.common.weiget.audiorecord.AudioRecorderView;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;

import app.shared.common.lib.camera.CameraResult;
import app.permission.dialog.PermissionDialogHelper;
import app.ui.result.ResultHelper;
import app.util2.StringUtils2;
import app.audio.player.AudioPlayer;
import app.audio.player.AudioRecord;
import app.ui.form.CameraFormItem;
import app.ui.form.widget.CustomFormWidget;
import app.ui.form.widget.FormWidget;
import app.ui.form.widget.InputFormWidget;
import app.ui.form.widget.PhotoFormWidget;
import common.tools.base.lib.media.picture.PictureImageEngine;
import app.shared.common.lib.widget.picture.PictureResultCallback;
import app.shared.common.lib.widget.picture.PictureStyleFactory;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormContainer extends LinearLayout {

    /**
     * The LinkedHashMap keeps rows in the order their ids were first added; re-adding an existing
     * id replaces its widget but keeps its original position.
     */
    public Map<Integer, FormWidget> widgetMap;

    public static final String TAG = FormContainer.class.getSimpleName();
    public int verticalMargin;
    public int horizontalMargin;
    /**
     * Recording cap handed to each newly created recorder; init sets it to 60.
     */
    public int maxRecordTime;
    /**
     * The recording dialog; it is null before the first build and after dismissDialog, so the next
     * showDialog builds a new one.
     */
    public CustomDialog dialog;
    /**
     * Shared by every input row; the touch listener creates it, and it is set back to null when
     * the dialog is dismissed.
     */
    public AudioRecorderView audioRecorder;
    /**
     * Read by the touch listener, which refuses to record without it, by the permission dialogs
     * and by the camera launch.
     */
    public AppCompatActivity activity;

    public FormContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FormContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.form_vertical_margin);
        horizontalMargin = getResources().getDimensionPixelSize(R.dimen.form_horizontal_margin);
        maxRecordTime = 60; //最大语音录制时长
        // The margins must be read first, because initLayout uses them for the padding.
        initLayout();
        widgetMap = new LinkedHashMap<>();
    }

    public final void initLayout() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(horizontalMargin, 0, horizontalMargin, verticalMargin);
    }

    /**
     * Only stores the widget; nothing is drawn until renderWidgets runs through attachActivity.
     * Returns this so calls can be chained.
     */
    public FormContainer addWidget(int id, FormWidget widget) {
        widgetMap.put(id, widget);
        return this;
    }

    /**
     * Stores the activity used later by touch, permission and camera handling, then builds all
     * rows; calling it again rebuilds them.
     */
    public void attachActivity(AppCompatActivity activity) {
        this.activity = activity;
        renderWidgets();
    }

    public final void renderWidgets() {
        // Clearing the old rows stops repeated calls from duplicating views; an empty or null map
        // hides the whole container.
        removeAllViews();
        if (widgetMap == null || widgetMap.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        Set<Integer> keys = widgetMap.keySet();
        for (Integer key : keys) {
            FormWidget widget = widgetMap.get(key);
            // Null values are skipped, and a widget type outside the three cases adds no row.
            if (widget == null) continue;
            switch (widget.getType()) {
                case Input:
                    addInputWidget((InputFormWidget) widget);
                    break;
                case Photo:
                    addPhotoWidget((PhotoFormWidget) widget);
                    break;
                case Custom:
                    addCustomWidget((CustomFormWidget) widget);
                    break;
            }
        }
        setVisibility(VISIBLE);
    }

    public final void addInputWidget(InputFormWidget inputWidget) {
        // Inflated without a parent, so the layout's root params are not applied before addView.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.form_view_widget_input, null);
        TextView labelTextView = (TextView) itemView.findViewById(R.id.label_text);
        // The widget's text becomes the label above the field and is hidden when empty; getLabel,
        // if set, prefills the field.
        if (!StringUtils2.isEmpty(inputWidget.getText())) {
            labelTextView.setVisibility(VISIBLE);
            labelTextView.setText(inputWidget.getText());
        } else {
            labelTextView.setVisibility(GONE);
        }
        EditText editText = (EditText) itemView.findViewById(R.id.input_edit);
        editText.setHint(inputWidget.getHint());
        if (!StringUtils2.isEmpty(inputWidget.getLabel())) {
            editText.setText(inputWidget.getLabel());
        }
        // getInputType is used as the line count. Values below 1 are raised to 1 and written back,
        // so a widget set to 0 ends up with one line.
        if (inputWidget.getInputType() < 1) {
            inputWidget.setInputType(1);
        }
        editText.setMaxLines(inputWidget.getInputType());
        editText.setLines(inputWidget.getInputType());
        if (inputWidget.getMaxLength() != -1) {
            editText.setInputType(inputWidget.getMaxLength());
        } else {
            // Without a max length, a single-line field gets the plain text input class.
            if (inputWidget.getInputType() == 1) {
                editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            }
        }
        // The widget keeps its EditText and row view, so both stay reachable through the widget
        // after rendering.
        inputWidget.setEditText(editText);
        setupAudioRecord(itemView, inputWidget);
        inputWidget.setView(itemView);
        addView(itemView);
    }

    public final void setupAudioRecord(View itemView, InputFormWidget inputWidget) {
        View audioRecordContainer = (View) itemView.findViewById(R.id.audio_record_container);
        // The recording section appears only when isRequired is true; otherwise no audio listeners
        // are attached.
        if (inputWidget.isRequired()) {
            audioRecordContainer.setVisibility(VISIBLE);
        } else {
            audioRecordContainer.setVisibility(GONE);
            return;
        }

        View audioRecordClickView = itemView.findViewById(R.id.audio_record_click_layout);
        // Each of the three listeners receives this container, the widget and the whole row, so
        // updateAudioPlayView and playAudio can find the row's child views by id.
        audioRecordClickView.setOnTouchListener(new AudioTouchListener(FormContainer.this, inputWidget, itemView));

        View audioRecordPlayLayout = itemView.findViewById(R.id.audio_record_resource_layout);
        audioRecordPlayLayout.setOnClickListener(new PlayClickListener(FormContainer.this, inputWidget, itemView));

        View audioRecordDeleteView = (View) itemView.findViewById(R.id.audio_record_delete_image);
        audioRecordDeleteView.setOnClickListener(new DeleteClickListener(FormContainer.this, inputWidget, itemView));
        // Sets the starting state of the play area, showing it when the widget already has a
        // recorded temp file.
        updateAudioPlayView(inputWidget, itemView);
    }

    /**
     * 刷新语音录制界面
     */
    public final void updateAudioPlayView(InputFormWidget inputWidget, View itemView) {
        View audioPlayLayout = (View) itemView.findViewById(R.id.audio_record_play_layout);
        // Called after recording, after deletion and at setup. With a temp file, the play area
        // shows, the animation resets to its first frame, and the stored time is printed with a
        // double quote, so 12 shows as 12".
        if (inputWidget.hasTempFile()) {
            audioPlayLayout.setVisibility(VISIBLE);
            LottieAnimationView animationView = (LottieAnimationView) itemView.findViewById(R.id.audio_record_resource_anim);
            animationView.cancelAnimation();
            animationView.setProgress(0f);
            TextView timeTextView = (TextView) itemView.findViewById(R.id.audio_record_resource_time);
            timeTextView.setText((inputWidget.getSelectedIndex()) + "\"");
        } else {
            audioPlayLayout.setVisibility(GONE);
        }
    }

    public final void addPhotoWidget(PhotoFormWidget photoWidget) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.form_view_widget_photo, null);
        TextView textView = (TextView) itemView.findViewById(R.id.label_text);
        if (!StringUtils2.isEmpty(photoWidget.getTitle())) {
            textView.setVisibility(VISIBLE);
            textView.setText(photoWidget.getTitle());
        } else {
            textView.setVisibility(GONE);
        }
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.photo_recycler);
        // The grid uses the widget's span count for its columns, with 8dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                photoWidget.getSpanCount(), GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(photoWidget.getSpanCount(),
                ScreenUtils.dip2px(getContext(), 8), false));
        GridImageAdapter adapter = new GridImageAdapter(getContext(), new GridImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // When isMultiSelect is true, the camera opens after a permission dialog;
                // otherwise the gallery picker opens.
                if (photoWidget.isMultiSelect()) {
                    PermissionDialogHelper dialogHelper = new PermissionDialogHelper(activity);
                    dialogHelper.show(new CameraFormItem(() -> openCamera(photoWidget)));
                } else {
                    PictureSelector selector = null;
                    // The picker needs the widget's own activity or fragment; with neither, the
                    // click does nothing.
                    if (photoWidget.getActivity() != null) {
                        selector = PictureSelector.create(photoWidget.getActivity());
                    } else if (photoWidget.getFragment() != null) {
                        selector = PictureSelector.create(photoWidget.getFragment());
                    }
                    if (selector == null) return;
                    // The gallery starts with the adapter's current items marked and allows from 1
                    // to getMaxCount picks. Results go to PictureResultCallback together with the
                    // adapter and the widget callback.
                    selector.openGallery(PictureMimeType.ofImage())
                            .imageEngine(PictureImageEngine.createEngine())
                            .setPictureUIStyle(PictureStyleFactory.pictureUiStyle(getContext()))
                            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                            .setRecyclerAnimationMode(2)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(photoWidget.getMaxCount())
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .selectionMode(2)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isEnableCrop(false)
                            .isCompress(true)
                            .isGif(false)
                            .selectionData(photoWidget.getAdapter().getData())
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(new PictureResultCallback(photoWidget.getAdapter(), photoWidget.getCallback()));
                }
            }

            private void openCamera(PhotoFormWidget photoWidget) {
                // Uses the container's attached activity rather than the widget's; the result is
                // used only on RESULT_OK with non-null data.
                Intent intent = new Intent(FormContainer.this.activity, CameraActivity.class);
                ResultHelper.startForResult(activity, intent, (resultCode, data) -> {
                    if (resultCode == android.app.Activity.RESULT_OK) {
                        if (data != null) {
                            // The camera result is copied into a LocalMedia and appended to the
                            // adapter list, and the callback then receives the whole list rather
                            // than only the new item.
                            CameraResult result = data.getParcelableExtra("result");
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setRealPath(result.getRealPath());
                            localMedia.setPath(result.getPath());
                            localMedia.setWidth(result.getWidth());
                            localMedia.setHeight(result.getHeight());
                            localMedia.setSize(result.getSize());
                            photoWidget.getAdapter().getData().add(localMedia);
                            photoWidget.getAdapter().notifyDataSetChanged();
                            if (photoWidget.getCallback() != null) {
                                photoWidget.getCallback().onResult(photoWidget.getAdapter().getData());
                            }
                        }
                    }
                });
            }
        });
        // Prefills the grid with the widget's previously selected media, if there are any.
        if (photoWidget.getSelectedMedia() != null) {
            adapter.setList(photoWidget.getSelectedMedia());
        }
        adapter.setSelectMax(photoWidget.getMaxCount());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((itemView1, position) -> onPhotoItemClick(adapter, photoWidget, itemView1, position));
        // The widget keeps this adapter, and the add-click handlers read it back through
        // getAdapter, so it must be set before the first click.
        photoWidget.setAdapter(adapter);
        photoWidget.setView(itemView);
        addView(itemView);
    }

    /**
     * Opens a preview of the tapped item through the widget's activity or fragment; does nothing
     * when the list is empty or neither is set.
     */
    private void onPhotoItemClick(GridImageAdapter adapter, PhotoFormWidget photoWidget, View v, int position) {
        List<LocalMedia> selectList = adapter.getData();
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            // Mime type 2 takes the video branch; every other value opens the image preview at the
            // tapped position over the full list.
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            PictureSelector selector = null;
            if (photoWidget.getActivity() != null) {
                selector = PictureSelector.create(photoWidget.getActivity());
            } else if (photoWidget.getFragment() != null) {
                selector = PictureSelector.create(photoWidget.getFragment());
            }
            if (selector == null) return;
            switch (mimeType) {
                default:
                    // 预览图片
                    selector.themeStyle(R.style.picture_blue_style)
                            .setPictureStyle(PictureStyleFactory.pictureStyle(getContext()))
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(PictureImageEngine.createEngine())
                            .openExternalPreview(position, selectList);
                    break;
                case 2:
                    // 预览视频
                    selector.themeStyle(R.style.picture_blue_style)
                            .setPictureStyle(PictureStyleFactory.pictureStyle(getContext()))
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
            }
        }
    }

    public final void addCustomWidget(CustomFormWidget customWidget) {
        // The widget supplies its own view, which is added as it is, with no label and no
        // inflation.
        addView(customWidget.getView());
    }

    public FormWidget getWidget(int id) {
        // Returns null for an id that was never added.
        return widgetMap.get(id);
    }

    /**
     * Toggles playback for one row. The row's state lives in an AudioRecord stored as a tag on its
     * animation view; it is created on the first tap and reused afterwards.
     */
    public final void playAudio(InputFormWidget inputWidget, View itemView) {
        if (!inputWidget.hasTempFile()) return;
        LottieAnimationView animationView = (LottieAnimationView) itemView.findViewById(R.id.audio_record_resource_anim);
        Object recordTag = animationView.getTag(R.id.audio_record_resource_anim);
        AudioRecord audioRecord = recordTag instanceof AudioRecord ? (AudioRecord) recordTag : new AudioRecord();
        animationView.setTag(R.id.audio_record_resource_anim, audioRecord);
        audioRecord.setPlayed(true);
        // The animation starts before the branch, and the stop branch cancels it again at once.
        animationView.playAnimation();
        if (audioRecord.isPlaying()) {
            //停止播放
            audioRecord.setPlaying(false);
            AudioPlayer.stop();
            animationView.cancelAnimation();
            animationView.setProgress(0f);
        } else {
            audioRecord.setPlaying(true);
            // AudioPlayer is static, so stopping first ends whatever was playing, possibly from
            // another row, before this file starts. The completion callback resets this row's
            // state and animation.
            AudioPlayer.stop();
            AudioPlayer.play(inputWidget.getTempFile().getAbsolutePath(), mp -> {
                audioRecord.setPlaying(false);
                animationView.cancelAnimation();
                animationView.setProgress(0f);
            });
        }
    }

    public final void dismissDialog() {
        // Nulling the field makes the next showDialog build a fresh dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void showDialog() {
        // The dialog is built once and shows audioRecorder as its custom view, so audioRecorder
        // must already exist; the touch listener creates it before passing the touch on.
        if (dialog == null) {
            dialog = CustomDialog.build()
                    .setCustomView(new OnBindView<CustomDialog>(audioRecorder) {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {

                        }
                    })
                    .setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
                        @Override
                        public void onDismiss(CustomDialog dialog) {
                            super.onDismiss(dialog);
                            // Clearing the recorder on dismissal makes the next touch create a new
                            // one.
                            audioRecorder = null;
                        }
                    });
        }
        // A repeated press while the dialog is showing does not show it twice.
        if (!dialog.isShow()) {
            dialog.show();
        }
    }

    public final File createAudioDir(Context context) {
        // Recordings go under the cache directory's audio folder; the File is returned whether or
        // not mkdirs succeeds.
        File audioDir = new File(context.getCacheDir(), "audio");
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        return audioDir;
    }
}
