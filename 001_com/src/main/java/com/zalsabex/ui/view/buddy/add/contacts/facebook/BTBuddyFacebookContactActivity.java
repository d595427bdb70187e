package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.facebook.CallbackManager;

/**
 * Hosts FacebookInviteView (Facebook friends to add or invite). The view creates callbackManager
 * for its login button; activity results are passed on to it.
 */
public class BTBuddyFacebookContactActivity extends BBBaseActionActivity {
    CallbackManager callbackManager;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new FacebookInviteView(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
