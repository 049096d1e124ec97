/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package com.syvofen.tenet.utils.exception;

public class BizException extends Exception {
    public BizException(String str) {
        super(str);
    }
}
