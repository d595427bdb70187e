/*
 * Shows the compose popup with one item per post kind, then looks for the phone's most recent
 * image off the UI thread. LatestImageLoader fills the shared Capture with the image path and
 * returns the bitmap. Only when that succeeds does ComposeImageContinuation run on the UI thread
 * to offer the image, so with no image nothing more is shown.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.content.Context;
import android.view.View;

import bolts.Capture;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.ui.control.PopupMenu;

public final class ComposeMenu {
    
    private ComposeMenuItemListener menuListener; 
    
    public final void showComposeMenu(View btnThought, Context context, int sourceIndex) {
        // A new listener is made per call and carries this call's sourceIndex, which it stores
        // before any item starts an activity.
        menuListener = new ComposeMenuItemListener(context, sourceIndex);
        
        // item tags are handed back to ComposeMenuItemListener.onMenuItemClick
        PopupMenu popup = new PopupMenu(context);
        popup.setMenuListener(menuListener);
        popup.addItemWithTitle(R.string.bt_compose_text, R.drawable.compose_thoughts_icon_l, 1);
        popup.addItemWithTitle(R.string.bt_compose_image, R.drawable.compose_photo_icon_l, 2);
        popup.addItemWithTitle(R.string.bt_compose_voice, R.drawable.compose_voice_icon_l, 3);
        popup.addItemWithTitle(R.string.bt_compose_doodle, R.drawable.compose_doodle_icon_l, 6);
        popup.addItemWithTitle(R.string.bt_link, R.drawable.compose_link_icon_l, 9);
        popup.show(2);
        popup.showCentered(btnThought);
        
        // loads the latest image, then, where the phone has one, offers it as a shortcut for an image post
        final Capture<String> resultHolder = new Capture<String>(null);
        Task.callInBackground(new LatestImageLoader(this, resultHolder))
        .onSuccess(new ComposeImageContinuation(this, resultHolder, context, popup, btnThought), Task.UI_THREAD_EXECUTOR);
    }
    
}
