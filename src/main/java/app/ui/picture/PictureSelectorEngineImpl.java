/*
 * Supplies PictureSelector with an image engine and a result listener whenever the library asks
 * this PictureSelectorEngine for them. createEngine passes on whatever the shared
 * PictureImageEngine factory returns, and getResultCallbackListener returns a listener that
 * ignores both results and cancels.
 */
package app.ui.picture;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import common.tools.base.lib.media.picture.PictureImageEngine;

/**
 * Gives PictureSelector its image engine back when the selector is rebuilt after its host was
 * recycled.
 */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        // The library calls this each time it needs an engine, and the factory's result is
        // returned unchanged.
        return PictureImageEngine.createEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // The original listener is gone with its page, so a result arriving here has no receiver.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
