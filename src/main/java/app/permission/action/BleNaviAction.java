/*
 * Builds a permission page through the PermissionPage setters: fixed key, title and description
 * strings, the caller's Refreshable, and a new list that holds the Bluetooth module before the
 * location module.
 */
package app.permission.action;

import app.permission.data.PermissionPage;
import app.refresh.Refreshable;

import com.meltevel.community.common.permission.bean.PermissionModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth find-car page: Bluetooth and location must be on before the navigation map opens; the helper runs once they are.
 */
public class BleNaviAction extends PermissionPage {

    public BleNaviAction(Refreshable helper) {
        super();
        setKey("蓝牙寻车权限");
        setTitle("蓝牙寻车功能需要开启以上权限");
        setDescription("蓝牙寻车");
        setHelper(helper);
        // A new list for each instance, so pages never share a module list.
        List<PermissionModule> modules = new ArrayList<>();
        modules.add(PermissionModule.OpenBlueTooth);
        modules.add(PermissionModule.GetLocation);
        setModules(modules);
    }
}
