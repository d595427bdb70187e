/*
 * Receives popup results for a single-line row and restores the footer on both finish and cancel.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.text.TextUtils;

import com.veltenex.ui.control.InputCallback;

final class SingleLineEditListener implements InputCallback {

	final BBProfileSingleLineItemView view;
	
	SingleLineEditListener(BBProfileSingleLineItemView view) {
		this.view= view;
	}
	@Override
	public final void onFinish(String text) {
		
		// Blank input is dropped; otherwise the trimmed text is sent to the cell callback first
		// and then shown in the value view.
		if(!TextUtils.isEmpty(text.trim())){
			view.mOnEditSuccessCallback.run(1, text.trim());
			view.mValueView.setText(text.trim());
		}
		view.toggleFooterVisibility(true);
	}

	@Override
	public final void onCancel() {
		view.toggleFooterVisibility(true);
	}

}
