/*
 * Bus listener for new images. It ignores events from other sessions and marks the browser for
 * refresh. The refresh is applied now only when the view is showing; otherwise onShowView applies
 * it later.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.ImageReceivedEvent;

final class ImageReceivedHandler extends MainThreadListener {
    final BBImageBrowserView view;

    ImageReceivedHandler(BBImageBrowserView v) {
        view = v;
    }

    @Override
    public final void onEvent(BusEvent data) {
        if (data instanceof ImageReceivedEvent) {
            ImageReceivedEvent event = (ImageReceivedEvent) data;
            // Images from other chat sessions do not change this browser's list.
            if (!event.sessionId.equals(view.sessionId)) {
                return;
            }

            view.pendingRefresh = true;
            if (view.isShowView()) {
                view.refreshIfPending();
            }
        }
    }
}
