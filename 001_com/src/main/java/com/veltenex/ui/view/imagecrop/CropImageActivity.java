package com.veltenex.ui.view.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen that ImagePicker starts for result. Extras: "image-path" (Uri of the picture),
 * "aspectX"/"aspectY" (the ratio of the cut), "maxOutputX"/"maxOutputY" (largest output size) and
 * "scaleUpIfNeeded". The largest centred area of that ratio is cut, scaled to fit the maximum
 * output (up only when scaleUpIfNeeded), written as a JPEG in the cache directory, and its path is
 * returned under "output" with RESULT_OK. Cancel returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("image-path");
        source = uri == null ? null : loadBitmap(uri);
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(source);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(done, new LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private Bitmap loadBitmap(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    final void saveAndFinish() {
        Intent extras = getIntent();
        int aspectX = extras.getIntExtra("aspectX", 1);
        int aspectY = extras.getIntExtra("aspectY", 1);
        int maxX = extras.getIntExtra("maxOutputX", source.getWidth());
        int maxY = extras.getIntExtra("maxOutputY", source.getHeight());
        boolean scaleUp = extras.getBooleanExtra("scaleUpIfNeeded", true);
        if (aspectX <= 0 || aspectY <= 0) {
            aspectX = source.getWidth();
            aspectY = source.getHeight();
        }

        int w = source.getWidth();
        int h = source.getHeight();
        int cropW = w;
        int cropH = (int) ((long) w * aspectY / aspectX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * aspectX / aspectY);
        }
        cropW = Math.max(1, cropW);
        cropH = Math.max(1, cropH);
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);

        float scale = Math.min((float) maxX / cropW, (float) maxY / cropH);
        if (scale < 1f || (scale > 1f && scaleUp)) {
            int outW = Math.max(1, Math.round(cropW * scale));
            int outH = Math.max(1, Math.round(cropH * scale));
            cropped = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        }

        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }
        Intent result = new Intent();
        result.putExtra("output", out.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }
}
