/*
 * Posted by ReportSuccessListener to remove the view's report success and dismiss listeners from
 * ChatManagerHolder's events. It reaches them through the owning listener's buzzView.
 */
package com.zalsabex.ui.view.buzz;

import com.veltenex.manager.chat.ChatManagerHolder;

final class UnsubscribeTask
    implements Runnable
{

    UnsubscribeTask(ReportSuccessListener reportsuccesslistener)
    {
    	owner = reportsuccesslistener; 

    }

    public final void run()
    {
    	ChatManagerHolder.getInstance().getReportSuccessEvent().unregister(owner.buzzView.reportSuccessListener);
    	ChatManagerHolder.getInstance().getReportDismissEvent().unregister(owner.buzzView.reportDismissListener);
    }
    
    final ReportSuccessListener owner;

}
