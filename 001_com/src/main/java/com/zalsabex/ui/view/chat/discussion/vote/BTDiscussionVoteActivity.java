package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.log.Logger;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts the vote screen of a discussion: a new vote is composed when no vote id is given (or 0),
 * otherwise the vote is shown, to cast or with its result. Extras: "discussionid" (long) and
 * "voteid" (int).
 */
public class BTDiscussionVoteActivity extends BBBaseActionActivity {

    /** Composes a new vote in the discussion. */
    public static void start(Context context, long discussionId) {
        start(context, discussionId, 0);
    }

    /** Shows the vote of the discussion. */
    public static void start(Context context, long discussionId, int voteId) {
        Intent i = new Intent();
        i.setClass(context, BTDiscussionVoteActivity.class);
        Bundle b = new Bundle();
        b.putLong("discussionid", discussionId);
        b.putInt("voteid", voteId);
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
        setContentView(new BTDiscussionVoteView(this, b.getLong("discussionid"), b.getInt("voteid", 0)));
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
