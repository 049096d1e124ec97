// Stand-in for RxHttp's rxhttp.wrapper.entity.Progress (not on Maven Central): upload/download
// progress of a request.
package rxhttp.wrapper.entity;

public class Progress {

    private int progress;
    private long currentSize;
    private long totalSize;

    public Progress() {
    }

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
