/*
 * Plain holder for one page of permission settings: title, description, tip, key, a Refreshable
 * helper and a list of PermissionModule entries. It is filled through setters or public fields and
 * read through getters.
 */
package app.permission.data;

import app.refresh.Refreshable;

import com.meltevel.community.common.permission.bean.PermissionModule;

import java.util.List;

public class PermissionPage {

    public String description;
    public List<PermissionModule> modules;
    public Refreshable helper;
    public String tip;
    public String title;
    public String key;

    public PermissionPage() {
    }

    public String getTitle() {
        return title;
    }

    public List<PermissionModule> getModules() {
        return modules;
    }

    /**
     * tip has no setter, so it is set only by assigning the public field.
     */
    public String getTip() {
        return tip;
    }

    public Refreshable getHelper() {
        return helper;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    /**
     * Starts true; no setter is declared, so only a direct write to this public field turns it
     * off.
     */
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }      public void setModules(List<PermissionModule> modules) {
        this.modules = modules;
    }

    public void setHelper(Refreshable helper) {
        this.helper = helper;
    }

    public void setDescription(String description) {
        this.description = description;
    }

      public void setKey(String key) {
        this.key = key;
    }
}
