package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTBuddySelectionView. The picked buddy's user id comes back as the result under
 * RESULT_USER_ID.
 */
public class BTBuddySelectActivity extends BBBaseActionActivity {
    public static final int REQUEST_CODE = 1;
    public static final String RESULT_USER_ID = "selection_result";
    private static final String EXTRA_TITLE = "title";

    /**
     * Opens the buddy picker for a result under requestCode.
     */
    public static void start(Activity source, String title, int requestCode) {
        Intent intent = new Intent(source, BTBuddySelectActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        source.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuddySelectionView view = new BTBuddySelectionView(this);
        setContentView(view);
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            view.setCaption(getIntent().getStringExtra(EXTRA_TITLE));
        }
    }
}
