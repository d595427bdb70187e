/*
 * Hosts the contact-import step of boarding. start launches it as a fresh task with a boolean
 * purpose extra. _onUIBuild creates the view once, installs notifications and picks the title from
 * that extra. Back presses only show a warning, so the screen is left through its own buttons.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;

public class BTRegistrationImportContactActivity extends BBBaseActivity {

	BTRegistrationImportContactView contactView;
	
    public static void start(Activity activity, boolean forBTLogin) {
	    Intent intent = new Intent(activity, BTRegistrationImportContactActivity.class);
	    intent.putExtra("_purpose", forBTLogin);
	    // CLEAR_TASK together with NEW_TASK clears the existing task, so the caller's activities
	    // are gone once this screen starts.
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    activity.startActivity(intent);
	}
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
    	super._onUIBuild(savedInstanceState);
    	
    	_onInstallBBNotification();
    	if (contactView == null) {
    		contactView = new BTRegistrationImportContactView(this);
    	}
    	Intent intent = this.getIntent();
    	// A missing extra reads as false and selects the boarding-step title.
    	boolean purpose = intent.getBooleanExtra("_purpose", false);
    	
        setContentView(contactView);
    	
    	if (purpose) {
    		contactView.setTitle(R.string.bt_login);
    	} else {
    		contactView.setTitle(R.string.bt_boarding_step_4_4);
    	}
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		contactView = null;
	}

	@Override
	public void onBackPressed() {
		ToastManager.showToast(ResourceUtil.getString(R.string.bt_boarding_contact_warning));
	}
}
