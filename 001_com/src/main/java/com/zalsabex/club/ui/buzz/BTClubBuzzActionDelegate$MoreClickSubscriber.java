/*
 * Builds and shows the "more" popup menu for a post: it stores the post id in the delegate so the
 * shared menu callback knows which post to act on, then adds items by permission and anchors the
 * menu on the list view.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.veltenex.log.Logger;
import com.veltenex.ui.control.PopupMenu;

class BTClubBuzzActionDelegate$MoreClickSubscriber implements Subscriber {
    
    final BTClubBuzzActionDelegate this$0;
    
    BTClubBuzzActionDelegate$MoreClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event event) {
        // Any failure, such as a bad cast, is logged instead of thrown.
        try {
            this$0.mPostId = (String)event.data;
            BTClubBuzzItem item = new BTClubBuzzItem(this$0.mPostId);

            PopupMenu popup = new PopupMenu(this$0.getContext());
            popup.setMenuListener(this$0.mMoreMenuCallback);
            // Only admins get the sticky toggle: 1007 unmarks a sticky post, 1006 marks one, and
            // MoreMenuCallback handles both.
            if(item.isAdminPermission()) {
                if(item.isSticky())
                    popup.addItemWithTitle(R.string.bt_bar_mark_as_sticky_unmark, -999, Integer.valueOf(1007));
                else
                    popup.addItemWithTitle(R.string.bt_bar_mark_as_sticky, -999, Integer.valueOf(1006));
            }
            popup.addItemWithTitle(R.string.label_delete, -999, Integer.valueOf(1002));
            popup.buildFullscreenMenu();
            popup.showAnchored(this$0.mListView);
        } catch(Exception e) {
            Logger.logError(e);
        }
    }
}
