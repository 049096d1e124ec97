/*
 * Shows a member's face-collection status and photo, and uploads a new face picture. Route extras
 * fill member, initUpload, uploadFilePath, action and title, and initEvent uses them to choose
 * which image to show and whether to upload at once. The camera button goes through
 * ReadFaceAcquisitionProtocolAspect's around advice before onCameraClickedBody either starts the
 * configured action or shows a permission dialog whose item opens the camera for request code 100.
 * onActivityResult takes the returned path and uploads it. The presenter then calls
 * showFaceApproved or showFaceRejected, which update the member's picState, post a list refresh
 * and close the camera activities.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import aspect.advice.ReadFaceAcquisitionProtocolAspect;
import h.s.a.l.feedback.presenter.FaceUploadPresenter;
import h.s.a.l.feedback.view.FaceUploadView;
import eldadex.action.EldaDexResultAction;
import app.ui.form.CameraFormItem;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import app.permission.dialog.PermissionDialogHelper;
import app.util2.ActivityUtils;
import app.util2.ImageCompressUtils;
import app.util2.StringUtils2;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;

import de.hdodenhof.circleimageview.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/EldaDex/Result")
public class EldaDexResultActivity extends BaseActivity implements FaceUploadView {

    /**
     * Filled once by the static initializer. onCameraClicked builds a join point from it on every
     * click, so it is set before any click can happen.
     */
    public static JoinPoint.StaticPart cameraClickStaticPart = null;

    @BindView(R.id.image)
    public CircleImageView mImage;
    @BindView(R.id.status)
    public TextView mStatusText;
    @BindView(R.id.camera)
    public TextView tvCamera;

    @Autowired(name = "data")
    public HouseMember member;

    /**
     * When true, initEvent uploads uploadFilePath at once instead of only showing it.
     * EldaDexStartActivity.proceedWithImage sets it together with a gallery path.
     */
    @Autowired(name = "initUpload")
    public boolean initUpload = false;
    /**
     * Local file of the picture to show and upload. onActivityResult replaces it with the camera's
     * "path" extra before uploading.
     */
    @Autowired(name = "uploadFilePath")
    public String uploadFilePath;

    /**
     * When not blank, the camera button starts an intent with this action and closes this page
     * instead of opening the camera.
     */
    @Autowired(name = "action")
    public String action;
    @Autowired(name = "title")
    public String title;

    public TitleBar2 titleBar;

    public FaceUploadPresenter presenter;

    /**
     * Read from the "mode" extra in initEvent, default 1. Mode 1 creates the face record, mode 2
     * updates it, and mode 3 hides the camera button and only shows the stored face.
     */
    public int mode;// 1 新增  2 更新

    /**
     * Built in initView. onCameraClickedBody shows the camera item through it, so clicks depend on
     * initView having run.
     */
    public PermissionDialogHelper uploadHelper;

    static {
        ajc$preClinit();
    }

    // Builds the join point description for the woven onCameraClicked
    public static void ajc$preClinit() {
        Factory factory = new Factory("EldaDexResultActivity.java", EldaDexResultActivity.class);
        // The signature records onCameraClicked as a public void method taking one View named
        // view, so the advice can see which method it wraps.
        cameraClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCameraClicked", "com.syvofen.tenet.module.eldaDex.activity.EldaDexResultActivity",
                "android.view.View", "view", "", "void"), 158);
    }

    // Original body of onCameraClicked, run by the aspect's closure
    public static final void onCameraClickedBody(EldaDexResultActivity activity, View view, JoinPoint joinPoint) {

        // A configured action takes precedence over the camera: the page hands off to that intent
        // and finishes without capturing anything.
        if (!TimeTextUtil.isBlankText(activity.action)) {
            activity.startActivity(new Intent(activity.action));
            activity.finish();
            return;
        }

        // The item wraps a CameraLauncher, whose refresh opens the camera route with request code
        // 100, the code onActivityResult checks for.
        activity.uploadHelper.show(new CameraFormItem(new CameraLauncher(activity)));

    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_into_face_result);
    }

    @Override
    public void initView() {
        // An empty or missing title extra falls back to the default result title.
        if (StringUtils2.isEmpty(title)) {
            title = "录入结果";
        }
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle(title)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
        
        uploadHelper = new PermissionDialogHelper(getAppCompatActivity());
    }

    @Override
    public void initEvent() {
        presenter = new FaceUploadPresenter(this, this);
        mode = getIntent().getIntExtra("mode", 1);

        // With no member, null makes updateStatus show the not-collected status.
        updateStatus(member != null ? Long.valueOf(member.getPicState()) : null);
        if (mode != 3) {
            tvCamera.setVisibility(View.VISIBLE);

            // A passed-in local file wins. The member's stored face is loaded only when initUpload
            // is false and no file path was given.
            if (!StringUtils2.isEmpty(uploadFilePath)){
                Glide.with(this).load(new File(uploadFilePath)).into(mImage);
            }

            if (initUpload) {
                uploadFace();
            } else if (StringUtils2.isEmpty(uploadFilePath)) {
                if (member != null && !StringUtils2.isEmpty(member.getFaceImg())) {
                    Glide.with(this).load(member.getFaceImg()).into(mImage);
                }
            }
        } else {
            // Mode 3 is view-only: there is no camera button, and the member's stored face is
            // shown.
            tvCamera.setVisibility(View.GONE);
            if (member != null) {
                Glide.with(this).load(member.getFaceImg()).into(mImage);
            }
        }
    }

    @OnClick(R.id.camera)
    public void onCameraClicked(View view) {
        // The click body runs through the face acquisition protocol advice
        try {
            // The join point carries this activity and the view, so the advice can run
            // onCameraClickedBody through EldaDexResultAction.
            JoinPoint joinPoint = Factory.makeJP(cameraClickStaticPart, this, this, view);
            ReadFaceAcquisitionProtocolAspect aspect = ReadFaceAcquisitionProtocolAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            aspect.aroundReadFace(new EldaDexResultAction(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the advice leave this method unchanged, although
            // the method declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    @OnClick(R.id.image)
    public void onImageClicked(View view) {
        ArrayList<String> datas = new ArrayList<>();

        String address = uploadFilePath;
        boolean isLocal = true;

        // The local upload path comes first. Without one, the member's stored face image is used
        // instead, and fileModel is passed as false for it.
        if (TimeTextUtil.isBlankText(uploadFilePath) && member != null) {
            address = member.getFaceImg();
            isLocal = false;
        }

        // With neither a local file nor a member image there is nothing to preview, so no page
        // opens.
        if (TimeTextUtil.isBlankText(address)) {
            return;
        }

        datas.add(address);
        ARouter
                .getInstance().build("/Common/PhotoPreview")
                .withSerializable("url", datas)
                .withInt("position", 0)
                .withBoolean("fileModel", isLocal)
                .navigation(getActivityInstance());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request from CameraLauncher (code 100) with RESULT_OK is handled. A
        // cancelled capture keeps the current image and path.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                // The camera returns the captured file under "path". It must replace
                // uploadFilePath before uploadFace runs, because uploadFace compresses that field.
                uploadFilePath = data.getStringExtra("path");
                Glide.with(this).load(new File(uploadFilePath)).into(mImage);
                uploadFace();
            }
        }
    }

    @Override
    public void showFaceApproved() {
        dismissToasts();
        // Setting picState to 1 makes updateStatus show the qualified text. The refresh event lets
        // member lists reload with the new state.
        member.setPicState(1L);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        updateStatus(member.getPicState());
        ActivityUtils.finishActivitiesOf(EldaDexCameraActivity.class); // 关闭拍摄页面
    }

    @Override
    public void showFaceRejected() {
        dismissToasts();
        // Setting picState to -1 makes updateStatus show the not-qualified text in red.
        member.setPicState(-1L);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        updateStatus(member.getPicState());
        ActivityUtils.finishActivitiesOf(EldaDexCameraActivity.class); // 关闭拍摄页面
    }

    @Override
    public void showFaceError(String code, String messageError) {
        // An upload error changes neither picState nor the status text; it only shows a failure
        // toast.
        showInfoToast("人脸上传失败");
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String message) {
        showWarningToast(message);
    }

    @Override
    public android.content.Context getContextInstance() {
        return this;
    }

    /**
     * Maps picState to a label and colour: -1 is not qualified (red), 1 is qualified (green), -2
     * is expired (red), and anything else is not collected. For example, 0 or null shows the
     * not-collected text.
     */
    public final void updateStatus(Long state) {
        // The null check comes first in each branch, so a null state never unboxes and ends in the
        // last branch.
        if (state != null && state == -1) {
            mStatusText.setText("人脸信息不合格");
            mStatusText.setTextColor(getResources().getColor(R.color.state_red));
        } else if (state != null && state == 1) {
            mStatusText.setText("人脸信息合格");
            mStatusText.setTextColor(getResources().getColor(R.color.state_green));
        } else if (state != null && state == -2) {
            mStatusText.setText("人脸信息已过期");
            mStatusText.setTextColor(getResources().getColor(R.color.state_red));
        } else {
            mStatusText.setText("未采集人脸信息");
            mStatusText.setTextColor(getResources().getColor(R.color.state_normal));
        }
    }

    /**
     * Shows an uploading toast, compresses the file at uploadFilePath, then sends the first
     * compressed file through the presenter according to mode.
     */
    public final void uploadFace() {
        showWarningToast("上传中...");
        ImageCompressUtils.compress(this, new File(uploadFilePath), new ImageCompressUtils.CompressCallback() {
            @Override
            public void onSuccess(File... files) {
                // Mode 1 creates the record from the member's punit id, bur id, id and id type
                // together with the file. Mode 2 sends only the file. Any other mode does nothing
                // after compression.
                switch (mode) {
                    case 1:
                        presenter.uploadFace(
                                String.valueOf(member.getPunitId()),
                                String.valueOf(member.getBurId()),
                                member.getId(),
                                member.getIdType(),
                                files[0]);
                        break;
                    case 2:
                        presenter.updateFace(files[0]);
                        break;
                }
            }
        });
    }

    public HouseMember getMember() {
        return member;
    }

    public TitleBar2 getTitleBar() {
        return titleBar;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked, so any Throwable, checked or not, is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow$(...).
        throw (T) thrown;
    }
}
