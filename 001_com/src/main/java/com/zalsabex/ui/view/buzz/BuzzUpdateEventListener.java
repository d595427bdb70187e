package com.zalsabex.ui.view.buzz;

import com.zalsabex.buzz.ui.BuzzConfigHelper;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;

final class BuzzUpdateEventListener extends MainThreadListener {

    /**
     * Instantiates a new buzz update event listener.
     *
     * @param buzzView
     *            the buzz view
     */
    BuzzUpdateEventListener(final BTBuzzView buzzView) {
        super();
        this.buzzView = buzzView;
    }

    /**
     * Resets the tab loaded flag and hides the progress when necessary.
     * @param event the event
     */
    @Override
    public final void onEvent(final BusEvent event) {
        // Tabs are marked as not loaded on every update, whichever tab is selected.
        this.buzzView.showNearbyProgress = false;
        // Progress is always hidden on the nearby tab. Elsewhere it is hidden only when neither
        // tab flag asks for progress and a refresh is needed.
        if (this.buzzView.tabView.getSelectedIndex() == BuzzConfigHelper.getInstance().getNearbyBuzzTabIndex()) {
            this.buzzView.hideProgress();
        }
        
        if (!this.buzzView.showFriendProgress && !this.buzzView.showNearbyProgress && ((BBBaseActivity) this.buzzView.activity)._isOpDisplayed()) {
            this.buzzView.hideProgress();
        }
    }

    /** The buzz view. */
    final BTBuzzView buzzView;
}
