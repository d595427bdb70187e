package com.zalsabex.video.editing;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import bolts.Task;

/**
 * Copies an audio file the user picked into the app's cache in the background and publishes it as
 * a local MusicItem, or null when it cannot be read.
 */
public final class LocalMusicLoader {
    private LocalMusicLoader() {
    }

    public static MutableLiveData<MusicItem> load(final Context context, final Uri uri) {
        final MutableLiveData<MusicItem> result = new MutableLiveData<>();
        final Context app = context.getApplicationContext();
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                MusicItem item = null;
                try {
                    File dir = new File(app.getCacheDir(), "local_music");
                    dir.mkdirs();
                    File file = new File(dir, "picked_" + System.currentTimeMillis());
                    InputStream in = app.getContentResolver().openInputStream(uri);
                    if (in != null) {
                        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = input.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        item = new MusicItem(file.getAbsolutePath(), 0);
                    }
                } catch (Exception e) {
                    item = null;
                }
                result.postValue(item);
                return null;
            }
        });
        return result;
    }
}
