package com.zalsabex.ui.view.calling.voice;

import android.content.Intent;
import android.view.View;

import com.veltenex.manager.core.ActivityRouter;

final class VideoClickListener implements View.OnClickListener {
    final BTCallingVoiceView view;

    VideoClickListener(final BTCallingVoiceView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        // Opens the video call screen with the same user; "userid" is the key
        // BTCallingVideoActivity reads.
        Intent intent = new Intent();
        intent.putExtra("userid", view.userId);
        ActivityRouter.getInstance().startActivityByName("BTCallingVideoActivity", intent, view.getContext());
    }
}
