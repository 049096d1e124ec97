/*
 * Configures a PermissionPage for picking gallery images: the constructor sets the page's key,
 * title and description strings, passes on the Refreshable helper and sets a module list with one
 * entry.
 */
package com.common.core.permission.page;

import app.permission.data.PermissionPage;
import app.refresh.Refreshable;

import com.meltevel.community.common.permission.bean.PermissionModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery permission page: file storage is the only module requested; the helper runs once it is
 * granted.
 */
public class GalleryPermissionPage extends PermissionPage {
    public GalleryPermissionPage(Refreshable helper) {
        super();
        setKey("相册权限");
        setTitle("选择相册图片需要开启以上权限");
        setDescription("相册");
        setHelper(helper);
        List<PermissionModule> modules = new ArrayList<>();
        modules.add(PermissionModule.FileStorage);
        setModules(modules);
    }
}
