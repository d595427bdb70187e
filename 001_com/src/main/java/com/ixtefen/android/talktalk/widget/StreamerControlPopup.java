package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The streamer's camera control popup. It passes its actions to the stream's CameraSwitchListener.
 */
final class StreamerControlPopup extends PopupWindow {
    CameraSwitchListener listener;

    StreamerControlPopup(Context context) {
        super(context);
    }

    final void setListener(CameraSwitchListener listener) {
        this.listener = listener;
    }

    final void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
