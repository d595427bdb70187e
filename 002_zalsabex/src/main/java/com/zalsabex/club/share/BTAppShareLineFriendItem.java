/*
 * Shares the club's encrypted link through LINE by starting the Intent that BTShareHelper builds,
 * and only logs a warning when the helper throws SharingException.
 */
package com.zalsabex.club.share;

import android.util.Log;

import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.BTShareHelper.SharingException;

public class BTAppShareLineFriendItem extends BTAppShareAppBaseItem {
    @Override
    public void onShare() {
        BTShareHelper shareHelper = new BTShareHelper(getActivity());
        try {
			getActivity().startActivity(shareHelper.shareToLine(getEncryptedUrl()));
		} catch (SharingException e) {
			Log.w("BTAppShareLineFriendItem", "Share to LINE failed", e);
		}
    }
}
