package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

/**
 * The info button: opens the card user's profile for result (request 257); a like or reject made
 * there comes back through FlipActivityResultCallback.
 */
final class InfoClickListener implements View.OnClickListener
{
    final BTBuddyFlipView flipView;

    InfoClickListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if (flipView.currentUserId != -1)
        {
            BTUserInfoActivity.startProfileFromActivity(flipView.getActivity(), flipView.currentUserId);
        }
    }
}
