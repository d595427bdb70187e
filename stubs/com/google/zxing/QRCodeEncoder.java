package com.google.zxing;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Stand-in for the QR helper the app imports as com.google.zxing.QRCodeEncoder (not part of the
 * served zxing core, and no registry serves it). Encodes text as a square black-on-white QR code
 * bitmap with zxing core's QRCodeWriter.
 */
public final class QRCodeEncoder {

    private QRCodeEncoder() {
    }

    /** A size x size bitmap of the QR code for the text, or null when the text can't be encoded. */
    public static Bitmap generateQRCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
