package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.post.BTBuzzRatePopup;

/**
 * A tap on a post's rate button (the post's id): the rating popup, whose choice
 * RateChosenCallback sends.
 */
class BTClubBuzzActionDelegate$RateClickSubscriber implements Subscriber {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$RateClickSubscriber(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        String id = (String) evt.data;
        BTBuzzRatePopup popup = new BTBuzzRatePopup(this$0.getContext());
        popup.setLikeCallback(new BTClubBuzzActionDelegate$RateClickSubscriber$RateChosenCallback(this, popup, id));
        popup.show(this$0.mListView);
    }
}
