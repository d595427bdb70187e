package com.zalsabex.ui.view.settings.tracker;

import android.view.View;

/**
 * The tracker form's submit button.
 */
final class SubmitClickListener implements View.OnClickListener {
    final BTPivotalTrackerSubmitView view;

    SubmitClickListener(BTPivotalTrackerSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTPivotalTrackerSubmitView.submitTicket(view);
    }
}
