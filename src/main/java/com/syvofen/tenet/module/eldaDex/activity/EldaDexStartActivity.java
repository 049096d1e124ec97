/*
 * Start page for face capture, with two ways to get a picture: the camera and the gallery. Both
 * clicks pass through ReadFaceAcquisitionProtocolAspect's around advice before their bodies show
 * the permission dialog with a CameraNavigator or a GalleryPicker. The camera path opens the
 * camera route carrying the member and closes this page. The gallery path ends in
 * proceedWithImage, which opens the result page to upload for the member, or posts the chosen path
 * on the EventBus when there is no member.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import aspect.advice.ReadFaceAcquisitionProtocolAspect;
import eldadex.action.EldaDexStartAction;
import eldadex.action.EldaDexStartSecondAction;
import app.ui.form.CameraFormItem;
import com.common.core.permission.page.GalleryPermissionPage;
import app.widget.TitleBar2;
import app.permission.dialog.PermissionDialogHelper;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/EldaDex/Start")
public class EldaDexStartActivity extends BaseActivity {

    /**
     * Filled once by the static initializer, before any click builds a join point from them.
     */
    public static JoinPoint.StaticPart cameraClickStaticPart = null;
    public static JoinPoint.StaticPart photoClickStaticPart = null;

    public TitleBar2 titleBar;
    /**
     * Created in initView. Both click bodies show their items through it, so they depend on
     * initView having run.
     */
    public PermissionDialogHelper uploader;

    @Autowired(name = "data")
    public HouseMember member;

    static {
        ajc$preClinit();
    }

    // Builds the join point descriptions for the woven click methods
    public static void ajc$preClinit() {
        Factory factory = new Factory("EldaDexStartActivity.java", EldaDexStartActivity.class);
        cameraClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCameraClicked", "com.syvofen.tenet.module.eldaDex.activity.EldaDexStartActivity",
                "android.view.View", "view", "", "void"), 79);
        photoClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPhotoClicked", "com.syvofen.tenet.module.eldaDex.activity.EldaDexStartActivity",
                "android.view.View", "view", "", "void"), 93);
    }

    // Original body of onCameraClicked, run by the aspect's closure
    public static final void onCameraClickedBody(EldaDexStartActivity activity, View view, JoinPoint joinPoint) {
        // CameraNavigator's refresh opens the camera route with the member and finishes this page.
        activity.uploader.show(new CameraFormItem(new CameraNavigator(activity)));
    }

    // Original body of onPhotoClicked, run by the aspect's closure
    public static final void onPhotoClickedBody(EldaDexStartActivity activity, View view, JoinPoint joinPoint) {
        // GalleryPicker's refresh opens a single-image gallery and passes the chosen path to
        // proceedWithImage.
        activity.uploader.show(new GalleryPermissionPage(new GalleryPicker(activity)));
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_into_face_start);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle(getString(R.string.into_face_start_title))
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
        
        uploader = new PermissionDialogHelper(getAppCompatActivity());
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.camera)
    public void onCameraClicked(View view) {
        // The click body runs through the face acquisition protocol advice
        try {
            // The join point carries this activity and the view, so the advice can run
            // onCameraClickedBody through EldaDexStartAction.
            JoinPoint joinPoint = Factory.makeJP(cameraClickStaticPart, this, this, view);
            ReadFaceAcquisitionProtocolAspect aspect = ReadFaceAcquisitionProtocolAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // Both clicks pass the same value to linkClosureAndJoinPoint and use the same
            // aroundReadFace advice. Only the action class and the join point differ.
            aspect.aroundReadFace(new EldaDexStartAction(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @OnClick(R.id.choosePhoto)
    public void onPhotoClicked(View view) {
        // The click body runs through the face acquisition protocol advice
        try {
            // Same as the camera click, but the advice runs onPhotoClickedBody through
            // EldaDexStartSecondAction.
            JoinPoint joinPoint = Factory.makeJP(photoClickStaticPart, this, this, view);
            ReadFaceAcquisitionProtocolAspect aspect = ReadFaceAcquisitionProtocolAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            aspect.aroundReadFace(new EldaDexStartSecondAction(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * GalleryPicker calls this with the first selected path. With a member, the result page gets
     * initUpload true, so its initEvent uploads the file straight away. Without a member, the path
     * is posted as CHOOSE_FACE_SUCCESS for any subscriber. In both cases this page finishes.
     */
    public final void proceedWithImage(String path) {
        if (member != null) {
            // Open the result activity with selected image
            ARouter.getInstance().build("/EldaDex/Result")
                    .withSerializable("data", member)
                    .withBoolean("initUpload", true)
                    .withString("uploadFilePath", path)
                    .navigation(getActivityInstance());
            finish();
        } else {
            // Notify other modules about face choice
            EventBus.getDefault().post(new BaseEvent(BaseEventType.CHOOSE_FACE_SUCCESS, path));
            finish();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T throws the Throwable unchanged, checked or not. The return type
        // only exists so callers can write throw rethrow$(...).
        throw (T) thrown;
    }
}
