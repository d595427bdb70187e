/*
 * Action callback that opens the top-up screen through the same implicit action and request code
 * 1002 as the click listener. Both routes therefore return to the same result path.
 */
package com.zalsabex.liveshow;

import android.content.Intent;

import com.ixtefen.android.talktalk.plugin.LiveShowActionCallback;

final class PcShowTopupListener implements LiveShowActionCallback {
    final PcShowActivity activity;

    PcShowTopupListener(PcShowActivity activity) {
        this.activity = activity;
    }

    public final void onAction() {
        Intent intent = new Intent("com.zalsabex.topup");
        activity.startActivityForResult(intent, 1002);
    }
}
