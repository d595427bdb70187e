/*
 * Launches and hosts the flash speed screen. start forwards the caller's bundle and expects a
 * result under request code 1111. onCreate reads the intent extras before calling super.onCreate,
 * and the UI build step passes them to a new BBFlashAdjustView. The view's selected images and
 * album flag travel through saved-state bundles in both directions.
 */
package com.zalsabex.ui.view.flash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBFlashAdjustActivity extends BBBaseActionActivity{
	public static void start(Activity parent, Bundle extra){		
		Intent newIntent = new Intent(parent, BBFlashAdjustActivity.class);
		// The view constructor calls methods on these extras directly, so extra must not be null.
		newIntent.putExtras(extra);
		parent.startActivityForResult(newIntent, 1111);
	}
        
        private BBFlashAdjustView flashView;
        private Bundle intentExtras;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
            Intent resumeIntent = getIntent();
            intentExtras = resumeIntent.getExtras();
            super.onCreate(savedInstanceState);        
	}

        @Override
        protected void _onUIBuild(Bundle savedInstanceState) {
            super._onUIBuild(savedInstanceState);
            // An existing view is reused when the UI is built again. restoreState then overwrites
            // its images and album flag from the saved bundle, if one exists.
            if (flashView == null)
            {
                flashView = new BBFlashAdjustView(this, intentExtras);
            }
            setContentView(flashView);
            
            final Bundle bundle = _getSavedStateBundleFromIntent();
            if (bundle != null)
            {
               flashView.restoreState(bundle);
            }
        }
        
        @Override
        protected void onSaveInstanceState(final Bundle outState)
        {
            super.onSaveInstanceState(outState);
            if (flashView != null)
            {
                flashView.saveState(outState);
            }
        }
        
        @Override
        protected void onRestoreInstanceState(final Bundle savedInstanceState)
        {
            super.onRestoreInstanceState(savedInstanceState);
            if (flashView != null)
            {
                flashView.restoreState(savedInstanceState);
            }
        }

    @Override
    protected void onDestroy()
    {
        // Only the reference is released here before the base class finishes destruction.
        this.flashView = null;
        super.onDestroy();
    }
}
