/*
 * Builds a permission page through the PermissionPage setters: fixed key, title and description
 * strings, the caller's Refreshable, and a new list that holds the Bluetooth module ahead of the
 * location module.
 */
package app.permission.action;

import app.permission.data.PermissionPage;
import app.refresh.Refreshable;

import com.meltevel.community.common.permission.bean.PermissionModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth barrier page: Bluetooth and location must be on before the barrier is opened; the helper runs once they are.
 */
public class OpenBluetoothAction extends PermissionPage {

    public OpenBluetoothAction(Refreshable helper) {
        super();
        setKey("蓝牙权限");
        setTitle("蓝牙道闸功能需要开启以上权限");
        setDescription("蓝牙道闸");
        setHelper(helper);
        // A new list for each instance, so pages never share modules.
        List<PermissionModule> modules = new ArrayList<>();
        modules.add(PermissionModule.OpenBlueTooth);
        modules.add(PermissionModule.GetLocation);
        setModules(modules);
    }
}
