/*
 * Flips a check box on each click and reports the new state to the given checked-change listener
 * once, instead of letting the box's own change event do it.
 */
package com.veltenex.log;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

final class CheckBoxClickToggle implements View.OnClickListener {

	final CheckBox checkBox; 

	final CompoundButton.OnCheckedChangeListener checkedListener;

	CheckBoxClickToggle(CheckBox checkbox, CompoundButton.OnCheckedChangeListener listener) {
		this.checkBox = checkbox;
		this.checkedListener = listener;
	}

	@Override
	public void onClick(View view) {
		// toggle with the listener detached, then notify it once
		final boolean toCheck = !checkBox.isChecked();
		// Detaching first stops setChecked from calling the listener too, so it runs only once,
		// from the direct call below.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(toCheck);
		checkedListener.onCheckedChanged(checkBox, toCheck);
		checkBox.setOnCheckedChangeListener(checkedListener);
	}
	
}
