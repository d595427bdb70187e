/*
 * Opens the group chat for the owner's groupId, then finishes the group info page.
 */
package com.zalsabex.ui.view.profile;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;

final class OpenChatClickListener implements View.OnClickListener {

	OpenChatClickListener(BTGroupInfoView owner) {
		this.owner = owner;
	}

	final BTGroupInfoView owner;

	@Override
	public final void onClick(View v) {
		BTChatActivity.openGroupChat((Context) owner.getActivity(), owner.groupId);
		owner.finishActivity();
	}
}
