/*
 * Opens the image browser for an image-click event.
 */
package com.zalsabex.club.ui.buzz;

import android.util.Pair;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

class BTClubBuzzActionDelegate$ImageItemClickSubscriber implements Subscriber {
    
    final BTClubBuzzActionDelegate this$0;
    
    BTClubBuzzActionDelegate$ImageItemClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event event) {
        // Events whose data is not a Pair are ignored; a Pair must hold the image url and an
        // Integer index so the browser opens at that position.
        if(event.data instanceof Pair) {
            String url = (String)((Pair)event.data).first;
            int index = ((Integer)((Pair)event.data).second).intValue();
            ClubBuzzImageBrowserSimpleActivity.startBrowsing(this$0.getContext(), url, index);
        }
    }
}
