/*
 * Pairs a PermissionModule with a mutable checked flag. The no-argument constructor leaves the
 * module null, and both constructors start with checked false.
 */
package app.permission.data;

import com.meltevel.community.common.permission.bean.PermissionModule;

public class PermissionItem2 {

    public PermissionModule module;
    public boolean checked;

    public PermissionItem2() {
    }

    public PermissionModule getModule() {
        return module;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public PermissionItem2(PermissionModule module) {
        this.module = module;
    }
}
