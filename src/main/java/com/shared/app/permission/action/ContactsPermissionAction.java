/*
 * Configures its PermissionPage superclass entirely in the constructor through setters and
 * overrides nothing.
 */
package com.shared.app.permission.action;

import app.permission.data.PermissionPage;
import app.refresh.Refreshable;

import com.meltevel.community.common.permission.bean.PermissionModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts permission page: ReadContact is the only module requested, and the helper runs once it
 * is granted.
 */
public class ContactsPermissionAction extends PermissionPage {

    public ContactsPermissionAction(Refreshable helper) {
        super();
        // The key, title and description are fixed texts, the same for every instance.
        setKey("通讯录权限");
        setTitle("读取通讯录功能需要开启以上权限");
        setDescription("读取通讯录");
        setHelper(helper);
        // A fresh list for each instance, so pages never share one modules list.
        List<PermissionModule> modules = new ArrayList<>();
        modules.add(PermissionModule.ReadContact);
        setModules(modules);
    }
}
