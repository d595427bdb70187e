/*
 * Click handler for a user row that opens that user's profile, passing the cell's distance text, a
 * scaled distance and the hide-timestamp flag.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class OpenProfileListener implements View.OnClickListener
{
	final LookAroundUserCell cell;

	OpenProfileListener(LookAroundUserCell cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View view)
	{
		// Positive distances are scaled by 1000 and truncated, so 1.5 gives 1500; zero or negative
		// becomes -1.
		int distanceFromMyLocation = cell.geoInfo.getDistance() > 0 ? (int) (cell.geoInfo.getDistance() * 1000) : -1;
		BTUserInfoActivity.startProfileWithDistance(view.getContext(),
							cell.geoInfo.getUserId(), 
							2, 
							cell.distanceText, 
							distanceFromMyLocation,
							cell.hideTimestamp);
	}
}
