package app.loading.layout;

/**
 * <pre>
 *     desc  : 预留的接口，暂时没用
 * </pre>
 */
public interface CallbackTarget<T> {
}
