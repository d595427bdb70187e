package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.Iterator;

class BTBarPostsView$MemberInfoChanged extends BTBarEventFreeSubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$MemberInfoChanged(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    /**
     * Reloads member data for every loaded post, then posts the rebind to LoopScheduler as a Runnable
     * instead of calling bindData here. A failed event changes nothing.
     */
    public void onNetworkEvent(CommandResult event) {
        if (event.isSuccess()) {
            Iterator iterator = this.postsView.mPostList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    LoopScheduler.getInstance().post(new BTBarPostsView$MemberInfoChanged$ListRebind(this));
                    return;
                }
                BTBarPostInfo postInfo = (BTBarPostInfo) iterator.next();
                postInfo.reloadMember();
            }
        }
    }
}
