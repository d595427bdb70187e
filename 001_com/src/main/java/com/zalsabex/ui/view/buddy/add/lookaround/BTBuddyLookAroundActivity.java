/*
 * Hosts the look-around screen. The UI build step makes a wrapper view the whole content. On
 * teardown the activity resets the shared look-around manager and then lets the wrapper release
 * its own resources.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.os.Bundle;

import com.veltenex.manager.LookAroundManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyLookAroundActivity extends BBBaseActionActivity {
    private BTLookAroundWrapperView lookAroundView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        lookAroundView = new BTLookAroundWrapperView(this);
        setContentView(lookAroundView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LookAroundManager.getInstance().reset();
        if (lookAroundView != null) {
            lookAroundView.onDestroy();
            lookAroundView = null;
        }
    }
}
