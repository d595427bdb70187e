package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.post.BTBuzzRatePopup;

/**
 * A tap on a post's rate button (the post's id): the rating popup, whose choice $6$1 sends.
 */
class BTClubBuzzActionDelegate$6 implements Subscriber {

    final BTClubBuzzActionDelegate this$0;

    BTClubBuzzActionDelegate$6(BTClubBuzzActionDelegate delegate) {
        this.this$0 = delegate;
    }

    @Override
    public void onEvent(Event evt) {
        String id = (String) evt.data;
        BTBuzzRatePopup popup = new BTBuzzRatePopup(this$0.getContext());
        popup.setLikeCallback(new BTClubBuzzActionDelegate$6$1(this, popup, id));
        popup.show(this$0.mListView);
    }
}
