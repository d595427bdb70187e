/*
 * Downloads an image from the URL held in the owner view's facebookToken field and stores two
 * encoded copies in the avatar cache under one key: the full-size image and a 100x100 thumbnail.
 * It then returns that key. Everything runs from call, so whatever executes this Callable receives
 * either the Long key or the IOException raised while opening or reading the connection.
 */
package com.zalsabex.ui.view.boarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import com.veltenex.app.AppConfig;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.core.BitmapCache;

final class AvatarDownloadTask
        implements Callable {

    final BTRegistrationThirdStepView owner;

    AvatarDownloadTask(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    @Override
    public final Object call() throws IOException {
        return downloadAvatarId();
    }

    /**
     * The key is built from the thumbnail bytes and AppConfig.counter, and the large image is
     * saved under that same key. Both saves must share one avatarId so the small and large copies
     * can be paired later.
     */
    private Long downloadAvatarId() throws IOException {
        final URL url = new URL(owner.facebookToken);
        URLConnection urlConnection = url.openConnection();
        InputStream is = urlConnection.getInputStream();
        Bitmap bmpOri = BitmapFactory.decodeStream(is);
        // The stream can be closed before encoding because decodeStream has already read it into a
        // Bitmap.
        is.close();

        byte[] largeAvatar =
                BitmapCache.getInstance().toBytes(bmpOri);

        // scale down to a 100x100 thumbnail
        Bitmap doneBitmap =
                BitmapCache.getInstance().scale(bmpOri, 100, 100);
        byte[] buffer =
                BitmapCache.getInstance().toBytes(doneBitmap);
        final long avatarId =
                AvatarCache.getInstance().buildKey(buffer, AppConfig.counter.intValue());
        AvatarCache.getInstance().saveSmall(buffer, avatarId);
        AvatarCache.getInstance().saveLarge(largeAvatar, avatarId);
        return avatarId;
    }

}
