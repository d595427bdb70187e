/*
 * Saves images into the gallery and loads cached GIFs. saveImageToGallery checks storage
 * permission and builds a timestamped path in DCIM/Camera. It then either copies a GIF in the
 * background or lets Picasso deliver the bitmap to ImageSaveTarget. insertMediaStore registers a
 * saved file with the media store. ensureImageSaved reuses an existing file or hands the load to
 * Picasso. loadGifDrawable decodes a cached GIF or downloads it first, and either way the drawable
 * reaches the listener on the UI thread.
 */
package com.veltenex.image;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import bolts.Task;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;

import java.io.File;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSaverKt {
    /** The latest saves' load targets; Picasso holds them only weakly. */
    private static ImageSaveTarget saveTarget;
    /**
     * Latest ensureImageSaved target, kept for the same reason as saveTarget.
     */
    private static ImageSaveCallbackTarget ensureTarget;

    /**
     * Permission is checked before saving the file.
     * If it is missing, throws [PermissionSettingsException].
     */
    public static void saveImageToGallery(String imageUrl, String extension, String title, String description, int defaultOrientation) {
        String[] permissions = PermissionUtil.storagePermissions;
        if (!PermissionUtil.hasPermissions(Arrays.copyOf(permissions, permissions.length))) {
            throw sneakyThrow(new PermissionSettingsException());
        }

        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String dir1 = path.getPath();

        File targetDir = new File(dir1 + File.separator + "Camera");
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        StringBuilder builder = new StringBuilder();
        // Example: a clock reading of 12345 gives the DCIM path plus /Camera/12345.jpg, or
        // /Camera/12345.gif for a gif extension.
        builder.append(dir1).append("/Camera/" + TimeUtils.nowMillis());
        StringBuilder fileName;
        // Only the exact lowercase "gif" takes the copy path; any other extension, including null,
        // goes through Picasso under a .jpg name.
        if (Intrinsics.areEqual((Object) extension, (Object) "gif")) {
            fileName = builder.append(".gif");
            Task.callInBackground(new ImageCopyTask(imageUrl, fileName, title, extension, description, 0)).continueWith(SaveImageSuccessHandler.INSTANCE);
        } else {
            fileName = builder.append(".jpg");
            // The caller's extension, not jpg, is passed to the target along with the .jpg name.
            AppContext.getPicasso().load(AppConfig.resolveUri(imageUrl))
                    .into(saveTarget = new ImageSaveTarget(fileName, title, extension, description, 0));
        }
    }

    public static void insertMediaStore(String title, String extension, String description, int orientation, int size, String absolutePath) {
        ContentValues v = new ContentValues();

        // ignoreCase is false, so "GIF" or a null extension is recorded as image/jpeg.
        if ((extension != null) && kotlin.text.StringsKt.equals(extension, "gif", false)) {
            v.put("mime_type", "image/gif");
        } else {
            v.put("mime_type", "image/jpeg");
        }
        v.put("title", title);
        v.put("_display_name", title);
        v.put("description", description);
        v.put("orientation", orientation);
        v.put("_size", size);
        v.put("_data", absolutePath);
        // Each timestamp reads the clock separately, so the three values can differ slightly.
        v.put("datetaken", Long.valueOf(TimeUtils.nowMillis()));
        v.put("date_added", Long.valueOf(TimeUtils.nowMillis()));
        v.put("date_modified", Long.valueOf(TimeUtils.nowMillis()));
        Application app = AppContext.getApplication();
        ContentResolver cr = app.getContentResolver();
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /**
     * Calls back at once when the target file exists; otherwise loads the uri
     * through Picasso and saves it to the target path.
     */
    public static void ensureImageSaved(Uri fileUri, String fileToSave, ImageSaveListener callback) {
        if (!new File(fileToSave).exists()) {
            AppContext.getPicasso().load(fileUri).into(ensureTarget = new ImageSaveCallbackTarget(fileToSave, callback));
            return;
        }
        callback.onImageSaved(fileToSave);
    }

    public static void loadGifDrawable(String cacheKey, GifLoadListener handler) {
        String fileName = StoragePaths.getInstance().getBuzzImagePath(cacheKey);
        // The existence check uses the storage path, while a download is requested by the raw key;
        // GifDownloadCallback then writes the bytes to the path.
        if (StoragePaths.getInstance().fileExists(fileName)) {
            Task.call(new GifDecodeTask(fileName), Task.BACKGROUND_EXECUTOR).continueWith(new GifLoadContinuation(handler), Task.UI_THREAD_EXECUTOR);
        } else {
            DownloadCallback2 cb = new GifDownloadCallback(fileName, handler);
            DownloadManager manager = DownloadManager.getInstance();
            manager.download(cacheKey, cb);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
