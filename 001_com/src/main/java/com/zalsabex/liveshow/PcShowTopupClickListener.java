/*
 * Click listener that starts the top-up screen through its implicit intent action. It waits for a
 * result under request code 1002, the same code PcShowTopupListener uses.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.view.View;

final class PcShowTopupClickListener implements View.OnClickListener {
    final PcShowActivity activity;

    PcShowTopupClickListener(PcShowActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent1 = new Intent("com.zalsabex.topup");
        activity.startActivityForResult(intent1, 1002);
    }
}
