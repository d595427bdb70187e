/*
 * Handles the result of a flash capture screen. When the result is OK and carries a non-empty
 * flash path, it opens the buzz post activity with post type 5 and that path.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ResultCallback;

final class FlashPostResultListener implements ResultCallback {

    /**
     * Instantiates a new flash post result listener.
     *
     * @param buzzView
     *            the buzz view
     */
    FlashPostResultListener(final BTBuzzView buzzView) {
        this.buzzView = buzzView;
    }

    @Override
    public final void run(final int resultCode, final Object data) {
        if (resultCode == Activity.RESULT_OK) {
            final Intent intent = (Intent) data;
            // A null intent, a missing extra or an empty path all fall through silently, so such a
            // result starts nothing.
            if ((intent != null) && intent.hasExtra("flash_path")) {
                final String flashPath = intent.getStringExtra("flash_path");
                if (!TextUtils.isEmpty(flashPath)) {
                    final Intent startIntent = new Intent(this.buzzView.getContext(), BTBuzzPostActivity.class);
                    startIntent.putExtra("post_type", 5);
                    startIntent.putExtra("flash_path", flashPath);
                    // The post screen is started from the buzz view's own context.
                    this.buzzView.getContext().startActivity(startIntent);
                }
            }
        }
    }

    /** The buzz view. */
    final BTBuzzView buzzView;
}
