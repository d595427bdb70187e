/*
 * Continuation run after the avatar upload task: when that task produced a non-null result, it
 * passes the captured Uri to the control's setAvatarUri; otherwise it does nothing.
 */
package com.veltenex.ui.control;

import android.net.Uri;

final class AvatarUriCallback implements bolts.Continuation {
    final BBAvatarEditControl control;
    final Uri uri;

    AvatarUriCallback(BBAvatarEditControl control, Uri uri) {
        this.control = control;
        this.uri = uri;
    }

    @Override
    public final Object then(bolts.Task then) {
        if (then.getResult() != null) {
            this.control.setAvatarUri(this.uri);
        }

        return null;
    }
}
