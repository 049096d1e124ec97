// Stand-in for RxHttp's rxhttp.wrapper.utils.BuildUtil (not on Maven Central): the media type of a
// file name.
package rxhttp.wrapper.utils;

import java.net.URLConnection;

import okhttp3.MediaType;

public final class BuildUtil {

    private BuildUtil() {
    }

    public static MediaType getMediaType(String filename) {
        String type = filename == null ? null : URLConnection.guessContentTypeFromName(filename);
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }
}
