/*
 * Added to the connection closed notifier; it closes the screen through finishCall, which also
 * finishes the call if it was connected.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.notify.Listener;

final class HangupEventListener implements Listener {
    final BTCallingVoiceView view;

    HangupEventListener (final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public final void fire(final Object bundle) {
        view.finishCall();
    }
}
