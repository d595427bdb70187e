/*
 * Forwards doodle toggle events to access$10200 with the flag inverted: becoming visible passes
 * false and becoming hidden passes true. This is the same pairing the popup open and dismiss
 * listeners use.
 */
package com.zalsabex.video.editing;

import com.zalsabex.video.doodle.DoodleToggleCallback;

final class DoodleToggleListener implements DoodleToggleCallback
{
    final BTVideoEditActivity activity;

    DoodleToggleListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onToggle(boolean isVisible)
    {
        BTVideoEditActivity.access$10200(activity, !isVisible);
    }
}
