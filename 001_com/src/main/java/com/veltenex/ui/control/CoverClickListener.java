package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on an editable cover opens the change-cover options; on a read-only cover it asks for the
 * full cover. Nothing happens while the cover is not clickable.
 */
final class CoverClickListener implements View.OnClickListener {
	private final BBCoverControl control;

	CoverClickListener(BBCoverControl control) {
		this.control = control;
	}

	@Override
	public final void onClick(View v) {
		if (!control.coverClickable)
			return;
		if (control.editable) {
			BBCoverControl.showChangeCoverOptions(control);
		} else if (!control.coverEmpty) {
			BBCoverControl.notifyShowFullCover(control, control.coverId);
		}
	}
}
