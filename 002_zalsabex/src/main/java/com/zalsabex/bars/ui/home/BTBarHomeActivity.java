/*
 * Builds the bar home screen and starts two network requests once the UI is built. The first asks
 * for bar info for each bar id the local database lists as invalid. The second asks for
 * notifications, and its callback resets the static inRequest flag on GetNotificationRequest
 * whatever the reply holds.
 */
package com.zalsabex.bars.ui.home;

import android.os.Bundle;

import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetNotificationRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;

import java.util.List;

public class BTBarHomeActivity extends BTBarBaseActivity {
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBarHomeView view = new BTBarHomeView(this);
        setContentView(view);
        requestInvalidBars();
        
        GetNotificationRequest request = new GetNotificationRequest(new EventHandler(){
			@Override
			public void onEvent(BaseEvent event) {
				GetNotificationRequest.inRequest = false;
			}
        });
        request.start();
    }
	private void requestInvalidBars() {
		List<Integer> invalidBarIds = DatabaseManager.getInstance().getBarInfoDao().getInvalidBarIds();
		// Skips the request when the DAO returns null or no invalid ids.
		if (invalidBarIds == null||invalidBarIds.size() <= 0){
			return;
		}
        GetBarInfoRequest request = new GetBarInfoRequest(invalidBarIds, null);
        request.start();
	}
}
