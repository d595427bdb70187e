/*
 * On a report dismiss, hides progress and cancels the pending timeout. It leaves the listeners
 * registered and subscribed set, so the next ProgressSubscriber event does not register them
 * again.
 */
package com.zalsabex.ui.view.buzz;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.Listener;

final class ReportDismissListener
    implements Listener
{

    ReportDismissListener(BTBuzzView btbuzzview)
    {
        buzzView = btbuzzview;
 
    }

    public final void fire(Object obj)
    {
    	buzzView.hideProgress();
    	LoopScheduler.getInstance().cancel(buzzView.progressTimeoutTask);
    }

    final BTBuzzView buzzView;
	
}
