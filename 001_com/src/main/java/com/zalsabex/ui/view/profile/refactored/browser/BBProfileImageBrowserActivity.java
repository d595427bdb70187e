package com.zalsabex.ui.view.profile.refactored.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows a user's profile images full screen, starting at the tapped one.
 */
public class BBProfileImageBrowserActivity extends BBBaseActionActivity {

    public static void start(Context context, long userId, int index) {
        Intent intent = new Intent(context, BBProfileImageBrowserActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    private BBProfileImageBrowserView browserView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        long userId = getIntent().getLongExtra("user_id", 0);
        int index = getIntent().getIntExtra("index", 0);
        browserView = new BBProfileImageBrowserView(this, userId, index);
        setContentView(browserView);
    }

    @Override
    protected void onDestroy() {
        browserView = null;
        super.onDestroy();
    }
}
