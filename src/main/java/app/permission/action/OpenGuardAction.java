/*
 * Builds a permission page through the PermissionPage setters: fixed key, title and description
 * strings, the caller's Refreshable, and a new list with the Bluetooth module first and the
 * location module second.
 */
package app.permission.action;

import app.permission.data.PermissionPage;
import app.refresh.Refreshable;

import com.meltevel.community.common.permission.bean.PermissionModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Door page: Bluetooth and location must be on before a door is opened; the helper runs once they are.
 */
public class OpenGuardAction extends PermissionPage {

    public OpenGuardAction(Refreshable helper) {
        super();
        setKey("开门权限");
        setTitle("开门功能需要开启以上权限");
        setDescription("开门");
        setHelper(helper);
        // A new list for each instance, so pages never share modules.
        List<PermissionModule> modules = new ArrayList<>();
        modules.add(PermissionModule.OpenBlueTooth);
        modules.add(PermissionModule.GetLocation);
        setModules(modules);
    }
}
