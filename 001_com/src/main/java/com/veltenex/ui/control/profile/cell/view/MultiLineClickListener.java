/*
 * Opens a text input popup on tap, titled with the row's label and pre-filled with its value,
 * capped at maxLength characters, and hides the footer while the popup shows.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.view.View;

import com.veltenex.ui.control.TextInputPopup;

final class MultiLineClickListener implements View.OnClickListener {

	final BBProfileMultiLineItemView view;
	final int maxLength;
	MultiLineClickListener(BBProfileMultiLineItemView view, int maxLength) {
		this.view= view;
		this.maxLength = maxLength;
	}
	@Override
	public final void onClick(View view) {
		TextInputPopup edit = new TextInputPopup(this.view.getContext());
		edit.setTitle(this.view.mLabelView.getText().toString());
		edit.setDefault(this.view.mValueView.getText().toString());
		edit.setMaxTextLength(this.maxLength);
		// Input mode 1 is set only here; the single-line listener leaves the mode unset.
		edit.setInputMode(1);
		// Results go to the row's shared MultiLineEditListener.
		edit.setCallBack(this.view.editCallback);
		edit.showAtTop(this.view);
		this.view.toggleFooterVisibility(false);
	}

}
