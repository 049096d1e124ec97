/*
 * Callback pair through which a caller reacts to a confirm or a cancel.
 */
package h.s.a.l.callback;

public interface ActionListener {
    void onConfirm();

    void onCancel();
}
