/*
 * Receives the processed image files, or a failure message, from ImageProcessor.
 */
package app.watermark;

import java.io.File;
import java.util.List;

public interface ProcessCallback {
    void onResult(List<File> files);

    void onError(String msg);
}
