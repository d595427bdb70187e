/*
 * Input popup for game messages that only supplies its layout and the leave-a-message hint. The
 * helper fills its title, text and avatar views itself.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.control.BaseInputPopup;

final class GameMessageSharePopup extends BaseInputPopup {

	public GameMessageSharePopup(Context context) {
		super(context);
		setHint(context.getResources().getString(R.string.label_leave_a_message));
	}

	@Override
	protected int getResourceID() {
		return R.layout.bt_game_message_share_popup;
	}
}
