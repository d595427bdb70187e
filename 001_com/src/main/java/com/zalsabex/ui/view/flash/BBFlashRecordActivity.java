/*
 * Hosts BBFlashRecordView for capturing flash images, started for a result with request code 1111.
 * onCreate registers a camera result callback with the shared ImagePicker, keeps the screen on and
 * fixes the orientation. Saving state stores the camera URI under "__img_uri" and has the view
 * class save its own state. Clicks and back presses go to the view, and onDestroy removes the
 * callback from ImagePicker.
 */
package com.zalsabex.ui.view.flash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.veltenex.manager.core.ImagePicker;
import com.veltenex.ui.base.BBBaseImageActionActivity;
import com.veltenex.ui.base.ResultCallback;

public class BBFlashRecordActivity extends BBBaseImageActionActivity implements View.OnClickListener {
	public static void start(Activity parent){		
		Intent newIntent = new Intent(parent, BBFlashRecordActivity.class);
		parent.startActivityForResult(newIntent, 1111);
        }
        
    private ResultCallback cameraListener = new RecordCameraListener(this);
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ImagePicker.getInstance().init(this, cameraListener);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // NOSENSOR ignores the orientation sensor, so turning the device does not rotate the
            // screen during capture.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    BBFlashRecordView recordView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        if (this.recordView == null)
        {
            recordView = new BBFlashRecordView(this);
        }
        setContentView(recordView);

        final Bundle bundle = _getSavedStateBundleFromIntent();
        if (bundle != null)
        {
            // restoreRecordState and saveRecordState are static and take no bundle, so that state
            // is held by the view class rather than in the Bundle.
            BBFlashRecordView.restoreRecordState();
        }
    }

        @Override
        protected void onSaveInstanceState(final Bundle outState)
        {
            super.onSaveInstanceState(outState);
            if (ImagePicker.getInstance().getCameraUri() != null)
            {
                    outState.putString("__img_uri", ImagePicker.getInstance().getCameraUri().toString());
            }

            if (recordView != null)
            {
                BBFlashRecordView.saveRecordState();
            }
        }

	@Override
	public void onClick(View view) {
		recordView.onClick(view);
	}
	
    @Override
    protected void onDestroy()
    {
        recordView = null;
        // Removes the callback registered with the shared ImagePicker in onCreate before the
        // reference is dropped.
        ImagePicker.getInstance().clearCallback(cameraListener);
        cameraListener = null;
        super.onDestroy();
    }
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back does not finish the activity here; the view
		// handles it.
		recordView.onBackRequested();
	}
}
