/*
 * Handles the result of the activity started with request code 257. On RESULT_OK it reads from the
 * returned intent whether the user was liked and that user's uid. It then records a like or a
 * rejection on the host's BTBuddyFlipView, clears the card background and refreshes the card. Any
 * other result code is ignored.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ResultCallback;

final class FlipActivityResultCallback implements ResultCallback
{
    final BTBuddyFlipActivity owner;

    FlipActivityResultCallback(final BTBuddyFlipActivity activity)
    {
        owner = activity;
    }

    @Override
    public final void run(final int result, final Object data)
    {
        if (result == Activity.RESULT_OK)
        {
            Intent intent = (Intent) data;
            final boolean like = intent.getBooleanExtra("flip_like", false);
            // A missing uid arrives as -1 and is passed on unchanged.
            final int uid = intent.getIntExtra("flip_like_uid", -1);
            if (like)
            {
                owner.flipView.addLikedUser(uid);
            }
            else
            {
                owner.flipView.rejectUser(uid);
            }
            owner.flipView.flipView.setBackgroundDrawable(null);
            owner.flipView.refreshCard(false);
        }
    }
}
