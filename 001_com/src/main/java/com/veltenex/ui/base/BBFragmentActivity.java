/*
 * Activity base that adds three services on top of the session check in BTCompatActivity: a lazily
 * built loading dialog, a table of result callbacks keyed by request code, and forwarding of
 * permission results to PermissionUtil. onCreate runs _onUIBuild only when the session is active,
 * since the parent has already finished the activity otherwise. The loading dialog is dismissed
 * and dropped in onStop. Options menus are switched off, and three of the menu callbacks are final
 * so subclasses cannot bring them back.
 */
package com.veltenex.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.LoadingDialogManager;
import com.veltenex.ui.control.OnCancelCallback;
import com.veltenex.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class BBFragmentActivity extends BTCompatActivity {
	private LoadingDialogManager mOpWindow;
	/**
	 * Created on the first registration. This class never removes entries, so each request code
	 * can be registered only once per activity instance.
	 */
	private Map<Integer, ResultCallback> m_onActivityResultList;
	ConfirmBoxCallback permissionDialog = new PermissionDialogListener(this);

	
	/**
	 * requestWindowFeature has to come before content is added, which is why this hook runs from
	 * onCreate.
	 */
	protected void _onUIBuild(Bundle savedInstanceState) {
		// disable the activity title view	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger
				.d("onCreate:create Activity:%s============>>", this);
		
		super.onCreate(savedInstanceState);
		
		// When the session is inactive, the parent onCreate has already started the entry activity
		// and called finish, so no UI is built.
		if (this.isSessionActive()) {
			this._onUIBuild(savedInstanceState);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Logger.d("onConfigurationChanged:%s", newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
	}
	
	protected void _onInstallBBNotification() {
		Logger.d("_onInstallBBNotification:%s", this);
	}

	protected void _onFreeBBNotification() {
		Logger.d("_onFreeBBNotification:%s", this);
	}

	@Override
	protected void onDestroy() {
		_onFreeBBNotification();
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Logger.e("onRestoreInstanceState:%s from:%s", savedInstanceState, this);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.e("onSaveInstanceState:%s from:%s", outState, this);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestart() {
		Logger.d("onRestart:%s", this);
		super.onRestart();
	}

	@Override
	public void onLowMemory() {
		Logger.d("onLowMemory:%s", this);
		super.onLowMemory();
	}

	@Override
	protected void onStart() {
		Logger.d("onStart:%s", this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.d("onStop:%s", this);

		// Dismissing here also drops mOpWindow, so the first _displayOp after a restart builds a
		// new manager.
		_hideOp();

		super.onStop();
	}
	
	protected void onPermissionCancelled() {
	}
	
	
	/*---------------------------- Dialog Methods ------------------------------*/
	
	protected boolean _isOpDisplayed(){
		// False when no dialog manager has been built yet.
		return mOpWindow == null ? false : mOpWindow.isShowing();
	}
	
	protected void _displayOp(String text, boolean cancelable) {
		// Both overloads share one lazily created manager, so a second call reuses it rather than
		// creating another.
		if (mOpWindow == null) {
			mOpWindow = new LoadingDialogManager();
			mOpWindow.setContext(this);
		}		
		mOpWindow.show(text, cancelable);
	}
	
	protected void _displayOp(String text, final OnCancelCallback cancelCallback) {
		if (mOpWindow == null) {
			mOpWindow = new LoadingDialogManager();
			mOpWindow.setContext(this);			
		}
		mOpWindow.showWithCancel(text, cancelCallback);
	}
	
	protected void _hideOp() {
		if (mOpWindow != null) {
			mOpWindow.dismiss();
			mOpWindow = null;
		}
	}
	
	// ------------------------Activity Result------------------------
	public boolean registerActivityForResultCallback(int requestCode, ResultCallback callback) {
		// Returns false and keeps the first callback when the code is taken; for example,
		// registering code 7 twice leaves the first callback in place.
		boolean ret = false;
		if (m_onActivityResultList == null) {
			m_onActivityResultList = new HashMap<Integer, ResultCallback>();
		}
		if (m_onActivityResultList.containsKey(requestCode)) {
			Logger.e("Already register the command:%d", requestCode);
		} else {
			m_onActivityResultList.put(requestCode, callback);
			ret = true;
		}
		return ret;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.d("onActivityResult:requestCode=%d data:%s",
				requestCode, data);
		// super runs first, so fragment dispatch and the skip-lock flag set in BTCompatActivity
		// happen before the callback.
		super.onActivityResult(requestCode, resultCode, data);
		
		if (m_onActivityResultList != null) {
			// handle it
			ResultCallback callback = m_onActivityResultList.get(requestCode);
			// The callback stays registered after it runs.
			if (callback != null) {
				callback.run(resultCode, data);
			}
		}
	}
	
	/*---------------------------- Option Menu Methods ------------------------------*/
	
    /**
     * Option menus are disabled
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true here while onPrepareOptionsMenu returns false means the menu is never
        // displayed.
        return true;
    }
    
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
    	return false;
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
    
    @Override
    public void openOptionsMenu() {
        // Do not use the menu
    }
    
    @Override
    public void closeOptionsMenu() {
        // Do not use the menu
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handled after super, with the PermissionDialogListener built on this activity when the
        // field was initialised.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionDialog);
    }

	
}
