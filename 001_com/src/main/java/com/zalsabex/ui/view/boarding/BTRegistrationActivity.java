/*
 * Runs a three-step phone sign-up or login flow inside one activity. Each step is its own view,
 * built by showFirstStep, showSecondStep or showThirdStep, which hide the current step, set
 * currentState to 1, 2 or 3 and swap the content view. The static start methods put a login mode
 * into the intent (1 for login, 2 for sign-up), plus an optional proxy flag; _onUIBuild reads
 * these into the static loginMode and the instance fields, then restores the saved step. Event
 * listeners are attached in _onInstallBBNotification and onResume and detached in
 * _onFreeBBNotification and onPause. finishRegistration picks the next screen and ends the
 * activity, while with proxyAuth set a matching activity result or a confirmed back press returns
 * RESULT_OK instead.
 */
package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.login.FakeLoginManager;
import com.zalsabex.features.PopupHintManager;
import com.zalsabex.facebook.FacebookManager;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.device.SdkVersion;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopExecutors;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.events.FriendEventManager;
import com.veltenex.manager.events.LoginEventManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.chatcodec.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import bolts.Task;

public class BTRegistrationActivity extends BBBaseActivity {

    /**
     * One view per step; each show method destroys any earlier instance before building a new one,
     * and onDestroy releases all three.
     */
    BTRegistrationFirstStepView firstStepView;
    BTRegistrationSecondStepView secondStepView;
    /**
     * Time the second step was last shown; onPause uses it as the lower bound when looking for a
     * received SMS code.
     */
    private long secondStepShownAt;
    BTRegistrationThirdStepView thirdStepView;
    /**
     * Step on screen: 0 until a step is shown, then 1, 2 or 3. It is saved with the instance state
     * and drives hideCurrentStep, resetProfileHint and the early returns in the show methods.
     */
    int currentState;

    /**
     * When true, finishRegistration opens the password screen with force_set_password instead of
     * contacts or home; the value survives recreation through the saved state.
     */
    boolean forcePwdReset = false;

    /**
     * Static so getLoginMode can read it without an instance; each _onUIBuild overwrites it from
     * the intent.
     */
    static int loginMode;

    /**
     * Only an activity result with this code ends the activity with RESULT_OK in onActivityResult;
     * it comes from the _request_code extra or the saved state.
     */
    private int requestCode;
    boolean proxyAuth = false;

    /**
     * Built once per activity. The online listener is attached only while resumed; the others live
     * from notification install to notification free.
     */
    private com.veltenex.notify.Listener onlineListener = new AuthFailedListener(this);
    private com.veltenex.notify.Listener loginEventListener = new ErrorInfoListener(this);
    private com.veltenex.notify.Listener connectionListener = new UnboundAccountListener(this);
    private com.veltenex.notify.Listener profileListener = new LoginRetryListener(this);
    private com.veltenex.notify.Listener contactListener = new OAuthInfoListener(this);
    private com.veltenex.notify.Listener friendListener = new LoginRequestListener(this);

    /**
     * Filled in through setPasswordValue by the first step.
     */
    String password = "";

    /**
     * Registered for authed_event only between onResume and onPause.
     */
    com.veltenex.notify.bus.MainThreadListener authedListener = new LoginSuccessListener(this);
    /**
     * User id shown on step 3; saved as current_user and handed back to showThirdStep when the
     * state is restored.
     */
    private int currentUserId = 0;

    /**
     * Listens for on_need_finish_reg on the network bus between notification install and free.
     */
    private com.veltenex.notify.bus.MainThreadListener finishRegListener = new NeedFinishRegListener(this);

    /**
     * Turns on Facebook sync only when the login manager reports the facebook login type; any
     * other type leaves sync unchanged.
     */
    void markFacebookLogin() {
        if ("facebook".equals(com.veltenex.net.LoginManager2.getInstance().getLoginType())) {
            FacebookManager.getInstance().enableSync(true);
        }
    }

    /**
     * Only on step 3 writes -1 under the home profile hint key; on other steps nothing is stored.
     */
    void resetProfileHint() {
        if (currentState == 3) {
            PopupHintManager.getInstance()._setInt("home_view_profile_hint_last_show", -1);
        }
    }

    /**
     * Chooses one of three next screens: the forced password screen, contact import when contact
     * sharing is not allowed, or home. For home, a stored app_version below 202 first runs
     * ClearCacheCallable on the background executor and continues on the UI thread with
     * NavigateToHomeContinuation; otherwise home opens at once. After any branch the progress
     * display is hidden, any_user_logged_in_before is set and this activity finishes.
     */
    void finishRegistration() {
        if (forcePwdReset) {
            Intent intent = new Intent(this, BTLinkPasswordActivity.class);
            // CLEAR_TASK together with NEW_TASK drops the back stack, so leaving the next screen
            // does not return here; CLEAR_TASK is added only where the SDK check allows it.
            if (SdkVersion.supportsClearTask()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("force_set_password", true);
            intent.putExtra("trust_device_tip",
                    com.veltenex.app.AppConfig.enableTrustDevice && com.veltenex.app.AppConfig.showTrustDeviceTip);
            startActivity(intent);
        } else if (!PrivacySettings.getInstance().canShareContact()) {
            _hideOp();
            // The second argument is true only in login mode.
            BTRegistrationImportContactActivity.start(this, loginMode == 1);
        } else {
            _hideOp();
            if (UiPreferences.getInstance()._getInt("app_version", 0) < 202) {
                Task.call(new ClearCacheCallable(this), LoopExecutors.BACKGROUND)
                        .continueWith(new NavigateToHomeContinuation(this), Task.UI_THREAD_EXECUTOR, null);
            } else {
                Intent intent = new Intent(this, BTHomeMenuActivity.class);
                if (SdkVersion.supportsClearTask()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        _hideOp();
        AppUpdateConfig.getInstance()._setBoolean("any_user_logged_in_before", true);
        finish();
    }

    /**
     * Sign-up starters put login mode 2. Without proxyAuth the activity is started with no result,
     * so the request code goes unused.
     */
    public static void startSignUp(Activity activity) {
        startSignUpForResult(activity, 0, false);
    }
    public static void startSignUpForResult(Activity activity, int requestCode, boolean proxyAuth) {
        Intent i = new Intent(activity, BTRegistrationActivity.class);
        i.putExtra("_login_mode", 2);
        if (proxyAuth) {
            i.putExtra("_proxy_auth", true);
            activity.startActivityForResult(i, requestCode);
        } else {
            activity.startActivity(i);
        }

    }
    /**
     * Login starters put login mode 1 and otherwise follow the sign-up starters.
     */
    public static void startLogin(Activity activity) {
        startLoginForResult(activity, 0, false);
    }
    public static void startLoginForResult(Activity activity, int requestCode, boolean proxyAuth) {
        Intent i = new Intent(activity, BTRegistrationActivity.class);
        i.putExtra("_login_mode", 1);
        if (proxyAuth) {
            i.putExtra("_proxy_auth", true);
            activity.startActivityForResult(i, requestCode);
        } else {
            activity.startActivity(i);
        }

    }
    public static int getLoginMode() {
        return loginMode;
    }

    /**
     * Resets login state before any step is built: logs out of Facebook, clears a pending login,
     * enables reconnect, turns off fake login and deactivates the app state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FacebookManager.getInstance().logout();

        com.veltenex.net.LoginManager2.getInstance().clearLoginPending(false);
        com.veltenex.net.LoginManager2.getInstance().enableReconnect(true);
        FakeLoginManager.getInstance().setFakeLoginEnabled(false);
        AppStateManager.getInstance().deactivate();
    }

    protected void _onUIBuild(final Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        final Intent it = getIntent();
        // Missing extras fall back to sign-up mode and no proxy.
        loginMode = it.getIntExtra("_login_mode", 2);
        proxyAuth = it.getBooleanExtra("_proxy_auth", false);
        requestCode = it.getIntExtra("_request_code", 21122);

        // Results from the area code chooser, which the first step starts with REQUEST_CODE, go to
        // AreaCodeResultListener; results for code 1075 go to ActivityResultListener.
        registerActivityForResultCallback(BTRegistrationAreaCodeActivity.REQUEST_CODE,
                new AreaCodeResultListener(this));
        registerActivityForResultCallback(1075,
                new ActivityResultListener(this));

        _onInstallBBNotification();

        // Saved values replace the intent values only when both keys are present; a bundle with
        // just one of them keeps what the intent gave.
        if (savedInstanceState != null && savedInstanceState.containsKey("_proxy_auth") && savedInstanceState.containsKey("_request_code")) {
            proxyAuth = savedInstanceState.getBoolean("_proxy_auth");
            requestCode = savedInstanceState.getInt("_request_code");
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("_force_pwd_reset")) {
            forcePwdReset = savedInstanceState.getBoolean("_force_pwd_reset");
        }

        // Step 2 restores the current account before the view is shown. Step 3 needs current_user
        // and falls back to step 1 without it. Any other saved state, or none, shows step 1.
        if (savedInstanceState != null && savedInstanceState.containsKey("current_state"))
        {
            switch (savedInstanceState.getInt("current_state"))
            {
                case 1:
                    showFirstStep(false);
                    break;
                case 2:
                {
                    String phoneNumber = savedInstanceState.getString("current_number");
                    com.zalsabex.auth.AuthSender.setCurrentAccount(phoneNumber);
                    showSecondStep();
                    break;
                }
                case 3:
                    if (savedInstanceState.containsKey("current_user")) {
                        Logger.d("restore registration process step 3 %d", savedInstanceState.getInt("current_user"));

                        currentUserId = savedInstanceState.getInt("current_user");

                        showThirdStep(currentUserId);
                        String phoneNumber = savedInstanceState.getString("current_number");
                        com.zalsabex.auth.AuthSender.setCurrentAccount(phoneNumber);
                        Logger.d("restore registration process step 3 - establish connection %s", phoneNumber);

                        // Rebuilds account info from the saved number with a null password, then
                        // saves it by provider on the dev server and from the info otherwise.
                        BBMyInfo info = new BBMyInfo();
                        info.setAccount(phoneNumber);
                        info.setPassword(null);
                        if (com.veltenex.app.AppConfig.useDevServer) {
                            com.zalsabex.auth.AuthSender.saveAccountByProvider(info);
                        } else {
                            com.zalsabex.auth.AuthSender.saveAccountFromInfo(info);
                        }

                    } else {
                        showFirstStep(false);
                    }
                    break;
                default:
                    showFirstStep(false);
                    break;
            }
        }
        else
        {
            showFirstStep(false);
        }
    }

    /**
     * The step, proxy flag, request code and reset flag are always saved. The user id, current
     * account and login cache are saved only on steps 2 and 3, which are the steps whose restore
     * in _onUIBuild reads them.
     */
    @Override
    protected void onSaveInstanceState(Bundle saveState) {
        super.onSaveInstanceState(saveState);

        saveState.putInt("current_state", currentState);
        saveState.putBoolean("_proxy_auth", proxyAuth);
        saveState.putInt("_request_code", requestCode);
        saveState.putBoolean("_force_pwd_reset", forcePwdReset);

        if (currentState == 2 || currentState == 3)
        {
            saveState.putInt("current_user", currentUserId);
            saveState.putString("current_number", com.zalsabex.auth.AuthSender.getCurrentAccount());

            LocalPrefs.saveLoginCache(saveState);
        }
    }

    /**
     * Every result goes to Facebook first. A result for this.requestCode ends the activity with
     * RESULT_OK; any other result is only logged. The parameter shadows the field, hence
     * this.requestCode.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            finishWithResult();
        } else {
            Logger.d("BTRegistrationActivity onActivityResult %d %d %s", requestCode, resultCode, data);
        }
    }


    /**
     * Each step view is destroyed and cleared before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (firstStepView != null) {
            firstStepView.onDestroy();
            firstStepView = null;
        }
        if (secondStepView != null) {
            secondStepView.onDestroy();
            secondStepView = null;
        }
        if (thirdStepView != null) {
            thirdStepView.onDestroy();
            thirdStepView = null;
        }

        super.onDestroy();
    }

    /**
     * Builds a JSON string of OS level, device, brand, screen density, core count and
     * width*height, for example resolution "1080*1920". A JSONException is logged, and the keys
     * put before it are still returned.
     */
    static String buildDeviceInfoJson() {
        JSONObject json = new JSONObject();
        try {
            // os version int
            json.put("os_version", android.os.Build.VERSION.SDK_INT);
            // device name
            json.put("device", Build.DEVICE);
            json.put("brand", Build.BRAND);
            // screen dpi
            DensityUtil.init();
            json.put("screen_density", DensityUtil.getDensity());
            // cpu core count
            json.put("cpu_core", Runtime.getRuntime().availableProcessors());
            // resolution
            json.put("resolution", String.valueOf(ResourceUtil.getScreenWidth()) + "*"
               + String.valueOf(com.veltenex.log.ResourceUtil.getScreenHeight()));
        } catch (JSONException e) {
            Logger.exception(e);
        }
        return json.toString();
    }

    final void finishWithResult() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Called by the first step just before it sends a password login.
     */
    protected final void setPasswordValue(String password) {
        this.password = password;
    }

    /**
     * Pairs with _onFreeBBNotification, which removes these listeners and also the online listener
     * that onResume adds.
     */
    @Override
    protected void _onInstallBBNotification() {
        super._onInstallBBNotification();

        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener(
                "on_need_finish_reg", finishRegListener);

        LoginEventManager.getInstance().getLoginEvent().addListener(loginEventListener);
        LoginEventManager.getInstance().getProfileEvent().addListener(profileListener);
        LoginEventManager.getInstance().getConnectionEvent().addListener(connectionListener);
        LoginEventManager.getInstance().getContactEvent().addListener(contactListener);
        FriendEventManager.getInstance().getFriendEvent().addListener(friendListener);
    }

    @Override
    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();

        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener(
                "on_need_finish_reg", finishRegListener);

        LoginEventManager.getInstance().getLoginEvent().removeListener(loginEventListener);
        LoginEventManager.getInstance().getOnlineEvent().removeListener(onlineListener);
        LoginEventManager.getInstance().getProfileEvent().removeListener(profileListener);
        LoginEventManager.getInstance().getConnectionEvent().removeListener(connectionListener);
        LoginEventManager.getInstance().getContactEvent().removeListener(contactListener);
        FriendEventManager.getInstance().getFriendEvent().removeListener(friendListener);
    }

    /**
     * The online and authed listeners exist only while the activity is resumed; onPause removes
     * both.
     */
    protected void onResume() {
        super.onResume();
        LoginEventManager.getInstance().getOnlineEvent().addListener(onlineListener);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().registerListener(
                "authed_event", authedListener);

    }
    protected void onPause() {
        super.onPause();

        // Before pausing, hands the second step any SMS code found since secondStepShownAt through
        // setBundleSMS.
        if (secondStepView != null) {
            secondStepView.setBundleSMS(secondStepView.findSmsCodeSince(secondStepShownAt));
        }

        LoginEventManager.getInstance().getOnlineEvent().removeListener(onlineListener);
        com.veltenex.notify.bus.EventBus2.getNetworkBus().unregisterListener(
                "authed_event", authedListener);
    }

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    /**
     * Calls onHideView on the view matching currentState; state 0 or a null view does nothing.
     */
    void hideCurrentStep()
    {
        switch (currentState)
        {
            case 1:
                if (firstStepView != null) {
                    firstStepView.onHideView();
                }
                break;
            case 2:
                if (secondStepView != null) {
                    secondStepView.onHideView();
                }
                break;
            case 3:
                if (thirdStepView != null) {
                    thirdStepView.onHideView();
                }
                break;
            default:
                break;
        }
    }

    /** Shows the first step again (UpdateViewRunnable), reset or as it was. */
    final void updateView(boolean reset) {
        showFirstStep(reset);
    }

    /**
     * Always rebuilds the first step and clears any pending login, even when step 1 is already on
     * screen. The view is built with loginFlow false, so it keeps its login options and password
     * field. Login mode then shows the login title and hides the terms text; sign-up hides the
     * login options, the problem text and the password field.
     */
    protected final void showFirstStep(boolean reset)
    {
        hideCurrentStep();

        if (firstStepView != null) {
            firstStepView.onDestroy();
            firstStepView = null;
        }

        firstStepView = new BTRegistrationFirstStepView(this, false);

        com.veltenex.net.LoginManager2.getInstance().clearLoginPending(false);

        currentState = 1;
        setContentView(firstStepView);

        if (loginMode == 1) {
            firstStepView.setTitle(R.string.bt_login);
            ViewUtils.setVisibilityById(firstStepView, R.id.condition_text_options,
                    View.GONE);
        } else {
            firstStepView.setTitle(R.string.bt_boarding_step_1_4);
            ViewUtils.setVisibilityById(firstStepView, R.id.view_login_options,
                    View.GONE);
            firstStepView.hideProblemText();
            ViewUtils.setVisibilityById(firstStepView, R.id.bt_edit_password_field,
                    View.GONE);
        }

    }

    /**
     * If step 2 is already current, it only calls onHideView on it and returns. Otherwise it
     * records secondStepShownAt, builds a new view, makes it the content and calls onShowView.
     */
    final void showSecondStep()
    {
        hideCurrentStep();

        if (currentState == 2) {
            return;
        }

        if (secondStepView != null) {
            secondStepView.onDestroy();
            secondStepView = null;
        }

        secondStepShownAt = TimeUtils.nowMillis();
        secondStepView = new BTRegistrationSecondStepView(this);

        currentState = 2;
        setContentView(secondStepView);

        if (loginMode == 1) {
            secondStepView.setTitle(R.string.bt_login);
        }

        secondStepView.onShowView();
    }

    /**
     * Follows the step 2 pattern: if step 3 is already current it returns early. Otherwise the
     * user id is stored on both the activity and the new view before the view is shown.
     */
    void showThirdStep(int currentUserId)
    {
        hideCurrentStep();

        if (currentState == 3) {
            return;
        }

        if (thirdStepView != null) {
            thirdStepView.onDestroy();
            thirdStepView = null;
        }

        thirdStepView = new BTRegistrationThirdStepView(this);

        currentState = 3;
        this.currentUserId = currentUserId;

        thirdStepView.setCurrentUserId(currentUserId);

        setContentView(thirdStepView);

        if (loginMode == 1) {
            thirdStepView.setTitle(R.string.bt_login);
        }

        thirdStepView.onShowView();
    }

    /**
     * Set by a first back press and cleared by a task scheduled 2000 ms later.
     */
    boolean backPressedPending = false;

    @Override
    public void onBackPressed() {
        // a second press within two seconds leaves registration
        if (backPressedPending) {
            // With proxyAuth the caller gets RESULT_OK. Otherwise quick login opens on the dev
            // server and boarding opens elsewhere, then this activity finishes.
            if (proxyAuth) {
                finishWithResult();
            } else {
                _startActivity(com.veltenex.app.AppConfig.useDevServer ? BTQuickLoginActivity.class :
                        BTBoardingActivity.class);
                finish();
            }
        } else {
            backPressedPending = true;
            ToastManager.showToastRes(R.string.label_press_again_to_exit_registration);
            LoopScheduler.getInstance().schedule(new Runnable() {

                @Override
                public void run() {
                    backPressedPending = false;
                }
            }, 2000);
        }
    }
}
