// Stand-in for RxHttp's rxhttp.wrapper.entity.ProgressT (not on Maven Central): a Progress that
// carries the finished result (here the okhttp3 Response).
package rxhttp.wrapper.entity;

public class ProgressT<T> extends Progress {

    private final T result;

    public ProgressT(T result) {
        super(100, 0, 0);
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
