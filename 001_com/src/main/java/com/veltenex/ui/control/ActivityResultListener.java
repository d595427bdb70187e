package com.veltenex.ui.control;

import com.veltenex.ui.base.ResultCallback;

/**
 * Hands the image picker's result to the cover control.
 */
final class ActivityResultListener implements ResultCallback {
	private final BBCoverControl control;

	ActivityResultListener(BBCoverControl control) {
		this.control = control;
	}

	@Override
	public final void run(int requestCode, Object result) {
		control.handleResult(requestCode, result);
	}
}
