/*
 * Handles a tap on an existing doodle text by opening DoodlePopupLauncher for that text over the
 * doodle canvas, then calling access$10200 with false. StickerClickListener opens the same
 * launcher with a null text instead. DoodleItemDismissListener makes the true call when this popup
 * closes.
 */
package com.zalsabex.video.editing;

import com.zalsabex.video.doodle.DoodlePopupLauncher;
import com.zalsabex.video.doodle.DoodleText;
import com.zalsabex.video.doodle.DoodleTextClickListener;

final class DoodleItemListener implements DoodleTextClickListener
{
    final BTVideoEditActivity activity;

    DoodleItemListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDoodleTextClicked(DoodleText doodleText)
    {
        DoodlePopupLauncher.show(
                activity,
                activity.doodleCanvas,
                activity,
                doodleText,
                new DoodleItemDismissListener(this));
        BTVideoEditActivity.access$10200(activity, false);
    }
}
