/*
 * Hosts a BTBuzzView as its whole content, adds a home button that finishes the activity, and maps
 * the base activity's progress hooks onto that view. Back returns to the home menu when this
 * activity is the task's root. On destroy, the view is told that its visible tab is hidden.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzActivity extends BBBaseActionActivity{
	BTBuzzView buzzView;

	public static void launch(Context parent) {
		Intent intent = new Intent(parent, BTBuzzActivity.class);
		parent.startActivity(intent);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		
		buzzView = new BTBuzzView(this);
		// initActionBar runs after construction, so the buzz bar shows a home button only when
		// hosted here.
		buzzView.initActionBar();
		
		this.setContentView(buzzView);
	}

	@Override
	public void onBackPressed() {
		if(!this.isTaskRoot()){
			super.onBackPressed();
		}else{
			//open the home activity when this is the task root
			Intent intent = new Intent(this, BTHomeMenuActivity.class);
			startActivity(intent);
			this.finish();
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        if (buzzView != null) {
        	// Lets the selected tab's content run onTabHide and clears any progress that tab still
        	// showed.
        	buzzView.onTabHidden();
        }
    }
	
	@Override
	public void _displayOp(String msg, boolean cancelable) {
		// Progress is shown through a ShowProgressTask posted to the LoopScheduler; msg and
		// cancelable are not passed on.
		LoopScheduler.getInstance().post(new ShowProgressTask(this));
	}
	
	@Override
	public void _hideOp() {
		hideProgress(buzzView);
	}
	
	@Override
	public boolean _isOpDisplayed() {
		return super.isProgressShown();
	}
}
