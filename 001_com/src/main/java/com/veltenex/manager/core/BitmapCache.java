package com.veltenex.manager.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.LruCache;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionSettingsException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes, scales, encodes and stores bitmaps. Decoded files are kept in a memory cache keyed by
 * their uri; writing a file drops its cached bitmap.
 */
public final class BitmapCache {

    private static BitmapCache instance;

    /** Bitmaps by uri string, sized by their byte count up to an eighth of the heap. */
    private final LruCache<String, Bitmap> memoryCache;

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private BitmapCache() {
        int maxBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    // ---- memory cache ----

    /**
     * The cached bitmap of the uri, or the file decoded within the configured maximum image size
     * (and then cached); null when it cannot be decoded.
     */
    public final Bitmap get(Uri uri) {
        if (uri == null) {
            return null;
        }
        String key = uri.toString();
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        bitmap = decodeWithin(uri, AppConfig.maxImageWidth, AppConfig.maxImageHeight);
        if (bitmap != null) {
            memoryCache.put(key, bitmap);
        }
        return bitmap;
    }

    /** Keeps the bitmap as the one of a file path. */
    public final void put(String path, Bitmap bitmap) {
        memoryCache.put(Uri.fromFile(new File(path)).toString(), bitmap);
    }

    /** get for a file path. */
    public final Bitmap get(String path) {
        if (path == null) {
            return null;
        }
        return get(Uri.fromFile(new File(path)));
    }

    /** The bitmap of a file path, from the cache when it is there. */
    public final Bitmap getBitmap(String path) {
        return get(path);
    }

    // ---- decoding ----

    /** Only the size of the image: outWidth and outHeight, or -1 when it cannot be read. */
    public static BitmapFactory.Options readBounds(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.outWidth = -1;
        options.outHeight = -1;
        InputStream in = null;
        try {
            in = open(uri);
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Logger.logException(e);
        } finally {
            close(in);
        }
        return options;
    }

    /** The whole image; null when it cannot be decoded. */
    public final Bitmap decode(Uri uri) {
        return decodeSampled(uri, 1);
    }

    public final Bitmap loadBitmap(Uri uri) {
        return decode(uri);
    }

    public final Bitmap loadFullBitmap(Uri uri) {
        return decode(uri);
    }

    /** Decoded and scaled down to fit inside width x height, keeping the aspect ratio. */
    public final Bitmap loadBitmap(Uri uri, int width, int height) {
        return decodeWithin(uri, width, height);
    }

    public final Bitmap decodeUri(Uri uri, int width, int height) {
        return decodeWithin(uri, width, height);
    }

    public final Bitmap decodeBitmap(Uri uri, int width, int height) {
        return decodeWithin(uri, width, height);
    }

    public final Bitmap decodeScaled(Uri uri, int width, int height) {
        return decodeWithin(uri, width, height);
    }

    /** A JPEG (or any image) fitted inside width x height; the decode runs on the calling thread. */
    public final Bitmap loadJpegCenterInside(Uri uri, int width, int height, boolean async) {
        return decodeWithin(uri, width, height);
    }

    /** Decoded to fill width x height and cropped to exactly that size around the centre. */
    public final Bitmap decodeCropped(Uri uri, int width, int height) {
        BitmapFactory.Options bounds = readBounds(uri);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        Bitmap bitmap = decodeSampled(uri, sample);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    private Bitmap decodeWithin(Uri uri, int width, int height) {
        BitmapFactory.Options bounds = readBounds(uri);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / sample > width * 2 || bounds.outHeight / sample > height * 2) {
            sample *= 2;
        }
        Bitmap bitmap = decodeSampled(uri, sample);
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = scaleBitmap(bitmap, width, height);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static Bitmap decodeSampled(Uri uri, int sample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        InputStream in = null;
        try {
            in = open(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        } catch (OutOfMemoryError e) {
            Logger.error("out of memory decoding %s", uri);
            return null;
        } finally {
            close(in);
        }
    }

    private static InputStream open(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no uri");
        }
        InputStream in = AppContext.getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
    }

    /** The path of the newest image in the device's media store, or null when there is none. */
    public static String findRecentImagePath() {
        Cursor cursor = AppContext.getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // ---- shapes and scaling ----

    /** The same shape rules as the thumbnails: sides more than 3.5 times apart are LONG. */
    public static PhotoShape getPhotoShape(int width, int height) {
        if (width == height) {
            return PhotoShape.SQUARE;
        }
        float ratio = (float) height / width;
        if (ratio > 3.5f) {
            return PhotoShape.LONG_PORTRAIT;
        } else if (ratio > 1.0f) {
            return PhotoShape.PORTRAIT;
        }
        ratio = (float) width / height;
        if (ratio > 3.5f) {
            return PhotoShape.LONG_LANDSCAPE;
        } else if (ratio > 1.0f) {
            return PhotoShape.LANDSCAPE;
        }
        return PhotoShape.SQUARE;
    }

    /**
     * Scaled down to fit inside width x height, keeping the aspect ratio. A bitmap that already
     * fits is returned itself, so callers compare before recycling the source.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= width && h <= height) {
            return bitmap;
        }
        float factor = Math.min((float) width / w, (float) height / h);
        int newWidth = Math.max(1, Math.round(w * factor));
        int newHeight = Math.max(1, Math.round(h * factor));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    public final Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    /** Scaled and centre-cropped to exactly width x height (ThumbnailUtils options, e.g. recycle input). */
    public final Bitmap transformBitmap(Bitmap bitmap, int width, int height, int options) {
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, options);
    }

    public final Bitmap processBitmap(Bitmap bitmap, int width, int height, int options) {
        return transformBitmap(bitmap, width, height, options);
    }

    /** The circle of the largest radius that fits around (centerX, centerY), on a transparent square. */
    public final Bitmap cropCircle(Bitmap bitmap, int centerX, int centerY) {
        int radius = Math.min(Math.min(centerX, centerY),
                Math.min(bitmap.getWidth() - centerX, bitmap.getHeight() - centerY));
        radius = Math.max(radius, 1);
        Bitmap output = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(radius - centerX, radius - centerY);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }

    // ---- encoding ----

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** JPEG at full quality. */
    public final byte[] toBytes(Bitmap bitmap) {
        return jpeg(bitmap, 100);
    }

    public final byte[] encode(Bitmap bitmap) {
        return jpeg(bitmap, 100);
    }

    /** JPEG at quality 80. */
    public final byte[] compress(Bitmap bitmap) {
        return jpeg(bitmap, 80);
    }

    /**
     * JPEG at quality; while the bytes exceed maxBytes and quality is at least minQuality, the
     * quality is multiplied by ratio and the bitmap encoded again.
     */
    public final byte[] encodeBitmap(Bitmap bitmap, int maxBytes, int quality, float ratio, int minQuality) {
        byte[] bytes = jpeg(bitmap, quality);
        while (bytes.length > maxBytes && quality >= minQuality) {
            quality = (int) (quality * ratio);
            bytes = jpeg(bitmap, quality);
        }
        return bytes;
    }

    // ---- files ----

    /** Writes the first length bytes to path, creating its folder; the path's cached bitmap is dropped. */
    public final void writeBytes(String path, byte[] bytes, int length) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes, 0, length);
        } finally {
            out.close();
        }
        memoryCache.remove(Uri.fromFile(file).toString());
    }

    public final void writeBytes(byte[] bytes, String path) throws IOException {
        writeBytes(path, bytes, bytes.length);
    }

    public final void writeFile(String path, byte[] bytes, int length) throws IOException {
        writeBytes(path, bytes, length);
    }

    public final void saveFile(String path, byte[] bytes, int length) throws IOException {
        writeBytes(path, bytes, length);
    }

    public final void store(String path, byte[] bytes, int length) throws IOException {
        writeBytes(path, bytes, length);
    }

    public final void saveBytes(byte[] bytes, String path) throws IOException {
        writeBytes(path, bytes, bytes.length);
    }

    // ---- the photo album ----

    private static File albumDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    /** Checks the storage permission and creates the album folder (DCIM/Camera). */
    public static void init() throws PermissionSettingsException {
        Context context = AppContext.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionSettingsException();
        }
        File dir = albumDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Saves the bitmap as a JPEG named by the current time in the album and lets the media scanner add it. */
    public static void save(Bitmap bitmap) {
        File file = new File(albumDir(), System.currentTimeMillis() + ".jpg");
        try {
            getInstance().writeBytes(jpeg(bitmap, 100), file.getPath());
            MediaScannerConnection.scanFile(AppContext.getContext(), new String[]{file.getPath()},
                    new String[]{"image/jpeg"}, null);
        } catch (IOException e) {
            Logger.logException(e);
        }
    }
}
