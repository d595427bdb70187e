/*
 * Turns a finished multi-line edit into a PROFILE_TEXT_EDIT notification whose payload pairs the
 * cell's label resource id with the edited text.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.util.Pair;

import com.veltenex.protocol.notification.NotificationDispatcher;
import com.veltenex.ui.base.ResultCallback;

final class MultiLineEditCallback implements ResultCallback {
	final MultiLineCell cell;
	MultiLineEditCallback(MultiLineCell cell) {
		this.cell= cell;
	}
	@Override
	public final void run(int result, Object data) {
		NotificationDispatcher.fireNotification("PROFILE_TEXT_EDIT", new Pair(cell.labelResId, data));
		
	}

}
