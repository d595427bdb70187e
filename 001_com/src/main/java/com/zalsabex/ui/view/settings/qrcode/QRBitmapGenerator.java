/*
 * Builds the QR code bitmap on a background thread when no cached thumbnail loaded. It encodes a
 * card URL ending in the target's code at the view's qrSize, shrinks the app icon, rings the icon
 * with a white circle and centres it over the code. It then stores a JPEG copy under the code key
 * and returns the bitmap for ImageSetContinuation.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.zalsabex.R;
import com.veltenex.manager.StickerFileStore;
import com.google.zxing.QRCodeEncoder;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

final class QRBitmapGenerator implements Callable {

    final QRBitmapTarget target;

    QRBitmapGenerator(final QRBitmapTarget target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        String libcard = "http://card.messenger.example/u" + target.qrCode;
        Bitmap qrcode_bitmap = QRCodeEncoder.generateQRCode(libcard, target.qrView.qrSize);

        // Scale the logo to 15% of the QR code and ring it with a white stroke
        Bitmap icon = BitmapFactory.decodeResource(target.qrView.getContext().getResources(), R.drawable.icon_bee_l);
        // Width and height are scaled separately, so a square code yields a square icon whatever
        // the icon's own shape; with a 600 px code the icon becomes 90 x 90 px.
        float new_width = qrcode_bitmap.getWidth() * 0.15F;
        float new_height = qrcode_bitmap.getHeight() * 0.15F;
        float scaleWidth = new_width / icon.getWidth();
        float scaleHeight = new_height / icon.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledIcon = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(),
                icon.getHeight(), matrix, false);

        Canvas canvas = new Canvas(scaledIcon);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        // The stroke width is 5% of the scaled icon's height, truncated to whole pixels; for a 90
        // px icon, 4.5 becomes 4.
        paint.setStrokeWidth((int) (scaledIcon.getHeight() * 0.05F));

        // The stroke width is subtracted because the stroke is centred on the circle's path, which
        // keeps it inside the icon: (90 - 4) / 2 = 43 px radius, so the outer edge lands at 45.
        canvas.drawCircle(scaledIcon.getWidth() / 2, scaledIcon.getHeight() / 2,
                (scaledIcon.getWidth() - (int) (scaledIcon.getHeight() * 0.05)) / 2, paint);

        // A new bitmap of the same size and config receives the code first and the icon second, so
        // the icon is drawn on top.
        Bitmap qrcodeBitmap = Bitmap.createBitmap(qrcode_bitmap.getWidth(), qrcode_bitmap.getHeight(), qrcode_bitmap.getConfig());
        Canvas canvasBapak = new Canvas(qrcodeBitmap);

        canvasBapak.drawBitmap(qrcode_bitmap, new Matrix(), null);
        // Integer division centres the icon; an odd size difference leaves it one pixel toward the
        // top-left.
        canvasBapak.drawBitmap(scaledIcon, qrcode_bitmap.getWidth() / 2 - scaledIcon.getWidth() / 2,
                qrcode_bitmap.getHeight() / 2 - scaledIcon.getHeight() / 2, null);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The cached copy is a JPEG at quality 80, while the returned bitmap stays uncompressed.
        qrcodeBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] thumb = bos.toByteArray();

        //save
        StickerFileStore.getInstance().writeFileByKey(target.qrCode, thumb, thumb.length);
        return qrcodeBitmap;
    }
}
