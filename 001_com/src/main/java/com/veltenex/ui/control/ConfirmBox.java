package com.veltenex.ui.control;

import android.content.Context;

/**
 * The plain confirm popup, as BaseConfirmBox lays it out: with a title alone it shows cancel and
 * confirm; with a string id it shows only confirm, labelled with that string.
 */
public class ConfirmBox extends BaseConfirmBox {

    public ConfirmBox(Context context, String title) {
        super(context, title);
    }

    public ConfirmBox(Context context, String title, int ResId) {
        super(context, title, ResId);
    }
}
