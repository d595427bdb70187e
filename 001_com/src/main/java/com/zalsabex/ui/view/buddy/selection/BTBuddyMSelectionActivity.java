package com.zalsabex.ui.view.buddy.selection;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Picks several buddies (ActivityNavigator.openBuddySelection opens it by its ActivityRouter tag
 * for request code 1041). Reads the extras "caption" (a string resource), "member_exclude_list"
 * (buddies not offered) and "member_include_list" (when given, the only ones offered); the
 * buddies picked come back in an OK result as the "member_list" extra.
 */
public class BTBuddyMSelectionActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        if (extras.getInt("caption", 0) != 0) {
            setTitle(extras.getInt("caption"));
        }
        setContentView(new BTBuddyMSelectionView(this, extras.getIntegerArrayList("member_exclude_list"),
                extras.getIntegerArrayList("member_include_list")));
    }
}
