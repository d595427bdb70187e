/*
 * Entry screen that offers sign-up and login. The constructor creates the start-check task and may
 * switch the language to Bengali for users in Bangladesh who have not chosen a language. When
 * SignatureVerifier reports valid, onCreate starts a background storage scan whose continuation
 * runs on the UI thread. _onUIBuild inflates the layout, reads the proxy-auth mode and request
 * code, wires the buttons according to whether anyone has logged in before, adds a multi-tap
 * gesture on the logo, and requests a low-power location. In proxy-auth mode the registration
 * result is relayed back to the caller.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.zalbedor.AnalyticsTracker;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.settings.about.MultiTouchGestureDetector;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.Language;
import com.veltenex.manager.LanguageDefault;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.ShortcutManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.control.BaseConfirmBox;

import java.io.File;

public class BTBoardingActivity extends BBBaseActionActivity {

    /**
     * When true, login and sign-up are started for a result with requestCode, and onActivityResult
     * relays that outcome to this activity's caller.
     */
    boolean proxyAuth = false;
    /**
     * Defaults to 52213 when the intent lacks request_code. Saved instance state can override it.
     */
    int requestCode;
    ViewGroup rootView;
    /**
     * Upper tap bound, handed with minTapCount to the logo's MultiTouchGestureDetector.
     */
    private final int maxTapCount = 6;
    private final int minTapCount = 4;
    boolean anyUserLoggedInBefore;/* true user has been logged in before*/
    /**
     * When true, attemptOwnership does not allow a start. It shows an op display and reschedules
     * pendingCheck instead.
     */
    boolean pendingRestart = false;
    /**
     * Gate for removePirateApks. When it is false the scan does nothing at any depth.
     */
    boolean scanApkEnabled = true;
    DelayedTask pendingCheck;
    
    public BTBoardingActivity() {
        // The task is created once here so that attemptOwnership reschedules this same instance
        // each time.
        pendingCheck = new BoardingStartTask(this);
        // The analytics event is sent only when the bee_analytics_enabled config flag is true,
        // which is its default when unset.
        if (AppUpdateConfig.getInstance()._getBoolean("bee_analytics_enabled", true)) {
            AnalyticsTracker.trackEvent(AppContext.getApplication(), "installation_event_for_pre_installed_devices", false);
        }
        // This applies only when the user locale's country is BD and the user has not set a
        // language. If the default language (system or English) is not already Bengali, Bengali is
        // set and applied app-wide.
        if ("BD".equals(LocaleHelper.getUserLocale().getCountry()) && !LocaleHelper.isLanguageSetByUser()) {
            if (LocaleHelper.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH) != Language.LANG_SUPPORT_BENGALI)
            {
            	LocaleHelper.setLanguage(Language.LANG_SUPPORT_BENGALI);
            	AppContext.applyLocale();
            	
            }
            
        }
    }

    /**
     * Recursively deletes writable apk files whose package name contains "zalsabex". Unwritable
     * entries are skipped entirely, including whole directories. Nothing happens when
     * scanApkEnabled is false.
     */
    final void removePirateApks(File folder) {
        if (scanApkEnabled) {
            File[] children = folder.listFiles();
            PackageManager pm = getPackageManager();
            for (File child : children) {
                if (child.canWrite()) {
                    if (child.isDirectory()) {
                        removePirateApks(child);   
                    } else {
                        if (child.getName().endsWith("apk")) {
                            // Reads the archive's package info without installing it. A null
                            // result means the file could not be parsed as a package, so it is
                            // kept.
                            PackageInfo info = pm.getPackageArchiveInfo(child.getAbsolutePath(), PackageManager.GET_CONFIGURATIONS);
                            // This is a substring match, so any package name containing zalsabex
                            // anywhere counts.
                            if (info != null && info.packageName.contains("zalsabex")) {
                                child.delete();
                            }       
                        }
                    }
                }
            }
        }
    }
    
    final void showPiratePrompt() {
        // A single-button confirm box whose outcome goes to UninstallConfirmListener. rootView is
        // only assigned in _onUIBuild, so it must have run before the box is shown.
        BaseConfirmBox box = new BaseConfirmBox(getBaseContext(), ResourceUtil.getString(R.string.bt_pirate_prompt), R.string.bt_ok);
        box.setCallback(new UninstallConfirmListener(this));
        box.showAtCenter(rootView);        
    }

    void leftActionTapped(boolean isLogin) {
        // Proxy mode starts registration for a result with the stored requestCode. Otherwise login
        // or sign-up opens as a plain screen.
        if (proxyAuth) {
            if (isLogin) {
                BTRegistrationActivity.startLoginForResult(this, requestCode, true);
            } else {
                BTRegistrationActivity.startSignUpForResult(this, requestCode, true);
            }
        } else if (isLogin) {
            BTRegistrationActivity.startLogin(this);
        } else {
            BTRegistrationActivity.startSignUp(this);
        }
    }

    // returns true only when no restart is pending and the pirate prompt was not shown
    boolean attemptOwnership() {
        boolean canStart = false;
        if (!pendingRestart) {
            if (SignatureVerifier.isSignatureValid()) {
                showPiratePrompt();
            } else {
                canStart = true;
            }
        } else {
            // Shows an op display with empty text and then reruns pendingCheck after 5000 ms,
            // while canStart stays false.
            _displayOp("", false);
            LoopScheduler.getInstance().schedule(pendingCheck, 5000);
        }
        return canStart;
    }

    void onStartActivity() {
        // The cast selects the Bundle overload for the null argument.
        ShortcutManager.open((Bundle) null);
    }
    
    @Override
    protected boolean _isValidRequest() {
        return true;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SignatureVerifier.isSignatureValid()) {
            // The scan runs on a Bolts background thread, and BoardingCancelContinuation runs
            // afterwards on the UI thread. The null cancellation token means the chain cannot be
            // cancelled.
            Task.callInBackground(new StorageScanTask(this)).continueWith(new BoardingCancelContinuation(this), Task.UI_THREAD_EXECUTOR, null);        
        }
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        
        super._onUIBuild(savedInstanceState);        
        rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.bt_boarding_view, null);
        setContentView(rootView);
        
        proxyAuth = getIntent().getBooleanExtra("proxy_auth", false);
        requestCode = getIntent().getIntExtra("request_code", 52213);
        
        if (savedInstanceState != null) {
            // Saved state wins over the intent only when both keys are present. A bundle with just
            // one of them is ignored, and the intent values stay.
            if ( savedInstanceState.containsKey("proxy_auth") && savedInstanceState.containsKey("request_code")) {
                proxyAuth = savedInstanceState.getBoolean("proxy_auth");
                requestCode = savedInstanceState.getInt("request_code");
            }
        }
        
        Button registerButton = (Button) findViewById(R.id.startBtn);
        TextView loginButton = (TextView) findViewById(R.id.login_button);
        
        View.OnClickListener signup = new SignUpClickListener(this);
        View.OnClickListener login = new LoginClickListener(this);
        
        anyUserLoggedInBefore = AppUpdateConfig.getInstance()._getBoolean("any_user_logged_in_before", false);
        // Returning users get Login on the main button and an underlined Sign up link. New users
        // get the reverse. Only the labels and listeners swap, not the views.
        if(anyUserLoggedInBefore){
     
            registerButton.setText(ResourceUtil.getString(R.string.bt_login));
            SpannableString switchSparString = new SpannableString(ResourceUtil.getString(R.string.bt_sign_up));
            // The underline covers the whole text, from index 0 to its length.
            switchSparString.setSpan(new UnderlineSpan(), 0, switchSparString.length(), 0);
            loginButton.setText(switchSparString);
            registerButton.setOnClickListener(login);
            loginButton.setOnClickListener(signup);
        } else {
            
            registerButton.setText(ResourceUtil.getString(R.string.bt_sign_up));
            SpannableString switchSparString = new SpannableString(ResourceUtil.getString(R.string.bt_login));
            switchSparString.setSpan(new UnderlineSpan(), 0, switchSparString.length(), 0);
            loginButton.setText(switchSparString);
            registerButton.setOnClickListener(signup);
            loginButton.setOnClickListener(login);
        }
        
    
        View logo = findViewById(R.id.zalsabex_logo);
        MultiTouchGestureDetector gestureDetector = new MultiTouchGestureDetector(logo);
        // The detector gets tap bounds 4 and 6. QrCodeShortcutListener receives its gesture
        // events, and the detector itself becomes the logo's touch listener.
        gestureDetector.configureTapThresholds(minTapCount, maxTapCount);
        gestureDetector.addGestureListener(new QrCodeShortcutListener(this));
        logo.setOnTouchListener(gestureDetector);
        
        
        // Only dev-server builds show the font switch button and the language toggle.
        if (AppConfig.useDevServer) 
        {
        	ImageView fontSwitchButton = (ImageView)findViewById(R.id.switch_font_button);
        	fontSwitchButton.setVisibility(View.VISIBLE);
        	fontSwitchButton.setOnClickListener(new FontSwitchClickListener(this));
        	// The toggle offers English when the language is Burmese ("my") and Burmese when it is
        	// English. For any other language the button is left as the layout defines it.
        	if (LocaleHelper.getCurrentLocale().getLanguage().equals("my")) 
        	{ // burmese, switch to english
        		TextView switchLanguageBtn = (TextView)findViewById(R.id.switch_to_english);
        		switchLanguageBtn.setText(R.string.label_english);
        		switchLanguageBtn.setVisibility(View.VISIBLE);
        		switchLanguageBtn.setOnClickListener(new EnglishLanguageClickListener(this));
        	} else if (LocaleHelper.getCurrentLocale().getLanguage().equals("en")) 
        	{ // english, switch to burmese
        		TextView switchLanguageBtn = (TextView)findViewById(R.id.switch_to_english);
        		switchLanguageBtn.setText(R.string.label_myamar);
        		switchLanguageBtn.setVisibility(View.VISIBLE);
        		switchLanguageBtn.setOnClickListener(new BurmeseLanguageClickListener(this));
        	}
        }

        // Accuracy and power are configured before requestLocation, so the request is made with
        // these settings.
        LocationService.getInstance().setHighAccuracy(false);
        LocationService.getInstance().setLowPower(true);        
        try {
            LocationService.getInstance().requestLocation(new BoardingLocationListener(this));
        } catch (Exception e) {
            Logger.log(e);
        }
        // LocaleApplyRunnable runs through BackgroundExecutor rather than on the UI thread.
        BackgroundExecutor.getInstance().execute(new LocaleApplyRunnable(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Outside proxy mode every result is ignored. In proxy mode the result code and data are
        // relayed unchanged and the screen closes. The requestCode parameter shadows the field and
        // is not checked.
        if (proxyAuth) {
            setResult(resultCode, data);
            finish();
        }
    }
    
    @Override
    public void onBackPressed(){
        // Back only finishes this screen and starts nothing else.
        finish();
    }
}
