/*
 * Handles picks from the more menu. Option 0 opens the radar screen through its static start
 * helper, option 1 starts the flip activity, and any other value is logged as an error.
 */
package com.zalsabex.ui.view.lookaround;

import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.veltenex.log.Logger;
import com.veltenex.ui.control.OnMenuItemClickListener;

final class MoreMenuListener implements OnMenuItemClickListener {
    final BTLookAroundView view;

    MoreMenuListener(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final void onMenuItemClick(Object data) {
        // The item data must be an Integer, or this cast throws.
        int option = (Integer) data;
        switch (option) {
        case 0: //zalsabex radar
            BTBuddyRadarActivity.start(view.getContext());
            break;
        case 1: //zalsabex flip
            view.startActivity(BTBuddyFlipActivity.class);
            break;
        default:
            Logger.error("Invalid option - BTRecentChatView");
            break;
        }
    }
}
