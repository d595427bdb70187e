package com.zalsabex.ui.view.buzz;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.ResourceUtil;

/**
 * Timeout action for pending progress: hides the progress and shows the network error toast.
 */
final class NetworkErrorHandler implements Runnable {

    /**
     * Instantiates a new network error handler.
     *
     * @param buzzView
     *            the buzz view
     */
    NetworkErrorHandler(final BTBuzzView buzzView) {
        this.buzzView = buzzView;
    }

    @Override
    public final void run() {
        this.buzzView.hideProgress();
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
        // Installs a fresh handler as the view's timeout task, so a later timeout has one to run.
        this.buzzView.progressTimeoutTask = new NetworkErrorHandler(this.buzzView);
    }

    /** The buzz view. */
    final BTBuzzView buzzView;
}
