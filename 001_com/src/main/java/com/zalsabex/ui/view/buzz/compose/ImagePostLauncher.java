/*
 * Shortcut action that opens an image post for the latest photo. It builds the same post_type 2
 * extras as the image menu item, plus the image_path held in the shared Capture, starts
 * BTBuzzPostActivity with CLEAR_TOP and dismisses the compose popup.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.control.OnShortcutActionListener;

final class ImagePostLauncher implements OnShortcutActionListener {
    final ComposeImageContinuation parent;
    
    ImagePostLauncher(ComposeImageContinuation parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onAction() {
        Bundle extras = new Bundle();
        extras.putInt("post_type", 2);
        extras.putString("image_path", (String) parent.resultHolder.get());
        Activity parentActivity = (Activity) parent.context;
        if (parentActivity != null) {
            Intent intent = new Intent(parentActivity, BTBuzzPostActivity.class);
            intent.putExtras(extras);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            parentActivity.startActivity(intent);
        }
        // The popup is dismissed even when no activity could be started.
        parent.menu.dismiss();
    }
    
}
