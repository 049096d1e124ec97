/*
 * Static access to PictureSelector styles; every method returns the library's default style
 * whatever context is passed in.
 */
package app.shared.common.lib.widget.picture;

import android.content.Context;

import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

/**
 * The PictureSelector look used by the form and profile pickers: the library's default style.
 */
public final class PictureStyleFactory {

    private PictureStyleFactory() {
    }

    public static PictureParameterStyle pictureStyle(Context context) {
        return PictureParameterStyle.ofDefaultStyle();
    }

    public static PictureSelectorUIStyle pictureUiStyle(Context context) {
        return PictureSelectorUIStyle.ofDefaultStyle();
    }

    /**
     * Same as pictureUiStyle.
     */
    public static PictureSelectorUIStyle createStyle(Context context) {
        // Forwards to pictureUiStyle, so both entry points always return the same kind of style.
        return pictureUiStyle(context);
    }
}
