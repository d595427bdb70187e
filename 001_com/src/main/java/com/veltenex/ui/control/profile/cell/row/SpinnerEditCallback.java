/*
 * Converts the spinner's chosen display text back into its option key and fires PROFILE_TEXT_EDIT
 * with the label id and that key.
 */
package com.veltenex.ui.control.profile.cell.row;

import android.util.Pair;

import com.veltenex.log.Logger;
import com.veltenex.protocol.notification.NotificationDispatcher;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineSpinnerItemView;

import java.util.Set;

final class SpinnerEditCallback implements ResultCallback {
	final SpinnerCell cell;
	final BBProfileSingleLineSpinnerItemView view;
	SpinnerEditCallback(SpinnerCell cell, BBProfileSingleLineSpinnerItemView view) {
		this.cell= cell;
		this.view= view;
	}
	@Override
	public final void run(int result, Object data) {
		// The data argument is not used; the text is read from the view.
		String optVal= view.getText();
		Set<Integer> keys= cell.options.keySet();
		// Linear search: if several keys share the text, whichever the HashMap yields first wins,
		// and when nothing matches only an error is logged.
		for(Integer key: keys) {
			if (cell.options.get(key).equals(optVal)) {
				NotificationDispatcher.fireNotification("PROFILE_TEXT_EDIT", new Pair(cell.labelResId, key));
				return;
			}
		}
		Logger.error("Can't find index with value="+optVal);
	}

}
