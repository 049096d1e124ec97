/*
 * Shows a full-screen camera preview, captures a still snapshot on a shutter tap and hands the
 * saved picture back to the caller. A tap calls takePicture, the library reports the frame to
 * CameraCaptureListener.onPictureTaken, and its bitmap callback writes a JPEG to the cache
 * directory, fills captureResult, closes the camera and sends message 1 so the handler swaps the
 * controls through updateViewVisibility. captureResult is the shared state: the restore button and
 * onResume clear it, and the OK button returns it under the "result" extra with RESULT_OK.
 */
package com.meltevel.community.common.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.controls.Preview;
import com.meltevel.community.R;
import com.meltevel.community.databinding.CameraActivityBinding;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import app.shared.common.lib.camera.CameraResult;
import app.dialog.ToastUtil;
import app.util2.BitmapUtils;
import app.util2.FileUriUtils;
import app.util2.ScreenUtils2;
import app.util2.ViewUtils;

import java.io.File;

public class CameraActivity extends AppCompatActivity
{

    /**
     * Non-null only between a finished capture and the next restore, resume or exit; it decides
     * which controls are visible and whether OK does anything.
     */
    public CameraResult captureResult;
    /**
     * Built while the activity is constructed on the main thread, so it runs on the main looper
     * and the bitmap callback's view update happens there.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            // a captured picture is ready: switch to the result controls
            if (msg.what == 1)
            {
                updateViewVisibility();
            }

        }
    };

    public CameraActivityBinding binding;

    /**
     * Captures only when isTakingPicture() is false and the preview is GL_SURFACE; otherwise the tap does
     * nothing.
     */
    public final void takePicture()
    {
        if (binding.cameraView.isTakingPicture()) return;
        if (binding.cameraView.getPreview() != Preview.GL_SURFACE)
        {
            return;
        }
        // The result arrives later through CameraCaptureListener.onPictureTaken, not as a return
        // value.
        binding.cameraView.takePictureSnapshot();
    }

    @Override
    public void finish()
    {
        super.finish();
        // Pairs with the camera_in transition set in onCreate, so the screen leaves with the
        // camera_out animation.
        overridePendingTransition(R.anim.none, R.anim.camera_out);
    }

    public final void updateViewVisibility()
    {
        if (captureResult != null)
        {
            binding.optLayout.setVisibility(View.VISIBLE);
            binding.picLayout.setVisibility(View.GONE);
        } else
        {
            binding.optLayout.setVisibility(View.GONE);
            binding.picLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.camera_in, R.anim.none);
        binding = CameraActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenUtils2.setFullScreen(this);

        // Binding to the activity lifecycle lets the view open and close the camera as the
        // activity resumes and pauses.
        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.addCameraListener(new CameraCaptureListener());
        // Shows the shutter controls first, since captureResult is still null here.
        updateViewVisibility();
        binding.cameraImage.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // The shutter sound plays before the capture checks, so it is heard even when
                // takePicture ignores the tap.
                MediaActionSound sound = new MediaActionSound();
                sound.play(MediaActionSound.SHUTTER_CLICK);
                takePicture();
            }

        });
        binding.restoreButton.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // Reopens the camera that was closed after the last capture and drops that result,
                // bringing back the shutter controls.
                binding.cameraView.open();
                captureResult = null;
                updateViewVisibility();
            }

        });
        binding.okButton.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                if (captureResult == null) return;
                Intent data = new Intent();
                data.putExtra("result", captureResult);
                // -1 is Activity.RESULT_OK; the CameraResult travels under the "result" extra.
                setResult(-1, data);
                finish();
            }

        });
        binding.closeButton.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                finish();
            }

        });
        binding.changeCameraButton.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // Ignored while isTakingPicture() or isTakingVideo() is true.
                if (binding.cameraView.isTakingPicture() || binding.cameraView.isTakingVideo()) return;
                binding.cameraView.toggleFacing();
            }
        });

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (handler != null)
        {
            // Drops any pending message 1 so updateViewVisibility cannot run on the views of a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clearing here means coming back to the screen always starts at the shutter controls, and
        // OK cannot return a picture from an earlier visit.
        captureResult = null;
        updateViewVisibility();
    }

    /**
     * Receives library events for the preview; only errors and taken pictures do work, the other
     * overrides just forward to the base class.
     */
    public class CameraCaptureListener extends CameraListener
    {

        @Override
        public void onCameraError(@NonNull CameraException exception)
        {
            super.onCameraError(exception);
            ToastUtil.showToastText("拍摄失败");
        }

        @Override
        public void onCameraOpened(@NonNull CameraOptions options)
        {
            super.onCameraOpened(options);
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers)
        {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result)
        {
            super.onPictureTaken(result);
            // Results that arrive while isTakingVideo() is true are ignored.
            if (binding.cameraView.isTakingVideo()) return;
            // The bitmap is bounded to 1000 by 1000 pixels before it is saved, so the width,
            // height and byte count below describe that bounded bitmap.
            result.toBitmap(1000, 1000, new com.otaliastudios.cameraview.BitmapCallback()
            {
                @Override
                public void onBitmapReady(Bitmap bitmap)
                {
                    // Named by the current time in milliseconds inside the app cache directory.
                    File photo = new File(getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".jpg");
                    BitmapUtils.saveBitmap(bitmap, photo, Bitmap.CompressFormat.JPEG);
                    captureResult = new CameraResult();
                    captureResult.setUri(FileUriUtils.toUri(photo).toString());
                    captureResult.setPath(photo.getAbsolutePath());
                    captureResult.setWidth(bitmap.getWidth());
                    captureResult.setHeight(bitmap.getHeight());
                    captureResult.setByteCount(bitmap.getByteCount());
                    // Message 1 makes the handler call updateViewVisibility, which now sees the
                    // non-null result.
                    handler.sendEmptyMessage(1);
                    // Closing the camera freezes the screen on the result controls until the
                    // restore button reopens it.
                    binding.cameraView.close();
                }
            });
            if (result.isSnapshot())
            {
                // reads only the image bounds; the decoded size is not used
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().length, opt);
            }
        }

        @Override
        public void onVideoRecordingEnd()
        {
            super.onVideoRecordingEnd();
        }

        @Override
        public void onVideoRecordingStart()
        {
            super.onVideoRecordingStart();
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result)
        {
            super.onVideoTaken(result);
        }

        @Override
        public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers)
        {
            super.onZoomChanged(newValue, bounds, fingers);
        }
    }
}
