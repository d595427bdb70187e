/*
 * Fetches the user's Facebook album photo list and processes up to seven photos whose id does not
 * appear in the owner's facebookToken. For each one it downloads the image, caches a full-size
 * copy and a 100x100 thumbnail under one avatar key, and keeps the key if the stored data
 * verifies. call returns the List of kept keys. A JSON or network exception ends the loop and is
 * thrown to whoever runs the task; photos saved before that point stay in the cache.
 */
package com.zalsabex.ui.view.boarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.log.Logger;

final class FacebookPhotoUploader
        implements Callable {

    final BTRegistrationThirdStepView owner;

    FacebookPhotoUploader(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    @Override
    public final Object call() throws Exception {
        return this.loadProfilePhotos();
    }

    /**
     * imagesUploaded grows only for photos that pass the skip test, so skipped entries do not use
     * up the limit of seven. For example, with ten photos where the first two match the token,
     * photos three through nine are processed.
     */
    private List<Long> loadProfilePhotos() throws Exception {
        JSONArray photoDatas = FacebookManager.getInstance().fetchAlbumPhotos();
        List<Long> uploadedFbPhotos = new ArrayList<Long>();

        int imagesUploaded = 0;
        for (int i = 0; i < photoDatas.length() && imagesUploaded < 7; i++) {
            JSONObject imageInfo = photoDatas.getJSONObject(i);
            String photoId = imageInfo.getString("id");

            // A photo whose id appears anywhere inside facebookToken is treated as already
            // uploaded. An empty or null token skips nothing.
            if (!TextUtils.isEmpty(owner.facebookToken) && owner.facebookToken.contains(photoId)) {
                Logger.info("profile pic %s upload already skip", photoId);
                continue;
            }

            // The count rises before the download, so a photo that later fails verification still
            // takes one of the seven slots.
            imagesUploaded++;
            final String facebookUrl = imageInfo.getString("source");
            URL url = new URL(facebookUrl);
            URLConnection urlConnection = url.openConnection();
            InputStream is = urlConnection.getInputStream();
            Bitmap bmpOri = BitmapFactory.decodeStream(is);
            is.close();

            byte[] largeAvatar =
                    BitmapCache.getInstance().toBytes(bmpOri);

            // scale down to a 100x100 thumbnail
            Bitmap doneBitmap =
                    BitmapCache.getInstance().scale(bmpOri, 100, 100);

            // The original is recycled only when scale returned a different Bitmap. If scale
            // returned the same object, recycling it here would leave doneBitmap unusable before
            // it is encoded.
            if (!doneBitmap.equals(bmpOri)) {
                bmpOri.recycle();
            }

            byte[] buffer =
                    BitmapCache.getInstance().toBytes(doneBitmap);
            // Recycled only after toBytes has read its pixels into buffer.
            doneBitmap.recycle();
            final long avatarId =
                    AvatarCache.getInstance().buildKey(buffer, AppConfig.counter.intValue());
            AvatarCache.getInstance().saveSmall(buffer, avatarId);
            AvatarCache.getInstance().saveLarge(largeAvatar, avatarId);

            // Only keys whose stored small and large data match these buffers are added, so the
            // returned list can be shorter than the number of photos processed.
            if (AvatarCache.getInstance().matchesStored(avatarId, buffer, largeAvatar)) {
                uploadedFbPhotos.add(avatarId);
            }
        }
        return uploadedFbPhotos;
    }

}
