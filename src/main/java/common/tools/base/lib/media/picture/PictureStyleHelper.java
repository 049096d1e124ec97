/*
 * Supplies PictureSelector's built-in default UI and parameter styles unchanged, through static
 * methods on a class that has no instances.
 */
package common.tools.base.lib.media.picture;

import android.content.Context;

import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

/**
 * The PictureSelector look used by the photo pickers: the library's default style.
 */
public final class PictureStyleHelper {

    private PictureStyleHelper() {
    }

    public static PictureSelectorUIStyle createUiStyle(Context context) {
        // Whatever the Context, the result is the library default.
        return PictureSelectorUIStyle.ofDefaultStyle();
    }

    public static PictureParameterStyle getPictureStyle(Context context) {
        return PictureParameterStyle.ofDefaultStyle();
    }
}
