/*
 * Listener that finishes the activity of its BTExternalPostToBuzzShareView when fired and ignores
 * the event data.
 */
package com.zalsabex.ui.view.chat.selection;

import com.veltenex.notify.Listener;

final class ExternalPostFinishListener implements Listener {
	ExternalPostFinishListener(BTExternalPostToBuzzShareView view) {
		owner = view;
	}

	@Override
	public final void fire(Object data) {
		owner.getActivity().finish();
	}

	final BTExternalPostToBuzzShareView owner;
}
