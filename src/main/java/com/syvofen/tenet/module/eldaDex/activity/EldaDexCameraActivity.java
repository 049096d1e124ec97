/*
 * Lets the user capture a face photo from the live camera preview or pick one from the gallery,
 * then hands the image path on. A shutter tap takes a preview snapshot. onPictureTaken turns it
 * into a bitmap, saves it as a JPEG in the image cache and posts message 1 to handler, which sets
 * hasPhoto and swaps the two layouts so the user can retake or confirm. Confirming, or picking a
 * gallery image, goes through handleChosenPath. That method either opens the result screen for
 * houseMember or returns the path to the caller. onResume and the retake button both clear
 * photoPath and hasPhoto.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.MediaActionSound;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Preview;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.size.SizeSelectors;
import app.storage.CacheManager;
import app.util.MiscUtil;
import app.widget.TitleBar2;
import common.tools.base.lib.media.picture.PictureImageEngine;
import common.tools.base.lib.media.picture.PictureStyleHelper;
import app.util2.BitmapUtils;
import app.util2.StringUtils2;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/EldaDex/Camera")
public class EldaDexCameraActivity extends BaseActivity {

    /**
     * Filled from the "data" extra by the generated injector. When it is null, handleChosenPath
     * returns the path to the caller instead of opening the result screen.
     */
    @Autowired(name = "data")
    public HouseMember houseMember;

    @BindView(R.id.cameraPicLayout)
    public RelativeLayout mCameraPicLayout;
    @BindView(R.id.cameraOptLayout)
    public LinearLayout mCameraOptLayout;

    @BindView(R.id.cameraView)
    public CameraView mCameraView;

    public TitleBar2 titleBar;

    /**
     * hasPhoto and photoPath move together: they become true and a file path once a capture is
     * saved, and false and "" on resume or retake. updateLayoutVisibility reads only hasPhoto.
     */
    public boolean hasPhoto;
    public String photoPath;

    @OnClick({R.id.camera, R.id.changeCamera, R.id.refreshLayout, R.id.okLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera:
                // The shutter sound plays on every tap, even when takePhoto then returns early
                // without capturing.
                MediaActionSound sound = new MediaActionSound();
                sound.play(MediaActionSound.SHUTTER_CLICK);

                takePhoto();
                break;
            case R.id.changeCamera:
                switchCamera();
                break;
            // There is no break when photoPath is empty, so a confirm without a saved photo falls
            // through into the retake branch and reopens the camera.
            case R.id.okLayout:
                if (!StringUtils2.isEmpty(photoPath)) {
                    handleChosenPath(photoPath);
                    break;
                }
                // 没有照片时按重拍处理
            case R.id.refreshLayout:
                // Reopening is needed because onBitmapReady closes the camera after saving the
                // capture.
                mCameraView.open();

                // 清掉已拍摄的照片
                photoPath = "";
                hasPhoto = false;
                updateLayoutVisibility();
                break;
        }
    }

    /**
     * Ignores taps while a picture is already being taken. It only requests a snapshot when the
     * preview is GL_SURFACE; with any other preview the tap captures nothing.
     */
    public final void takePhoto() {
        if (mCameraView.isTakingPicture()) {
            return;
        }

        if (mCameraView.getPreview() != Preview.GL_SURFACE) {
            return;
        }

        mCameraView.takePictureSnapshot();
    }

    /**
     * Refuses to flip between front and back cameras while a picture or video capture is in
     * progress.
     */
    public final void switchCamera() {
        if (mCameraView.isTakingPicture() || mCameraView.isTakingVideo()) {
            return;
        }
        mCameraView.toggleFacing();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_into_face_camera);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle(getString(R.string.into_face_start_title))
                .setRightText(getString(R.string.photo_album))
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the gallery for a single image with no in-picker camera, no
                        // cropping and compression on. onResult uses the first path from
                        // MiscUtil.getMediaPaths and ignores a null or empty list. Cancelling does
                        // nothing.
                        PictureSelector.create(getActivityInstance())
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(PictureImageEngine.createEngine())
                                .setPictureUIStyle(PictureStyleHelper.createUiStyle(getContext()))
                                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)) // 自定义相册启动退出动画
                                .setRecyclerAnimationMode(2)// 设置列表动画效果
                                .isMaxSelectEnabledMask(true)// 选择数到了时候，是否开启遮罩 ，类似微信那样
                                .imageSpanCount(4)// 每行显示个数
                                .isReturnEmpty(false)// 没有选择图片时点击完成按钮时否提示
                                .closeAndroidQChangeWH(true)//如果裁剪后的图片宽/高都为0，则使用原图宽高
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频的宽/高都为0，可以设置微默认的宽高
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .selectionMode(PictureConfig.SINGLE)
                                .isPreviewImage(true)
                                .isCamera(false)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .isGif(false)
                                .cutOutQuality(90)
                                .minimumCompressSize(100)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        List<String> paths = MiscUtil.getMediaPaths(result);
                                        if (paths == null || paths.isEmpty()) {
                                            return;
                                        }

                                        handleChosenPath(paths.get(0));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .build();

        // Keeps only preview stream sizes no wider than the screen width, then takes the largest
        // of those. For example, with a 1080-pixel-wide screen and candidate widths 720, 1080 and
        // 1440, the 1440 size is dropped and the larger of the remaining two is chosen.
        int[] screenSize = ScreenUtils.getScreenSize(this);
        mCameraView.setPreviewStreamSize(SizeSelectors.and(
                SizeSelectors.maxWidth(screenSize[0]), SizeSelectors.biggest()));
        // Tying the camera view to this activity's lifecycle lets it open and close with the
        // activity.
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(new CameraEventListener());
    }

    @Override
    public void initEvent() {
        updateLayoutVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any pending message 1 so the handler no longer touches the layouts of a destroyed
        // activity.
        if(handler != null) {
            // 移除 handler 的所有消息和回调以避免内存泄漏
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 清掉已拍摄的照片
        photoPath = "";
        hasPhoto = false;
        updateLayoutVisibility();
    }

    /**
     * 更新拍摄选项的可见性
     */
    public final void updateLayoutVisibility() {
        // With a photo, the confirm/retake options are shown and the capture controls hidden;
        // without one, the reverse.
        if (hasPhoto) {
            mCameraOptLayout.setVisibility(View.VISIBLE);
            mCameraPicLayout.setVisibility(View.GONE);
        }
        else {
            mCameraOptLayout.setVisibility(View.GONE);
            mCameraPicLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When houseMember is set, opens /EldaDex/Result with the member, initUpload true and the path
     * as uploadFilePath. Otherwise it posts a CHOOSE_FACE_SUCCESS event carrying the path and also
     * sets RESULT_OK with a "path" extra for the caller. Both branches finish this activity.
     */
    public final void handleChosenPath(String path) {
        if (houseMember != null) {
            ARouter.getInstance().build("/EldaDex/Result")
                    .withSerializable("data", houseMember)
                    .withBoolean("initUpload", true)
                    .withString("uploadFilePath", path)
                    .navigation(getActivityInstance());
            finish();
        }
        else {
            EventBus.getDefault().post(
                    new BaseEvent(BaseEventType.CHOOSE_FACE_SUCCESS, path)
            );
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Created during construction, so it uses the main thread's looper. Message 1 from
     * onBitmapReady marks that a photo is saved and refreshes the layouts on the UI thread. Any
     * other what value is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                hasPhoto = true;
                updateLayoutVisibility();
            }
        }
    };

    /**
     * Only onCameraError and onPictureTaken add behaviour; the other overrides just call the base
     * implementation.
     */
    public class CameraEventListener extends CameraListener {
        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {
            super.onCameraOpened(options);
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            showToast4("拍摄失败");
        }

        @Override
        public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);

            // A picture result that arrives while video is recording is dropped.
            if (mCameraView.isTakingVideo()) {
                return;
            }

            // 把结果转成图片
            result.toBitmap(1000, 1000, new com.otaliastudios.cameraview.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    // 设置好新的图像路径
                    photoPath = CacheManager.getImageCacheDir(getActivityInstance())
                            .getAbsolutePath() + "/face_" + System.currentTimeMillis() + ".jpg";
                    // 保存图片
                    BitmapUtils.saveBitmap(bitmap, photoPath, Bitmap.CompressFormat.JPEG, true);

                    // 更新界面（跳转到主线程更新界面）
                    handler.sendEmptyMessage(1);

                    // 关闭摄影头
                    mCameraView.close();
                }
            });

            // For snapshots, reads only the image bounds of the raw data into options, without
            // allocating a bitmap.
            if (result.isSnapshot()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().length, options);
            }
        }
    }
}
