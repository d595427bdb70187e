package com.zalsabex.ui.view.flash;

import android.view.View;

/**
 * Hides the continue tip that a full recording showed.
 */
final class ContinueTipRunnable implements Runnable {
    final BBFlashRecordView view;

    ContinueTipRunnable(BBFlashRecordView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.continueView.setVisibility(View.GONE);
    }
}
