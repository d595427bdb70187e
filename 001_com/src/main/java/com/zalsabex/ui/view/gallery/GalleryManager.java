package com.zalsabex.ui.view.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.veltenex.app.AppContext;
import com.veltenex.image.ImageCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads the device's images from the media store, grouped into albums by bucket, on a background
 * thread, and shares one thumbnail cache among the gallery's image views.
 */
public class GalleryManager {

    private static GalleryManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageCache imageLoader = new ImageCache();
    private volatile List<AlbumItem> albums = new ArrayList<AlbumItem>();
    private Future<?> loading;

    public static synchronized GalleryManager getInstance() {
        if (instance == null) {
            instance = new GalleryManager();
        }
        return instance;
    }

    public ImageCache getImageLoader() {
        return imageLoader;
    }

    /** The albums of the last finished load. */
    public List<AlbumItem> getAlbums() {
        return albums;
    }

    /** The album with this id from the last finished load, or null. */
    public AlbumItem getAlbum(long albumId) {
        for (AlbumItem album : albums) {
            if (album.getAlbumId() == albumId) {
                return album;
            }
        }
        return null;
    }

    /**
     * Reloads the albums in the background, keeping only files whose names end with one of the
     * given extensions (all images when null), then runs onLoaded on the main thread.
     */
    public synchronized void loadMedia(final Runnable onLoaded, final String[] supportTypes) {
        stopLoading();
        loading = executor.submit(new Runnable() {
            @Override
            public void run() {
                List<AlbumItem> result = queryAlbums(supportTypes);
                synchronized (GalleryManager.this) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    albums = result;
                    if (onLoaded != null) {
                        mainHandler.post(onLoaded);
                    }
                }
            }
        });
    }

    /** Loads the albums in the calling thread, as loadMedia does in the background. */
    public void loadMediaNow(String[] supportTypes) {
        albums = queryAlbums(supportTypes);
    }

    /** Cancels a load still running; its callback is not run. */
    public synchronized void stopLoading() {
        mainHandler.removeCallbacksAndMessages(null);
        if (loading != null) {
            loading.cancel(true);
            loading = null;
        }
    }

    /** Stops loading and drops the loaded albums and cached thumbnails. */
    public synchronized void release() {
        stopLoading();
        albums = new ArrayList<AlbumItem>();
        imageLoader = new ImageCache();
    }

    private static List<AlbumItem> queryAlbums(String[] supportTypes) {
        Map<Long, AlbumItem> byBucket = new LinkedHashMap<Long, AlbumItem>();
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return new ArrayList<AlbumItem>();
        }
        try {
            while (cursor.moveToNext()) {
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                String path = cursor.getString(0);
                if (path == null || !isSupported(path, supportTypes)) {
                    continue;
                }
                long bucketId = cursor.getLong(1);
                AlbumItem album = byBucket.get(bucketId);
                if (album == null) {
                    album = new AlbumItem(bucketId, cursor.getString(2));
                    byBucket.put(bucketId, album);
                }
                album.getImages().add(new GalleryImageInfo(path));
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<AlbumItem>(byBucket.values());
    }

    private static boolean isSupported(String path, String[] supportTypes) {
        if (supportTypes == null) {
            return true;
        }
        String lower = path.toLowerCase(Locale.US);
        for (String type : supportTypes) {
            if (type != null && lower.endsWith(type.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
