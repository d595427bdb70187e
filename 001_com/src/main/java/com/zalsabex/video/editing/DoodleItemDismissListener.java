/*
 * Closing hook for a doodle text popup. It calls access$10200 with true on the activity held by
 * the DoodleItemListener that opened it, pairing with that listener's false call.
 */
package com.zalsabex.video.editing;

import android.widget.PopupWindow;

final class DoodleItemDismissListener implements PopupWindow.OnDismissListener
{
    final DoodleItemListener outer;

    DoodleItemDismissListener(DoodleItemListener outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onDismiss()
    {
        BTVideoEditActivity.access$10200(outer.activity, true);
    }
}
