// Stand-in for RxHttp's rxhttp.wrapper.entity.KeyValuePair (not on Maven Central).
package rxhttp.wrapper.entity;

public class KeyValuePair {

    private final String key;
    private final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
