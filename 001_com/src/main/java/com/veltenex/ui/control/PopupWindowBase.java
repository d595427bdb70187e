package com.veltenex.ui.control;

import android.content.Context;

/**
 * Base of the confirm popups that are shown centred over a view, with a callback for their
 * buttons (see BaseConfirmBox).
 */
public class PopupWindowBase extends BaseConfirmBox {

    public PopupWindowBase(Context context, String title) {
        super(context, title);
    }
}
