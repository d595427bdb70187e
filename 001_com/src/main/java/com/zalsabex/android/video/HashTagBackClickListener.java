/*
 * Routes a tap on the event screen's back control to the activity's normal back handling, the same
 * as the system back key.
 */
package com.zalsabex.android.video;

import android.view.View;

final class HashTagBackClickListener
implements View.OnClickListener {

    final HashTagEventActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    HashTagBackClickListener(HashTagEventActivity activity) {
        this.activity = activity;
    }
}
