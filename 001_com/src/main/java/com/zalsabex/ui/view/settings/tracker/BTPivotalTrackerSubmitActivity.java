/*
 * Activity that hosts the ticket submit view. It keeps the view so that onDestroy can call the
 * view's own onDestroy before the activity's and then clear the reference; the null check covers a
 * build that never ran.
 */
package com.zalsabex.ui.view.settings.tracker;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTPivotalTrackerSubmitActivity extends BBBaseActionActivity{
    
    BTPivotalTrackerSubmitView trackerView;
    
    @Override
    protected void _onUIBuild(Bundle argBundle)
    {
        super._onUIBuild(argBundle);
        trackerView = new BTPivotalTrackerSubmitView(this);
        setContentView(trackerView);
    }
    @Override
    protected void onDestroy() {
        if(trackerView != null){
            trackerView.onDestroy();
            trackerView = null;
        }
        super.onDestroy();
    }
}
