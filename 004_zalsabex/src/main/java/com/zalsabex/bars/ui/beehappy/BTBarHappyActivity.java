/*
 * Screen that runs the base activity's UI setup and then makes a newly built happy list view its
 * whole content.
 */
package com.zalsabex.bars.ui.beehappy;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Container activity to load BTBarHappyListView 
 *
 */
public class BTBarHappyActivity extends BTBarBaseActivity{
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState)
	{
		super._onUIBuild(savedInstanceState);
		
		BTBarHappyListView view = new BTBarHappyListView(this);
		setContentView(view);
	}
}
