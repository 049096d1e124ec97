/* Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit.ScanUtil): builds a barcode bitmap (QR code and
 * the other 2D / 1D types) with ZXing, in the option's colours and margin. */
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws the barcode with ZXing's MultiFormatWriter, not with ScanKit's own encoder. The size and
 * module layout of the bitmap therefore follow ZXing and may differ from what ScanKit returns for
 * the same content. ZXing's errors and the argument errors it raises come back as this package's
 * WriterException.
 */
public class ScanUtil {

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options)
            throws WriterException {
        if (content == null || content.isEmpty()) throw new WriterException("content is empty");
        if (width <= 0 || height <= 0) throw new WriterException("width and height must be positive");
        BarcodeFormat format = format(type);
        int color = options != null ? options.bitmapColor : 0xFF000000;
        int background = options != null ? options.bitmapBackgroundColor : 0xFFFFFFFF;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, options != null ? options.margin : 1);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e.getMessage());
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? color : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static BarcodeFormat format(int type) throws WriterException {
        switch (type) {
            case HmsScanBase.QRCODE_SCAN_TYPE:
                return BarcodeFormat.QR_CODE;
            case HmsScanBase.AZTEC_SCAN_TYPE:
                return BarcodeFormat.AZTEC;
            case HmsScanBase.DATAMATRIX_SCAN_TYPE:
                return BarcodeFormat.DATA_MATRIX;
            case HmsScanBase.PDF417_SCAN_TYPE:
                return BarcodeFormat.PDF_417;
            case HmsScanBase.CODE39_SCAN_TYPE:
                return BarcodeFormat.CODE_39;
            case HmsScanBase.CODE93_SCAN_TYPE:
                return BarcodeFormat.CODE_93;
            case HmsScanBase.CODE128_SCAN_TYPE:
                return BarcodeFormat.CODE_128;
            case HmsScanBase.EAN13_SCAN_TYPE:
                return BarcodeFormat.EAN_13;
            case HmsScanBase.EAN8_SCAN_TYPE:
                return BarcodeFormat.EAN_8;
            case HmsScanBase.ITF14_SCAN_TYPE:
                return BarcodeFormat.ITF;
            case HmsScanBase.UPCCODE_A_SCAN_TYPE:
                return BarcodeFormat.UPC_A;
            case HmsScanBase.UPCCODE_E_SCAN_TYPE:
                return BarcodeFormat.UPC_E;
            case HmsScanBase.CODABAR_SCAN_TYPE:
                return BarcodeFormat.CODABAR;
            default:
                throw new WriterException("unsupported barcode type " + type);
        }
    }
}
