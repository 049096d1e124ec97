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
 * Take-stairs page: Bluetooth and location must be on before the elevator screen opens; the helper runs once they are.
 */
public class TakeStairsAction extends PermissionPage {

    public TakeStairsAction(Refreshable helper) {
        super();
        setKey("乘梯权限");
        setTitle("乘梯功能需要开启以上权限");
        setDescription("乘梯");
        setHelper(helper);
        // A new list for each instance, so pages never share modules.
        List<PermissionModule> modules = new ArrayList<>();
        modules.add(PermissionModule.OpenBlueTooth);
        modules.add(PermissionModule.GetLocation);
        setModules(modules);
    }
}
