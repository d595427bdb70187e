package com.zalsabex.ui.view.buddy.add.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalsabex.R;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.log.SecureCodec;

/**
 * Scans a user's QR card with the camera. The card (see the settings QR screen) holds the card
 * address with "u" and the user's coded id; a card read opens that user's profile.
 */
public class BTBuddyQRCodeScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String CARD_PREFIX = "http://card.messenger.example/u";
    /** The key the settings QR screen codes the user id with. */
    private static final String CARD_KEY = "sXELfqOKPUThZcZO+7vjyA==";

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private boolean found;

    public static void startScan(Context context) {
        context.startActivity(new Intent(context, BTBuddyQRCodeScanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            Toast.makeText(this, R.string.camera_unavailable_on_device, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (found || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
                    size.width, size.height, 0, 0, size.width, size.height, false)));
            onCodeRead(reader.decode(bitmap).getText());
        } catch (ReaderException e) {
            // No code in this frame; the next one is tried.
        } finally {
            reader.reset();
        }
    }

    /** A user card opens the user's profile; anything else is not a card and scanning goes on. */
    final void onCodeRead(String text) {
        if (text == null || !text.startsWith(CARD_PREFIX)) {
            return;
        }
        int userId = SecureCodec.decodeInt(CARD_KEY, text.substring(CARD_PREFIX.length()));
        if (userId == SecureCodec.ERROR_VALUE) {
            return;
        }
        found = true;
        ActivityNavigator.openUserInfo(this, userId);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            releaseCamera();
        }
    }
}
