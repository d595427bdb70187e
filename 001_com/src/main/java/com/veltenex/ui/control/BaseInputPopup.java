package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An input popup that shows a content layout of the subclass (getResourceID) between its title
 * and its message field, as the share popups do.
 */
public abstract class BaseInputPopup extends InputPopup {

    private final View contentView;

    public BaseInputPopup(Context context) {
        super(context);
        LinearLayout root = (LinearLayout) popupDialogView;
        contentView = LayoutInflater.from(context).inflate(getResourceID(), root, false);
        // Below the title (child 0), above the message field.
        root.addView(contentView, 1);
    }

    /** The layout shown in the popup. */
    protected abstract int getResourceID();

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setHint(String hint) {
        editTextField.setHint(hint);
    }
}
