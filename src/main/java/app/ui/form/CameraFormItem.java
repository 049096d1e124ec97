/*
 * Sets up the camera permission page: the constructor fills in its key, title and description
 * text, attaches the given refresh helper, and lists Camera as its only required permission
 * module.
 */
package app.ui.form;

import app.permission.data.PermissionPage;
import app.refresh.Refreshable;

import com.meltevel.community.common.permission.bean.PermissionModule;
import com.meltevel.community.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CameraFormItem extends PermissionPage {
    public CameraFormItem(Refreshable helper) {
        super();
        Utils.getApp();
        setKey("拍照权限");
        setTitle("拍照功能需要开启以上权限");
        setDescription("拍照");
        setHelper(helper);
        List<PermissionModule> modules = new ArrayList<>();
        modules.add(PermissionModule.Camera);
        setModules(modules);
    }
}
