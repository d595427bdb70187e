package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.core.AppContext;

/**
 * The show's channel as the gift panel sees it: a gift goes out only while the channel is
 * connected and the viewer may talk in it.
 */
final class GiftChannel {
    boolean isReady() {
        return AppContext.getInstance().getNetwork().isChannelConnected();
    }

    /** A guest may not talk in a show, as the stream's own gift button says. */
    boolean canChat() {
        return !AppContext.getInstance().getProfile().isGuest();
    }
}
