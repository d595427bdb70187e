package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;

/**
 * A tap on a post's author (the user's id): opens his profile.
 */
class BTClubBuzzActionDelegate$UserClickSubscriber implements Subscriber {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$UserClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        BTClubBuzzActionDelegate.visitUserProfile(this$0.getContext(), (Integer) evt.data);
    }
}
