/*
 * Hosts BTLinkFacebookView as its whole content and forwards every activity result to
 * FacebookManager, so the manager receives results of activities that return to this screen.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTLinkFacebookActivity extends BBBaseActionActivity {

    private BTLinkFacebookView facebookView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        facebookView = new BTLinkFacebookView(this);
        setContentView(facebookView);
    }

    @Override
    protected void onDestroy() {
        // Drops the view reference before the base class tears the activity down.
        facebookView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
