/*
 * Mirrors a spinner pick: selects that position, then passes the selected text with result 1 to
 * the row's stored callback.
 */
package com.veltenex.ui.control.profile.cell.view;

import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class SpinnerSelectListener implements SpinnerItemSelectedListener {
	final BBProfileSingleLineSpinnerItemView view;
	SpinnerSelectListener(BBProfileSingleLineSpinnerItemView view) {
		this.view= view;
	}

	@Override
	public final void onItemSelected(int pos) {
		view.spinner.setSelection(pos);
		view.callback.run(1, view.spinner.getText());
	}
	
}
