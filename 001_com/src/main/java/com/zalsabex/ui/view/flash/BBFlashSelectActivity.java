/*
 * Hosts the screen for choosing and reviewing flash frames, started for a result by the record
 * screen. The intent extras are handed to a BBFlashSelectView, and saving, restoring and back
 * presses are forwarded to that view.
 */
package com.zalsabex.ui.view.flash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBFlashSelectActivity extends BBBaseActionActivity {
    private BBFlashSelectView selectView;
    private Bundle intentExtras;

    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, BBFlashSelectActivity.class);
        intent.putExtras(bundle);
        // Request code 1111 matches the callback BBFlashRecordView registers, so the result is
        // routed back to it.
        activity.startActivityForResult(intent, 1111);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are captured before super.onCreate, so they are already set if the base class
        // builds the UI during that call.
        intentExtras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        // The view is created only once per activity instance; a restored saved-state bundle then
        // overwrites its image lists.
        if (selectView == null)
            selectView = new BBFlashSelectView(this, intentExtras);
        this.setContentView(this.selectView);
        Bundle savedStateBundle = this._getSavedStateBundleFromIntent();
        if (savedStateBundle != null)
            selectView.restoreState(savedStateBundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectView != null)
            selectView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (selectView != null)
            selectView.restoreState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        selectView = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses are handed to the view, which always asks for confirmation instead of
        // closing at once.
        selectView.onBackRequested();
    }

}
