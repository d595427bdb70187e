/*
 * Activity base that carries the shared ImagePicker's state across activity recreation: it saves
 * that state into the outgoing bundle, restores it from the incoming one, and on resume delivers
 * any pending picker result when _isValidRequest allows it.
 */
package com.veltenex.ui.base;

import android.os.Bundle;

import com.veltenex.manager.core.ImagePicker;

public class BBBaseImageActionActivity extends BBBaseActionActivity {
	public static final int TYPE_BACKGROUND = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

	}
	
	@Override
    protected void onResume() {
        super.onResume();
            // deliver any pending image picker result once the activity is resumed
            if (_isValidRequest()) {
                // This runs only after super.onResume has completed.
                ImagePicker.getInstance().deliverPendingResult();
            }
    }

	@Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under bundle_state before super saves the view hierarchy; onRestoreInstanceState
        // reads the same key.
        outState.putBundle("bundle_state", 
                ImagePicker.getInstance().saveState());
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getBundle returns null when the key is absent, and that null is passed to restoreState
        // as is.
        Bundle bundle = savedInstanceState.getBundle("bundle_state");
        ImagePicker.getInstance().restoreState(bundle);
    }
}
