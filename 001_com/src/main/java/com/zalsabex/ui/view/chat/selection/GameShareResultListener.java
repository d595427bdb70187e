/*
 * Ends an external game share. When fired with a ShareResultPayload, it sets the owner activity's
 * result to RESULT_OK (-1) with an intent carrying Error 0 and the payload's result, then finishes
 * the activity. Null or other data is ignored and the activity stays open.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Intent;

import com.veltenex.data.ShareResultPayload;
import com.veltenex.notify.Listener;

final class GameShareResultListener implements Listener {
	GameShareResultListener(BTExternalGameToBuzzShareView view) {
		owner = view;
	}

	@Override
	public final void fire(Object data) {
		if (data != null && (data instanceof ShareResultPayload)) {
			ShareResultPayload payload1 = (ShareResultPayload) data;
			Intent intent = new Intent();
			intent.putExtra("Error", 0);
			intent.putExtra("Result", payload1.result);
			owner.getActivity().setResult(-1, intent);
			owner.getActivity().finish();
		}
	}

	final BTExternalGameToBuzzShareView owner;
}
