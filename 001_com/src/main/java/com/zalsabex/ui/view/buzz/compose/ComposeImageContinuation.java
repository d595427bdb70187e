/*
 * UI-thread step that runs after LatestImageLoader succeeds. It takes the loaded bitmap from the
 * task and shows it as a share-photo screenshot shortcut anchored at the compose button.
 * ImagePostLauncher, set as the shortcut callback, reads the image path, context and popup menu
 * back from this object's fields.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.ScreenshotShortcut;
import com.veltenex.log.ResourceUtil;

final class ComposeImageContinuation implements Continuation {
    final ComposeMenu owner;
    final Capture resultHolder;
    
    final Context context;
    final PopupMenu menu;
    final View anchor;
    
    ComposeImageContinuation(ComposeMenu owner, Capture resultHolder, Context context, PopupMenu menu, View anchor) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
    }
    
    @Override
    public final Object then(Task task) {
        
        ScreenshotShortcut shortcut = new ScreenshotShortcut();
        shortcut.setCallback(new ImagePostLauncher(this));
        // task.getResult() is the Bitmap returned by LatestImageLoader.call. The method returns
        // null because nothing is chained after this step.
        shortcut.show(anchor, ResourceUtil.getString(R.string.label_share_photo), (Bitmap) task.getResult());
        
        return null;
    }
    
}
