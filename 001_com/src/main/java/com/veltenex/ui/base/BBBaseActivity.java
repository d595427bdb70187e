/*
 * Base activity whose UI is built only while AppStateManager reports an active session. A content
 * view that implements ViewLifecycle is held weakly and gets init, show, hide and destroy calls
 * from the matching activity callbacks. The activity also owns a lazily created loading dialog, a
 * spinning progress image placed in a FrameLayout, per-key NotificationCenter listeners that are
 * dropped on every pause, and request-code callbacks for onActivityResult. The options menu is
 * disabled, and permission results go to PermissionUtil together with a confirm-box callback.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.resource.AnimRes;
import com.zalsabex.resource.DrawableRes;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppStateManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.NotificationCenter;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.protocol.notification.NotificationTarget;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.LoadingDialogManager;
import com.veltenex.ui.control.OnCancelCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BBBaseActivity extends BTCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, NotificationTarget {

    private LoadingDialogManager mOpWindow;

    /**
     * Weak, so the activity does not keep a destroyed view alive; it is set only when
     * setContentView receives a ViewLifecycle.
     */
    private WeakReference<ViewLifecycle> m_contentView;

    private View m_opContentView;

    /**
     * One NotificationCenter per key. It is created in onCreate, emptied in onPause and set to
     * null after onDestroy, so registerNotification and fireNotification must run between onCreate
     * and onDestroy.
     */
    private HashMap<String, NotificationCenter> mNotificationMap;

    /**
     * Callbacks by request code, created on the first registration; entries stay until cleared and
     * are not removed when they run.
     */
    private SparseArray<ResultCallback> m_onActivityResultList;

    private ImageView loadingAnimationView;

    private Animation loadingAnimation;

    private MainThreadListener permissionSubscriber = new PermissionResultHandler(this);

    ConfirmBoxCallback permissionDialog = new PermissionConfirmListener(this);

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        Logger.d("onConfigurationChanged:%s", newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the base context is rebuilt with ResourceUtil's configuration, so this
            // activity's resources follow it; older versions get the base context unchanged.
            super.attachBaseContext(newBase.createConfigurationContext(ResourceUtil.getConfiguration()));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
	public void setContentView(View contentView) {
        // onViewInit runs before super.setContentView attaches the view; views that are not a
        // ViewLifecycle get no lifecycle calls.
        if(contentView instanceof ViewLifecycle) {
            ViewLifecycle view = (ViewLifecycle)contentView;
            m_contentView = new WeakReference<ViewLifecycle>(view);
            view.onViewInit();
        }
		super.setContentView(contentView);
	}

    protected Object _getParamFromIntent(String key){
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Object result = null;
        // Missing extras are passed to SignatureVerifier.failIfDebug, and the lookup returns null.
        if (extras == null) {
            SignatureVerifier.failIfDebug("intent bundle is null");
        }else {
            result = extras.get(key);
        }
        return result;
    }

    protected int _getIntParamFromIntent(String key){
        Object obj = _getParamFromIntent(key);
        if(obj == null){
            return 0;
        }
        // Parses the value's string form: an Integer 7 gives "7" and then 7, while a non-numeric
        // string throws NumberFormatException.
        return Integer.parseInt(obj.toString());
    }
    
    protected Bundle _getSavedStateBundleFromIntent() {
        return getSavedInstance();
    }

    @Override
    public boolean isSessionActive() {
        return _isValidRequest();
    }
    
    protected boolean _isValidRequest() {
        return AppStateManager.getInstance().isActive();
    }
    
    /**
     * View Build
     */
    protected void _onUIBuild(Bundle savedInstanceState) {
    }

    /**
     * Override this api if need to discard the window feature.
     */
    protected void requestWindowFeatures() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Created before the session check, so onPause can clear it even when no UI was built.
        mNotificationMap = new HashMap<String, NotificationCenter>();

		// With no active session nothing is built and no permission listener is registered;
		// activityVisible stays false until onResume.
		if(isSessionActive()) {

            activityVisible = true;

            requestWindowFeatures();

            // Without a saved-instance bundle, the one from _getSavedStateBundleFromIntent is used
            // for both building and restoring.
            if(savedInstanceState == null) {
                savedInstanceState = _getSavedStateBundleFromIntent();
            }
          
			_onUIBuild(savedInstanceState);

			// Restore runs only after _onUIBuild, so the views it restores into already exist.
			if(savedInstanceState != null) {
				restoreStateAfterUIBuild(savedInstanceState);
			}

            EventBus2.getNetworkBus().registerListener("PERMISSION_NOT_GRANTED", permissionSubscriber);
		}
	}

	protected void restoreStateAfterUIBuild(Bundle savedInstanceState) { }
	
	public void _restart(Bundle savedInstance) {
		LoopScheduler loop = LoopScheduler.getInstance();
		
		loop.post(new SplashLaunchTask(this, savedInstance));
	}

	@Override
	protected void onDestroy() {
        m_opContentView = null;
        if (m_onActivityResultList != null) {
            m_onActivityResultList.clear();
        }

		// The notification map is nulled only after super.onDestroy, so any later
		// registerNotification or fireNotification call would hit a null map.
		_onFreeBBNotification();

        EventBus2.getNetworkBus().unregisterListener("PERMISSION_NOT_GRANTED", permissionSubscriber);

        if (m_contentView != null) {
            ViewLifecycle view = m_contentView.get();
            if(view != null) {
                view.onDestroy();
            }
            m_contentView = null;
        }
		super.onDestroy();
        mNotificationMap = null;
	}
	
	/**
	 * Override this API if need to install notifcations listener.
	 */
	protected void _onInstallBBNotification() { }
	
	/**
	 * Override this API if need to free notifcations listener.
	 */
	protected void _onFreeBBNotification() { }

    protected void _startActivity(Class activity) {
        Intent intent = new Intent(this, activity);

        startActivity(intent);
    }
	
    @Override
    protected void onResume() {
        super.onResume();

        // Views get onShowView only while the session is active; the visibility flag is set either
        // way.
        if (m_contentView != null && _isValidRequest()) {
            ViewLifecycle view = m_contentView.get();
            if(view != null) {
                view.onShowView();
            }
        }
        activityVisible = true;
    }

    /**
     * True after onCreate with an active session or after onResume, and false after onPause.
     */
    private boolean activityVisible;
    public boolean isActivityVisible() {
        return activityVisible;
    }

    @Override
    protected void onPause() {
        if (m_contentView != null && _isValidRequest()) {
            ViewLifecycle view = m_contentView.get();
            if(view != null) {
                view.onHideView();
            }
        }

        super.onPause();
        activityVisible = false;
        // Every listener added through registerNotification is dropped on each pause, so listeners
        // have to be registered again after resume.
        mNotificationMap.clear();
    }
    
    @Override
    protected void onStop() {
        // The loading dialog never outlives a stopped activity; the next _displayOp creates a
        // fresh one.
        _hideOp();
        super.onStop();
    }

    public boolean _isOpDisplayed() {
        return mOpWindow != null && mOpWindow.isShowing();
    }

    public void _displayOp(String message, boolean cancelable) {
        // Created lazily and bound to this activity; _hideOp discards it, so each display after a
        // hide builds a new manager.
        if (mOpWindow == null) {
            mOpWindow = new LoadingDialogManager();
            mOpWindow.setContext(this);
        }
        mOpWindow.show(message, cancelable);
    }

    public void _displayOp(String message, OnCancelCallback callback) {
        if (mOpWindow == null) {
            mOpWindow = new LoadingDialogManager();
            mOpWindow.setContext(this);
        }
        mOpWindow.showWithCancel(message, callback);
    }

    public void _hideOp() {
        if (mOpWindow != null) {
            mOpWindow.dismiss();
            mOpWindow = null;
        }
    }

    public void showProgress(View parentView) {
        // Does nothing if a spinner already shows or parentView is not attached. parentView's
        // parent must be a FrameLayout, or the cast below throws.
        if (loadingAnimationView == null && parentView != null && parentView.getParent() != null) {
            loadingAnimationView = new ImageView(this);
            loadingAnimationView.setImageResource(DrawableRes.loading_icon_l);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.CENTER;
            loadingAnimationView.setLayoutParams(flp);
            // The animation is loaded once and reused, running 600 ms per cycle with
            // StepInterpolator timing.
            if(loadingAnimation == null){
                loadingAnimation = AnimationUtils.loadAnimation(this, AnimRes.progress_anim);
                loadingAnimation.setDuration(600);
                loadingAnimation.setInterpolator(new StepInterpolator(this));
            }
            if ((parentView != null) && (parentView.getParent() != null)) {
                ((FrameLayout) parentView.getParent()).addView(loadingAnimationView);
                loadingAnimationView.setAnimation(loadingAnimation);
                loadingAnimation.start();
            }
        }
    }

    public void hideProgress(View panentView) {
        if (loadingAnimationView != null) {
            loadingAnimation.cancel();
            loadingAnimationView.clearAnimation();
            // Removal goes through panentView's parent, so that must be the same FrameLayout that
            // was used in showProgress; the spinner reference is dropped either way.
            if (loadingAnimationView.getParent() != null) {
                ((FrameLayout) panentView.getParent()).removeView(loadingAnimationView);
            }
            loadingAnimationView = null;
        }
    }

    protected boolean isProgressShown(){
        return loadingAnimationView != null;
    }

    protected void clearActivityResultCallbacks(){
        if(null != m_onActivityResultList)
            m_onActivityResultList.clear();
    }

    /**
     * register activity result for onActivityResult callback
     * double registration will use the last saved one
     * @param requestCode
     */
    public boolean registerActivityForResultCallback(int requestCode, ResultCallback callback){
        if(m_onActivityResultList == null){
            m_onActivityResultList = new SparseArray<ResultCallback>();
        }

        m_onActivityResultList.put(requestCode, callback);
        // Always returns true, so the result carries no information.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("onActivityResult:requestCode=%d data:%s", requestCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if(m_onActivityResultList != null){
            // Callbacks stay registered after running, so each later result with the same request
            // code calls the same callback again.
            ResultCallback callback = m_onActivityResultList.get(requestCode);
            if(callback != null){
                callback.run(resultCode, data);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false here keeps the menu from being shown; these methods are final, so
        // subclasses cannot turn it back on.
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void openOptionsMenu() {
        // disable open the option menu
    }

    @Override
    public void closeOptionsMenu() {
        // the option menu is disabled
    }

    @Override
    public void registerNotification(String key, Listener operate) {
        // A null key is ignored. The first listener for a key creates its NotificationCenter, and
        // later ones are appended to it.
        if(key == null) {
            return;
        }
       
        NotificationCenter center = null;
        if (mNotificationMap.containsKey(key)) {
            center = mNotificationMap.get(key);
        } else {
            center = new NotificationCenter(key);
            mNotificationMap.put(key, center);
        }
        center.addListener(operate);
    }
    
    @Override
    public void fireNotification(String key, Object object) {
        // A key that nobody registered since the last pause is silently ignored.
        if (key != null && mNotificationMap.containsKey(key)) {
            NotificationCenter center = mNotificationMap.get(key);
            center.fire(object);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        // A Handler made here uses the current thread's Looper; AccountCheckTask runs 100 ms after
        // the user leaves the activity.
        new Handler().postDelayed(new AccountCheckTask(this), 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // All handling is delegated to PermissionUtil, with permissionDialog as its
        // ConfirmBoxCallback.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults,
                permissionDialog);
    }

    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    protected void onPermissionConfirmed() {

    }

    protected void onPermissionCancelled() {

    }
}
