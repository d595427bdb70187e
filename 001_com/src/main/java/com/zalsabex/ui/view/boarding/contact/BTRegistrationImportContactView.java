/*
 * Shows the contact-import screen: it sizes the panel to the screen and wires the OK and Later
 * buttons, and both buttons end in navigateToHome. navigateToHome resets account bindings when an
 * older app version is stored and records the current version. It then opens the home menu in a
 * new task and finishes this activity.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.BBRegistrationBaseView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.app.NetworkLevels;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.account.AccountBindingManager;

public class BTRegistrationImportContactView extends BBRegistrationBaseView {
	public BTRegistrationImportContactView(Context context) {
		super(context);
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_register_import_contacts;
	}
	
	@Override
	public void onViewInit() 
	{
		super.onViewInit();
		
		View panelView = findViewById(R.id.panel);
		ViewGroup.LayoutParams params = panelView.getLayoutParams();
		if (params != null) {
			float screenWidth = ResourceUtil.getScreenWidth();
			// The panel takes 90% of the screen width, truncated; a width of 1080 gives 972.
			params.width = (int)(screenWidth * 0.9);
		}
		
		ViewUtils.setClickListenerById(m_contentView, R.id.ok_btn, new OkClickListener(this));
		ViewUtils.setClickListenerById(m_contentView, R.id.later_btn, new LaterClickListener(this));
	}

	public final void navigateToHome() {
    	int version = UiPreferences.getInstance()._getInt("app_version", 0);
    	// Only a stored version from 1 to 201 triggers the reset; 0, the default when no value is
    	// stored, skips it.
    	if (version > 0 && version < 202) {
    		AccountBindingManager.getInstance().resetAccounts();
    	}
    	
    	// This call comes after the check, so the check sees the version stored earlier.
    	UiPreferences.getInstance().markVersionCurrent();
		
        final Activity activity = this.getActivity(); 
    	Intent intent = new Intent().setClass(activity, BTHomeMenuActivity.class);
        intent.putExtra("home_show_profile_pop", true); // flag to display the profile pop up
        
        // Only tablets clear the task; NEW_TASK is added on every device just before the start.
        if (DeviceUtil.isTablet()) {
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // Without location sharing, the home screen receives the fallback _nav value.
        if (!PrivacySettings.getInstance().canShareLocation()) {
            intent.putExtra("_nav", NetworkLevels.NAV_FALLBACK);
        }
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    	// This screen finishes only after the home activity has been started.
    	this.finishActivity();
    }
}
