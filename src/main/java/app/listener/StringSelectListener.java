package app.listener;

/**
 * <pre>
 *     desc  : 字符串选择监听
 * </pre>
 */
public interface StringSelectListener {
    /**
     * Receives the string the user picked from a choice.
     */
    void onStringSelected(String string);
}
