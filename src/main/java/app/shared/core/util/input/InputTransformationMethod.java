/*
 * Maps each lowercase ASCII letter to its uppercase form for display only, so "abc1" shows as
 * "ABC1" while the stored text stays "abc1".
 */
package app.shared.core.util.input;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of a frame number in upper case; the text itself keeps what was typed.
 */
public class InputTransformationMethod extends ReplacementTransformationMethod {
    /**
     * Matched index by index with UPPER; the two arrays must keep the same length and order.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
