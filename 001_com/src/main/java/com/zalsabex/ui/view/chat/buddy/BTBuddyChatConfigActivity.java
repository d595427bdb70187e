/*
 * Hosts the chat-options screen for one buddy. launch packs a user id and a session id into intent
 * extras and starts the activity. _onUIBuild reads them back, falling back to the saved-state
 * bundle, and passes them to a new BTBuddyChatConfigView.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.log.Logger;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyChatConfigActivity extends BBBaseActionActivity {

    /**
     * Stays 0 unless one of the bundles supplies a user id, and the check in _onUIBuild treats 0
     * as no user.
     */
    private int userId = 0;
    private String sessionId;
    public static void launch(Context context, int userId, String sessionId) {
        Intent i = new Intent();
        i.setClass(context, BTBuddyChatConfigActivity.class);
        Bundle b = new Bundle();
        b.putInt("userid", userId);
        b.putString("sessionid", sessionId);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle b = this.getIntent().getExtras();
        // Intent extras take priority over saved state. The containsKey guards mean a bundle
        // without "userid" leaves userId at 0.
        if (b != null && b.containsKey("userid")) {
            userId = b.getInt("userid");
            sessionId = b.getString("sessionid");
        } else if (savedInstanceState != null && savedInstanceState.containsKey("userid")) {
            userId = savedInstanceState.getInt("userid");
            sessionId = savedInstanceState.getString("sessionid");
        }
        // A userId of 0 means neither bundle supplied one. finish() does not return from this
        // method, so it returns explicitly before the view below is created.
        if (userId == 0) {
            Logger.log("no user id found in bundle");
            finish();
            return;
        }
        BTBuddyChatConfigView configview = new BTBuddyChatConfigView(this, userId, sessionId);
        setContentView(configview);
    }
}
