/*
 * Click handler that runs the confirm callback and then dismisses the dialog, but only while
 * canConfirm is true and a callback is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final TTOfflineView view;

	DismissClickListener(TTOfflineView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.canConfirm && view.confirmCallback != null) {
			view.confirmCallback.onConfirm();
			view.dialog.dismiss();
		}
	}
}
