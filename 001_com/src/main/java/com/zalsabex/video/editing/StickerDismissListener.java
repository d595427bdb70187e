/*
 * Closing hook for the popup opened by StickerClickListener. It calls access$10200 with true on
 * that listener's activity, pairing with its false call.
 */
package com.zalsabex.video.editing;

import android.widget.PopupWindow;

final class StickerDismissListener implements PopupWindow.OnDismissListener
{
    final StickerClickListener outer;

    StickerDismissListener(StickerClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onDismiss()
    {
        BTVideoEditActivity.access$10200(outer.activity, true);
    }
}
