/*
 * Receives the parsed version info once a version check succeeds.
 */
package app.version;

import com.syvofen.tenet.bean.VerInfoBean;

public interface VersionCallback {
    /*版本信息获取回调*/
    void onVersionLoaded(VerInfoBean versionBean);
}
