package com.zalsabex.bars.ui.home.cells;

import android.content.Context;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.veltenex.notify.bus.result.CommandResult;

/**
 * Opens the joined bar's threads once a join succeeds. Failed events are ignored.
 */
public class BTBarItemHost$OnJoinBar extends BTBarEventUISubscriber
{
    private Context context;

    @Override
    public void onNetworkEvent(CommandResult event)
    {
        if (event.isSuccess())
        {
            // On success event.data must be the bar id as an Integer; a null value fails on
            // unboxing.
            int barId = (Integer) (event.data);
            BTBarThreadsActivity.navigateToThreadActivity(context, barId, true);
        }
    }

    public BTBarItemHost$OnJoinBar(Context ctx)
    {
        super(BTBarSubscriberCommon$OnEventType.FIRE_FOR_ALL_REQUEST_ID);
        context = ctx;
    }
}
