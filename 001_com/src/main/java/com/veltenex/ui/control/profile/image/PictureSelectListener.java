/*
 * Result callback that passes the path string of a picked picture to the control. A null result,
 * or any result that is not a string, is only logged.
 */
package com.veltenex.ui.control.profile.image;

import com.veltenex.log.Logger;
import com.veltenex.ui.base.ResultCallback;

final class PictureSelectListener implements ResultCallback {
	final BBProfileBaseImageControl control;

	PictureSelectListener(final BBProfileBaseImageControl control) {
		this.control = control;
	}

	@Override
	public final void run(final int requestCode, final Object obj) {
		if (obj != null && obj instanceof String) {
            control.onPictureSelected((String)obj);
        } else {
        	Logger.log("wrong param");
        }
	}
}
