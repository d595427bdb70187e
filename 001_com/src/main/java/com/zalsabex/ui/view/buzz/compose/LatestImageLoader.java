/*
 * Background step of the compose menu. It finds the most recent image path, records it in the
 * shared Capture and loads its bitmap, requesting four times Dimens.IMAGE_SIZE for width and
 * height.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.net.Uri;

import bolts.Capture;

import com.veltenex.manager.core.BitmapCache;
import com.veltenex.log.Dimens;

import java.io.File;
import java.util.concurrent.Callable;

final class LatestImageLoader implements Callable {    
    final ComposeMenu owner;
    final Capture resultHolder;
    
    LatestImageLoader(ComposeMenu owner, Capture resultHolder) {
        this.owner = owner;
        this.resultHolder = resultHolder;
    }
    
    @Override
    public Object call() throws Exception {
        String imagePath = BitmapCache.findRecentImagePath();
        
        if (imagePath != null) {
            File latestImage = new File(imagePath);
            Uri uri = Uri.fromFile(latestImage);
            
            // The path is stored before loading so ImagePostLauncher can read it later from the
            // Capture.
            resultHolder.set(imagePath);
            
            return BitmapCache.getInstance().loadBitmap(uri, Dimens.IMAGE_SIZE * 4, Dimens.IMAGE_SIZE * 4);
        } else {
            // Throwing faults the Bolts task, so the onSuccess continuation is skipped and no
            // shortcut appears.
            throw new Exception("no image found");
        }
    }
    
}
