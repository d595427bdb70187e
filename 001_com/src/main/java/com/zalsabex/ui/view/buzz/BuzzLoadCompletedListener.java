/*
 * Handles the friend load-completed bus event. It marks the friend tab's first load as done and
 * hides progress if that tab is showing. It also hides progress once both tabs have loaded and
 * progress is still displayed.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.buzz.ui.BuzzConfigHelper;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;

final class BuzzLoadCompletedListener extends MainThreadListener
{
	
    BuzzLoadCompletedListener(BTBuzzView btbuzzview)
    {
        super();
        buzzView = btbuzzview;

    }

    public final void onEvent(BusEvent busevent)
    {
    	buzzView.showFriendProgress = false;
		if (buzzView.tabView.getSelectedIndex() == BuzzConfigHelper.getInstance().getFriendBuzzTabIndex()) {
			buzzView.hideProgress();
		}
		
    	// Covers progress still up while the nearby tab is selected, once the nearby load has also
    	// finished.
    	if (!buzzView.showFriendProgress
    			&& !buzzView.showNearbyProgress
    			&& ((BBBaseActivity)buzzView.activity)._isOpDisplayed()) {
    		 buzzView.hideProgress();
    	}
    }

    final BTBuzzView buzzView;

}
