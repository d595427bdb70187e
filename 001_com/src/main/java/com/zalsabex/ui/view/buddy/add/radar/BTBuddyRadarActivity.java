package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Screen that shows the radar (BTBuddyRadarView).
 */
public class BTBuddyRadarActivity extends BBBaseActionActivity {
    private BTBuddyRadarView radarView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BTBuddyRadarActivity.class));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        radarView = new BTBuddyRadarView(this);
        setContentView(radarView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        radarView = null;
    }
}
