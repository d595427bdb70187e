package com.zalsabex.buzz.ui.notification;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Lists the buzz notifications (likes and comments on the user's posts) in a
 * BBBuzzNotificationView.
 */
public class BBBuzzNotificationActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BBBuzzNotificationView(this));
    }
}
