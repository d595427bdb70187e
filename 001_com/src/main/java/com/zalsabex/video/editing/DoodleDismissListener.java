/*
 * Closing hook for the doodle picker. It calls access$10200 with true on the activity reached
 * through the DoodleClickListener that opened the popup.
 */
package com.zalsabex.video.editing;

import android.widget.PopupWindow;

final class DoodleDismissListener implements PopupWindow.OnDismissListener
{
    final DoodleClickListener outer;

    DoodleDismissListener(DoodleClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onDismiss()
    {
        BTVideoEditActivity.access$10200(outer.activity, true);
    }
}
