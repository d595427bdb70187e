/*
 * Video call activity for one user. start passes the user id as an int extra under extraUserId,
 * and onCreate reads it back with the same key and builds a BTCallingVideoView around it. Resuming
 * schedules a poll task, and pausing stops the ForegroundTracker.
 */
package com.zalsabex.ui.view.calling.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.loop.LoopHandler;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.z.ForegroundTracker;

public class BTCallingVideoActivity extends BBBaseActionActivity {

    private static String extraUserId = "userid";

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, BTCallingVideoActivity.class);
        intent.putExtra(extraUserId, userId);
        context.startActivity(intent);
    }

    private BTCallingVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int userid = this._getIntParamFromIntent(extraUserId);
        videoView = new BTCallingVideoView(this, userid);

        setContentView(videoView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so each return to the foreground schedules a new VideoPollTask
        // one second later.
        LoopHandler.getInstance().postDelayed(new VideoPollTask(this), 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ForegroundTracker.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // The view is torn down and released before the base activity finishes its own
        // destruction.
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();
    }
}
