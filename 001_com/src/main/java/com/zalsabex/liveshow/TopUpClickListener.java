/*
 * Opens the top-up screen for a result under request code 1002, so the outcome returns to the
 * activity's onActivityResult with that code.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.view.View;

final class TopUpClickListener implements View.OnClickListener {
    final RtmpVideoActivity activity;
    TopUpClickListener(RtmpVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View topUpButton) {
        Intent intent = new Intent("com.zalsabex.topup");
        activity.startActivityForResult(intent, 1002);
    }
}
