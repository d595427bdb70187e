/*
 * Makes a tap anywhere on the BasePopup check panel flip the like_check_box inside it, by reading
 * the box's current state and setting the opposite.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.CheckBox;

import com.veltenex.ui.control.Id;

final class CheckBoxToggleListener implements View.OnClickListener {
    final BasePopup popup;

    CheckBoxToggleListener(BasePopup popup) {
        this.popup = popup;
    }

    public final void onClick(View v) {
        CheckBox checkBox = (CheckBox) this.popup.contentView.findViewById(Id.like_check_box);
        boolean isChecked = checkBox.isChecked();
        checkBox.setChecked(!isChecked);
    }
}
