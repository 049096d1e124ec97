/* Stand-in for ProgressManager (me.jessyan.progressmanager.ProgressListener): told the progress of a
 * transfer, or its error. */
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
