/*
 * Splash activity that handles a game app's login request. It shows a stepped loading spinner,
 * loads the stored user info, and either routes through registration or boarding or goes straight
 * to BTProxyPermissionAuthActivity, then passes the resulting token back to its caller. Helper
 * classes in this package hold the activity and call its package-visible fields and methods. The
 * auth-error and authed-event listeners are registered in onResume and removed in onPause. Results
 * arrive in onActivityResult, where request code 28638 marks the permission screen and requestCode
 * marks registration or boarding.
 */
package com.zalsabex.ui.view.proxyauth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActivity;

import java.util.EnumSet;

public class BTProxyAuthActivity extends BBBaseActivity
{

    /**
     * Listeners are built once per instance, so the same objects are registered and unregistered.
     */
    public BTProxyAuthActivity ()
    {
        authInfoTask = new AuthInfoTask(this, (byte) 0);
        authHandled = false;
        authCallback = new AuthSplashCallback(this);
        authedEventListener = new AuthedEventListener(this);
        resumedFromAuth = false;
    }

    protected boolean _isValidRequest ()
    {
        return true;
    }

    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(com.zalsabex.R.layout.bt_splash_view);
        progressAnimation = AnimationUtils.loadAnimation(this, com.zalsabex.R.anim.progress_anim);
        // 600 ms per cycle; combined with StepInterpolator, the spinner jumps in six discrete
        // steps.
        progressAnimation.setDuration(600L);
        progressAnimation.setInterpolator(new StepInterpolator(this));
        loadingImage = (ImageView) findViewById(com.zalsabex.R.id.loading_image);
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.startAnimation(progressAnimation);
        // Defaults to 22211 when the caller passes no request_code extra.
        requestCode = Integer.valueOf(getIntent().getIntExtra("request_code", 22211));
        // AuthInfoTask runs when the load completes and decides between saving the account and
        // showNextScreen.
        LocalPrefs.loadMyInfoAsync(authInfoTask);
    }
    
    protected void onPause ()
    {
        super.onPause();
        _onFreeBBNotification();
    }

    protected void onResume ()
    {
        super.onResume();
        // onActivityResult sets resumedFromAuth, so returning from a child activity does not
        // relaunch the permission screen; the flag is cleared right after this check.
        if (AppStateManager.getInstance().isActive() && !resumedFromAuth)
            startProxyPermissionAuth(getIntent());
        resumedFromAuth = false;
        _onInstallBBNotification();
        AppStateManager.getInstance().setKillScheduled(false);
    }

    protected void _onInstallBBNotification ()
    {
        super._onInstallBBNotification();
        ChatManagerHolder.getInstance().getAuthErrorNotifier().register(authCallback);
        EventBus2.getNetworkBus().registerListener("authed_event", authedEventListener);
    }

    protected void _onFreeBBNotification ()
    {
        super._onFreeBBNotification();
        ChatManagerHolder.getInstance().getAuthErrorNotifier().unregister(authCallback);
        EventBus2.getNetworkBus().unregisterListener("authed_event", authedEventListener);
    }

    /**
     * A saved state whose first value is -1 means there is none and leads to boarding. Otherwise
     * registration resumes with the saved state plus the number and user taken from the nested
     * pair, and the login cache is then cleared.
     */
    final void showNextScreen ()
    {
        Pair pair = LocalPrefs.getLastLoginState();
        if (((Integer)pair.first).intValue() != -1)
        {
            Logger.d("show pair to start activity %d", pair.first);
            Intent intent = new Intent(this, com.zalsabex.ui.view.boarding.BTRegistrationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("current_state", ((Integer)pair.first).intValue());
            Pair pair1 = (Pair)pair.second;
            bundle.putString("current_number", (String)pair1.first);
            bundle.putInt("current_user", ((Integer)pair1.second).intValue());
            bundle.putBoolean("_proxy_auth", true);
            // Registration receives its extras nested in a bundle keyed by AppConfig.systemPrefix,
            // while boarding receives flat extras.
            intent.putExtra(AppConfig.systemPrefix, bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("_request_code", requestCode);
            startActivityForResult(intent, requestCode.intValue());
            LocalPrefs.saveLoginCache((Bundle)null);
        } else
        {
            Intent intent = new Intent(this, com.zalsabex.ui.view.boarding.BTBoardingActivity.class);
            intent.putExtra("proxy_auth", true);
            intent.putExtra("request_code", requestCode);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, requestCode.intValue());
        }
    }

    /**
     * Only an OK result from the permission screen copies gg_token_value into a fresh intent;
     * every other case returns the result code with no data. For example, (28638, -1) passes the
     * token on, and (22211, 0) returns canceled with null data.
     */
    private void finishWithResult ( int i, int j, Intent intent )
    {
        if (i == 28638 && j == -1)
        {
            Intent intent1 = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("gg_token_value", intent.getStringExtra("gg_token_value"));
            intent1.putExtras(bundle);
            setResult(j, intent1);
            finish();
        } else
        {
            setResult(j, null);
            finish();
        }
    }

    /**
     * An OK result for the stored requestCode, from registration or boarding, continues to the
     * permission screen; anything else, including the permission screen's own result, ends this
     * activity.
     */
    protected void onActivityResult ( int i, int j, Intent intent )
    {
        resumedFromAuth = true;
        if (requestCode.intValue() == i && j == -1)
            startProxyPermissionAuth(getIntent());
        else
            finishWithResult(i, j, intent);
    }

    /**
     * Copies the caller's gg_* extras and the current user id into plain keys that
     * BTProxyPermissionAuthView reads back from its activity's intent.
     */
    final void startProxyPermissionAuth ( Intent intent )
    {
        String s = intent.getStringExtra("gg_application_id");
        String s1 = intent.getStringExtra("gg_application_key");
        String s2 = intent.getStringExtra("gg_app_redirect_url");
        String s3 = intent.getStringExtra("gg_sdk_env");
        EnumSet.of(PermissionScope.BASIC_READ,PermissionScope.FRIEND_READ);
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", MyInfoManager.getInstance().getUserId2());
        bundle.putString("app_id", s);
        bundle.putString("app_key", s1);
        bundle.putString("app_redirect", s2);
        bundle.putString("sdk_env", s3);
        Intent intent1 = new Intent(this, BTProxyPermissionAuthActivity.class);
        intent1.putExtras(bundle);
        // finishWithResult matches 28638 to pick up the token.
        startActivityForResult(intent1, 28638);
    }

    /**
     * Back is ignored while the loading spinner is visible; otherwise the activity finishes with
     * RESULT_CANCELED (0).
     */
    public void onBackPressed ()
    {
        if (loadingImage == null || loadingImage.getVisibility() != View.VISIBLE)
            finishWithResult(requestCode.intValue(), 0, new Intent());
    }

    /**
     * Package-visible so AuthInfoThenCallback can hide it.
     */
    ImageView loadingImage;
    private final AuthInfoTask authInfoTask;
    private Animation progressAnimation;
    private Integer requestCode;
    /**
     * Latched by AuthSplashCallback so that only the first auth error is handled.
     */
    boolean authHandled;
    private Listener authCallback;
    /**
     * Package-visible so AuthedEventListener can unregister itself.
     */
    MainThreadListener authedEventListener;
    /**
     * Set by onActivityResult and consumed by the next onResume.
     */
    private boolean resumedFromAuth;
}
