/*
 * Opens DoodlePopupLauncher over the doodle canvas with no existing text, unlike
 * DoodleItemListener, then calls access$10200 with false. StickerDismissListener makes the true
 * call when the popup closes.
 */
package com.zalsabex.video.editing;

import android.view.View;

import com.zalsabex.video.doodle.DoodlePopupLauncher;

final class StickerClickListener implements View.OnClickListener
{
    final BTVideoEditActivity activity;

    StickerClickListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        DoodlePopupLauncher.show(
                activity,
                activity.doodleCanvas,
                activity,
                null,
                new StickerDismissListener(this));
        BTVideoEditActivity.access$10200(activity, false);
    }
}
