/*
 * Sets up app-wide libraries from the Application: the project's Utils and AppHelper, then
 * DialogX, then the picture selector's app hook. DialogX is switched to view mode, the light
 * theme, Material style and no debug output right after DialogX.init, so dialogs shown later pick
 * up these globals.
 */
package app.init3;

import android.app.Application;
import android.content.Context;

import com.kongzue.dialogx.DialogX;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.meltevel.community.common.util.Utils;

import app.ui.picture.PictureSelectorEngineImpl;
import app.util2.AppHelper;

public class AppInitializer {

    /**
     * Public static mode value, written by setAppMode or directly.
     */
    public static int appMode;

    /**
     * Drawable id of the logo stamped on photos by ImageProcessor; 0 means none was set.
     */
    public static int waterMarkLogo;

    public static final void init(Application application) {
        Utils.init(application);
        AppHelper.init(application);

        DialogX.init(application);
        //DialogX皮肤等设置
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalTheme = DialogX.THEME.LIGHT;//设置主题
        DialogX.globalStyle = com.kongzue.dialogx.style.MaterialStyle.style();
        DialogX.DEBUGMODE = false;


        // The IApp hook hands out the Application as its context and a new
        // PictureSelectorEngineImpl on every getPictureSelectorEngine call.
        PictureAppMaster.getInstance().setApp(new IApp() {
            @Override
            public Context getAppContext() {
                return application;
            }

            @Override
            public PictureSelectorEngine getPictureSelectorEngine() {
                return new PictureSelectorEngineImpl();
            }
        });


    }

    public static final void setAppMode(int mode) {
        appMode = mode;
    }



}
