package com.veltenex.ui.control;

import android.content.Context;

/**
 * The text input popup (title, one field, cancel and confirm) under the name the profile cells
 * use.
 */
public class TextInputPopup extends InputPopup {

    public TextInputPopup(Context context) {
        super(context);
    }
}
