/* Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit.WriterException): a barcode could not be built. */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
