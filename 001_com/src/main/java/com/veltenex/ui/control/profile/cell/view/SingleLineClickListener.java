/*
 * On tap, opens a text input popup titled with the row's label, pre-filled with its value and
 * capped at maxLength characters, then hides the footer until SingleLineEditListener restores it.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.view.View;

import com.veltenex.ui.control.TextInputPopup;

final class SingleLineClickListener implements View.OnClickListener {

	final BBProfileSingleLineItemView view;
	final int maxLength;
	
	SingleLineClickListener(BBProfileSingleLineItemView view, int maxLength) {
		this.view= view;
		this.maxLength = maxLength;
	}
	@Override
	public final void onClick(View v) {
		TextInputPopup edit = new TextInputPopup(view.getContext());
		edit.setTitle(view.mLabelView.getText().toString());
		edit.setDefault(view.mValueView.getText().toString());
		edit.setMaxTextLength(maxLength);
		edit.setCallBack(view.editCallback);
		// The popup is anchored to this row's view.
		edit.showAtTop(view);
		view.toggleFooterVisibility(false);
	}

}
