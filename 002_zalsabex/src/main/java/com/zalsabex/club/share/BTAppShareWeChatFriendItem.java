/*
 * Shares the club's encrypted link with a WeChat friend by starting the helper's Intent; a
 * SharingException is logged as an error and the user is not told.
 */
package com.zalsabex.club.share;

import android.util.Log;

import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.BTShareHelper.SharingException;

public class BTAppShareWeChatFriendItem extends BTAppShareAppBaseItem {

	@Override
	public void onShare() {
		BTShareHelper shareHelper = new BTShareHelper(getActivity());
		try {
			getActivity().startActivity(shareHelper.shareToWeChat(getEncryptedUrl()));
		} catch (SharingException e) {
			Log.e("BTAppShareWeChatFriendItem", "Share to WeChat failed", e);
		}
	}
}
