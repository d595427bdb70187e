package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.log.Logger;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts the options screen of a discussion. Extras: "discussionid" (long) and "sessionid", the
 * chat's event session id.
 */
public class BTDiscussionConfigActivity extends BBBaseActionActivity {

    /**
     * The extras keys written here are the same ones _onUIBuild reads back.
     */
    public static void start(Context context, long discussionId, String sessionId) {
        Intent i = new Intent();
        i.setClass(context, BTDiscussionConfigActivity.class);
        Bundle b = new Bundle();
        b.putLong("discussionid", discussionId);
        b.putString("sessionid", sessionId);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle b = this.getIntent().getExtras();
        if (b == null || !b.containsKey("discussionid")) {
            b = savedInstanceState;
        }
        if (b == null || !b.containsKey("discussionid")) {
            Logger.log("no discussion id found in bundle");
            finish();
            return;
        }
        setContentView(new BTDiscussionConfigView(this, b.getLong("discussionid"), b.getString("sessionid")));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            outState.putAll(b);
        }
        super.onSaveInstanceState(outState);
    }
}
