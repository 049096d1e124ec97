/* Stand-in for ProgressManager (me.jessyan.progressmanager.body.ProgressInfo): a snapshot of one
 * transfer's progress (bytes so far, total length, finished or not). */
package me.jessyan.progressmanager.body;

public class ProgressInfo {

    private final long id;
    private long currentBytes;
    private long contentLength;
    private long eachBytes;
    private long intervalTime;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    void setCurrentbytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    void setFinish(boolean finish) {
        this.finish = finish;
    }

    /** Identifies the transfer: the time it started, so a later transfer of the same URL has a larger id. */
    public long getId() {
        return id;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getEachBytes() {
        return eachBytes;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    /** Bytes per second over the last interval. */
    public long getSpeed() {
        return intervalTime <= 0 ? 0 : eachBytes * 1000 / intervalTime;
    }

    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) return 0;
        return (int) ((100 * currentBytes) / contentLength);
    }

    public boolean isFinish() {
        return finish;
    }
}
