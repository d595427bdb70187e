/*
 * Background job that pulls the user's album photos through FacebookManager and stores them in
 * AvatarCache, returning the keys of the stored photos. Each photo is loaded through Picasso at
 * 640x960 and encoded as the large image, then scaled to 100x100 and encoded as the small image.
 * The key is built from the small image's bytes and the current AppConfig counter.
 */
package com.zalsabex.ui.view.settings.profile;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.core.BitmapCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

final class ImageUploadTask implements Callable {
    
    final BTSettingProfileView profileView;
    ImageUploadTask(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public final Object call() throws Exception {
        return uploadPhotos();
    }
    
    // uploads at most 7 photos; returns null as soon as one fails to store
    private static List<Long> uploadPhotos() throws Exception {
        JSONArray photoInfoList = FacebookManager.getInstance().fetchAlbumPhotos();
        // No photos gives an empty list rather than null, so the caller treats it as success with
        // avatar 0.
        if (photoInfoList.length() == 0) {
            return new ArrayList<Long>();
        }
        
        final List<Long> photoIds = new ArrayList<Long>();
        int currentIndex = 0;
        int totalCount = 0;
        // totalCount counts attempts, so with 10 photos only indexes 0 to 6 are tried.
        while (currentIndex < photoInfoList.length() && totalCount < 7) {
            final JSONObject photoInfo = photoInfoList.getJSONObject(currentIndex++);
            totalCount++;
            final Uri photoUri = Uri.parse(photoInfo.getString("source"));
            
            Bitmap smallBitmap;
            
            Bitmap largeBitmap = AppContext.getPicasso()
                                 .load(photoUri)
                                 .resize(640, 960)
                                 .skipMemoryCache()
                                 .get();
            
            byte[] largeImage = BitmapCache.getInstance().encode(largeBitmap);
            
            smallBitmap = BitmapCache.getInstance().scale(largeBitmap, 100, 100);
            
            // scale may hand back the same bitmap; recycling it then would break the small encode,
            // so the large bitmap is recycled only when it is a separate object.
            if (!smallBitmap.equals(largeBitmap)) {
                largeBitmap.recycle();
            }
            
            byte[] smallImage = BitmapCache.getInstance().encode(smallBitmap);
            smallBitmap.recycle();
            
            int counter = AppConfig.counter.intValue();
            long photoKey = AvatarCache.buildKey(smallImage, counter);
            
            AvatarCache.getInstance().saveSmall(smallImage, photoKey);
            AvatarCache.getInstance().saveLarge(largeImage, photoKey);
            
            // Both entries are compared with what was just saved; a mismatch ends the whole job
            // with null, discarding the keys gathered so far.
            if (!AvatarCache.getInstance().matchesStored(photoKey, smallImage, largeImage)) {
                return null;
            }
            
            photoIds.add(photoKey);
        }
        
        return photoIds;
    }
}
