/*
 * Handles the turn-off button of LookAroundTurnOffCell.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.TcpClient;

final class TurnOffClickListener implements View.OnClickListener
{
	final LookAroundTurnOffCell cell;

	TurnOffClickListener(LookAroundTurnOffCell cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View view)
	{
		// Only with a live connection does it set the invisible privacy flag, clear locations,
		// fire the invisible event with true and show a success toast. When offline, nothing
		// changes and a network error toast is shown.
		if(TcpClient.getInstance().isConnected())
		{
			PrivacySettings.getInstance()._setBoolean("invisible", true);
			
			AuthRequests.getInstance().clearLocations();
			
			ManagerHub.getInstance().getInvisibleEvent().fire(Boolean.valueOf(true));
			
			ToastManager.showToastRes(R.string.bt_lookaround_invisible_success);
		}
		else 
		{
			ToastManager.showToastRes(R.string.hud_error_network);
		}
	}
}
