/*
 * Hosts the account verification flow. It is started for a result, with the account name and
 * provider in the intent, and shows a BTRegistrationVerifyFacebookView for a facebook account.
 * While resumed, it listens for auth success and failure from the chat manager, whose listeners
 * finish the activity or show an error. verifyWithFacebook shows progress and starts the Facebook
 * login. The login's result returns through onActivityResult to the Facebook manager and from
 * there to FacebookLoginCallback.
 */
package com.zalsabex.ui.view.boarding.verification;

import Auth.C2S.OAuthRawInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTAccountVerificationActivity extends BBBaseActionActivity {
	
	String accountName;
	BTRegistrationVerifyBaseView verifyView;
    
	private Listener authFailedListener = new AuthFailedListener(this);
	private Listener authSuccessListener = new AuthSuccessListener(this);

	/**
	 * verifyOnly is always put as true, and the request code is 1075.
	 */
	public static void launch(Activity activity, OAuthRawInfo rawInfo, boolean requestResult) {
	    Intent intent = new Intent();
		intent.setClass(activity, BTAccountVerificationActivity.class);
		intent.putExtra("verifyOnly", true);
		intent.putExtra("accountName", rawInfo.Account);
		intent.putExtra("accountType", rawInfo.Provider);
		activity.startActivityForResult(intent, 1075);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		boolean verifyOnly = getIntent().getBooleanExtra("verifyOnly", true);
		String accountType = getIntent().getStringExtra("accountType");
		accountName = getIntent().getStringExtra("accountName");
		// Only facebook gets a view; any other type leaves verifyView null, which the listeners
		// check before use. A missing accountType extra throws here.
		if (accountType.equals("facebook")) {
			verifyView = new BTRegistrationVerifyFacebookView(this, verifyOnly, accountName);
			setContentView(verifyView);
		}
	}
	
	@Override
    protected boolean _isValidRequest () {
        return true;
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are added in onResume and removed in onPause, so auth events are handled only
		// while the screen is in front.
		ChatManagerHolder.getInstance().getAuthFailedNotifier().addListener(authFailedListener);
		ChatManagerHolder.getInstance().getAuthSuccessNotifier().addListener(authSuccessListener);
	}

	@Override
    protected void onPause() {
        super.onPause();
        ChatManagerHolder.getInstance().getAuthFailedNotifier().removeListener(authFailedListener);
        ChatManagerHolder.getInstance().getAuthSuccessNotifier().removeListener(authSuccessListener);
    }

	public final void verifyWithFacebook() {
        showProgress(verifyView);
		FacebookManager.getInstance().logIn(BTAccountVerificationActivity.this, new FacebookLoginCallback(this));
	}
	
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("home_cancel", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}
