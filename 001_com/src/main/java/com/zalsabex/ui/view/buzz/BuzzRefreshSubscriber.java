package com.zalsabex.ui.view.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

/**
 * Reacts to any event by reselecting the default tab; the event's contents are not read.
 */
final class BuzzRefreshSubscriber implements Subscriber {

    /**
     * Instantiates a new buzz refresh subscriber.
     *
     * @param buzzView
     *            the buzz view
     */
    BuzzRefreshSubscriber(final BTBuzzView buzzView) {
        this.buzzView = buzzView;
    }

    @Override
    public final void onEvent(final Event event) {
        this.buzzView.selectDefaultTab();
    }

    /** The buzz view. */
    final BTBuzzView buzzView;
}
