/*
 * Hosts the welcome view full screen, hiding the status bar. navigate starts this activity from a
 * given context.
 */
package com.zalsabex.bars.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.veltenex.device.SdkVersion;
import com.veltenex.ui.base.BBBaseActivity;

public class BTBarWelcomeActivity extends BBBaseActivity {

    public static void navigate(final Context context) {
        Intent intent = new Intent(context, BTBarWelcomeActivity.class);
        context.startActivity(intent);
    }

    private BTBarWelcomeView view;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        view = new BTBarWelcomeView(this);
        setContentView(view);

        // Where system UI visibility is unsupported, the window's FULLSCREEN flag is used.
        // Otherwise the decor view hides the status bar, and the content view is laid out as if
        // full screen.
        if (!SdkVersion.supportsSystemUiVisibility()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            final int FULLSCREEN_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            view.setSystemUiVisibility(FULLSCREEN_FLAG);
        }
    }
}
