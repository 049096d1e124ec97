/*
 * Renders text as a QR code bitmap, with one opaque black or white pixel per matrix cell.
 * createQrBitmap crops the matrix to the code's enclosing rectangle, so its bitmap is usually
 * smaller than requested. createQrBitmapWithCharset keeps the requested size and passes a UTF-8
 * character set hint. Both return null for the failures they catch.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public class QrCodeUtil {

    /**
     * 生成二维码
     */
    public static Bitmap createQrBitmap(String url, int width, int height) {
        try {
            // 声明字符编码
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            com.google.zxing.qrcode.QRCodeWriter matrixFactory = new com.google.zxing.qrcode.QRCodeWriter();
            // Encoded at the requested size. Any exception here or in cropping ends in the catch
            // and a null result.
            com.google.zxing.common.BitMatrix matrix = matrixFactory.encode(url, BarcodeFormat.QR_CODE,
                    width, height);

            // After cropping, the size comes from the matrix, not from width and height.
            matrix = cropBitMatrix(matrix);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: in a 261-wide matrix, cell (5, 2) lands at
                        // index 2*261+5 = 527.
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * matrixWidth + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
                    Bitmap.Config.ARGB_8888);
            // The stride equals the width because pixels holds rows back to back.
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap createQrBitmapWithCharset(String url, int width, int height) {
        try {
            // Null or empty text returns null without encoding.
            if (url != null && !"".equals(url) && url.length() >= 1) {
                //声明字符编码
                Hashtable hst = new Hashtable();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                //生成二维矩阵,编码时指定大小,不要生成图片以后再进行缩放,这样会模糊导致识别失败
                com.google.zxing.qrcode.QRCodeWriter matrixfactory = new com.google.zxing.qrcode.QRCodeWriter();
                // No crop follows, so any white border the encoder adds stays in the bitmap.
                com.google.zxing.common.BitMatrix matrix = matrixfactory.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
                //二维矩阵转为一维像素数组,也就是一直横着排了
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                //生成二维码图片的格式,使用ARGB_8888
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;

    }

    public static com.google.zxing.common.BitMatrix cropBitMatrix(com.google.zxing.common.BitMatrix matrix) {
        //这里获取的rect 数组{x,y,width,height}
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        com.google.zxing.common.BitMatrix resMatrix = new com.google.zxing.common.BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }

        return resMatrix;
    }
}
