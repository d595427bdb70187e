/*
 * Opens the post detail screen when an item-click event carries a post id; other data, including
 * null, is ignored because instanceof is false for null.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

class BTClubBuzzActionDelegate$ItemClickSubscriber implements Subscriber {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$ItemClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event event) {
        if(event.data instanceof String)
            BTClubBuzzDetailActivity.showPost(this$0.mListView.getContext(), (String)event.data);
    }
}
