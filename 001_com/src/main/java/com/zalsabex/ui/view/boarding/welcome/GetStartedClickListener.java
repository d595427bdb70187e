package com.zalsabex.ui.view.boarding.welcome;

import android.app.Activity;
import android.view.View;

/**
 * "Get started" on the last welcome page closes the welcome screen.
 */
final class GetStartedClickListener implements View.OnClickListener {
    final WelcomeViewLookAround page;

    GetStartedClickListener(WelcomeViewLookAround p) {
        page = p;
    }

    @Override
    public final void onClick(View v) {
        ((Activity) page.getContext()).finish();
    }
}
