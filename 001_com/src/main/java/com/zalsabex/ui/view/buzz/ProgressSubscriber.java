/*
 * On each event, shows a non-cancelable "please wait" progress and schedules the view's timeout
 * task for 10000 ms. The report success and dismiss listeners are registered only while subscribed
 * is false. Repeated events before a success therefore do not register them twice.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.chat.ChatManagerHolder;

final class ProgressSubscriber
    implements Subscriber
{

    ProgressSubscriber(BTBuzzView btbuzzview)
    {
        buzzView = btbuzzview;
 
    }

    public final void onEvent(Event event)
    {
    	if (!buzzView.subscribed) {
    		ChatManagerHolder.getInstance().getReportSuccessEvent().register(buzzView.reportSuccessListener);
    		ChatManagerHolder.getInstance().getReportDismissEvent().register(buzzView.reportDismissListener);
    		buzzView.subscribed = true;
    	}
		buzzView.showProgress(ResourceUtil.getString(R.string.label_please_wait), false);
		LoopScheduler.getInstance().postDelayed(buzzView.progressTimeoutTask, 10000);
    }

 
    final BTBuzzView buzzView;

}
