/*
 * Runs the buzz view's deferred setup. It fills the tab view with a fresh adapter, selects the
 * default tab, keeps the soft keyboard hidden for the hosting activity, and subscribes the view's
 * three subscribers to their event-bus topics.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.view.WindowManager;

import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.ui.BuzzConfigHelper;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzTabAdapter;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzTabIndicator;

final class BuzzViewInitializer implements Runnable {

    /**
     * Instantiates a new buzz view initializer.
     *
     * @param buzzView
     *            the buzz view
     */
    BuzzViewInitializer(final BTBuzzView buzzView) {
        this.buzzView = buzzView;
    }

    @Override
    public final void run() {
        final BuzzTabAdapter adapter = new BuzzTabAdapter();
        // The tab view may be null. Adapter setup is then skipped, but default tab selection and
        // bus registration still run.
        if (this.buzzView.tabView != null) {
            this.buzzView.tabView.setAdapter(adapter);
            // The indicator is sized from the adapter's tab count. It is added only when the
            // config does not hide nearby buzz.
            if (!BuzzConfigHelper.getInstance().isHideNearbyBuzz()) {
                this.buzzView.tabView.setTabIndicator(new BuzzTabIndicator(adapter.getTabCount()));
            }
            this.buzzView.tabView.reload();
        }
        this.buzzView.selectDefaultTab();
        ((Activity) this.buzzView.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        EventBus.getInstance().register("BUZZ_COUNT_UNREAD", this.buzzView.badgeSubscriber);
        EventBus.getInstance().register("REPORT_BUZZ", this.buzzView.progressSubscriber);
        EventBus.getInstance().register("CLICK_TAB", this.buzzView.feedSubscriber);
    }

    /** The buzz view. */
    final BTBuzzView buzzView;
}
