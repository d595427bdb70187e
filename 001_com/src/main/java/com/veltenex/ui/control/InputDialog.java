package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;

/**
 * The text input popup with a hint in its field and a title that can take several lines, for
 * reports, aliases and greetings.
 */
public class InputDialog extends InputPopup {

    public InputDialog(Context context) {
        super(context);
    }

    public void setHint(String hint) {
        editTextField.setHint(hint);
    }

    /** Mode 1 lets the title wrap over several lines; any other mode keeps it to one, ellipsized. */
    public void setTitleMode(int mode) {
        titleView.setSingleLine(mode != 1);
        titleView.setEllipsize(mode != 1 ? TextUtils.TruncateAt.END : null);
    }
}
