/*
 * Declares a page that shows either a single photo URL or an array of photo strings.
 */
package app.member.apply;

import app.host.PageHost;

/**
 * <pre>
 *     desc   : 相关照片View
 * </pre>
 */
public interface PhotoView2 extends PageHost {

    void showUrl(String url);

    void showPhotos(String[] strings);

}
