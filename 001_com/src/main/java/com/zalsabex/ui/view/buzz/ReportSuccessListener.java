/*
 * On a report success, shows a toast, clears subscribed, cancels the timeout and hides progress.
 * Unregistering both report listeners is posted as an UnsubscribeTask, so it happens after this
 * fire call rather than while the event is running it.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

final class ReportSuccessListener
    implements Listener
{

    ReportSuccessListener(BTBuzzView btbuzzview)
    {
        buzzView = btbuzzview;
 
    }

    public final void fire(Object obj)
    {
		ToastManager.showToastRes(R.string.hud_report_success);
		LoopScheduler.getInstance().post(new UnsubscribeTask(this));
		buzzView.subscribed = false;
		LoopScheduler.getInstance().cancel(buzzView.progressTimeoutTask);
		buzzView.hideProgress();
    }

    final BTBuzzView buzzView;
  
}
