/*
 * Quick login screen that offers Facebook login or the standard registration flow. onCreate
 * creates the Facebook callback manager, registers the result callback and installs listeners on
 * the network event bus and the chat connection; onDestroy removes those listeners again.
 * onActivityResult forwards every result to the callback manager. A successful Facebook login
 * shows an op display and saves the user id and token in a background task, and
 * QuickLoginHideCallback then runs on the UI thread. importContacts fetches Facebook friends,
 * updates the user's info when a target id is set, and opens the contact import screen.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import java.util.ArrayList;
import java.util.List;

public class BTQuickLoginActivity extends BBBaseActionActivity {

    View rootView;
    private CallbackManager callbackManager;
    BBMyInfo myInfo = new BBMyInfo();
    /**
     * 1L serves as the unset marker: importContacts skips updateMyInfo while the field still holds
     * 1.
     */
    long targetUserId = 1L;
    /**
     * Its build result is passed to updateMyInfo in importContacts.
     */
    LocalUserExtraInfo$Builder extraInfoBuilder = new LocalUserExtraInfo$Builder();
    /**
     * The listeners are kept in fields so that the instances registered in
     * _onInstallBBNotification are the same ones unregistered in _onFreeBBNotification.
     */
    private MainThreadListener onNeedFinishRegListener = new QuickLoginAuthListener(this);
    private com.veltenex.notify.bus.MainThreadListener authedListener = new LoginEventHandler(this);;
    private Listener notificationListener = new AuthFailedEventHandler(this);

    void loginWithFacebook() {
        // Any previous Facebook session is logged out first, so login starts fresh with the
        // requested read permissions.
        LoginManager.getInstance().logOut();
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add("public_profile");
        permissions.add("user_photos");
        permissions.add("user_location");
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    void onFacebookLoginSuccess(LoginResult result) {
        _displayOp("", false);
        String token = result.getAccessToken().getToken();
        String userId = result.getAccessToken().getUserId();
        // The save runs on a background thread. QuickLoginHideCallback runs on the UI thread once
        // it completes, whether it succeeded or failed.
        Task.callInBackground(new QuickLoginSaveTask(this, userId, token)).continueWith(new QuickLoginHideCallback(this), Task.UI_THREAD_EXECUTOR, null);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback manager must exist before registerCallback and before any activity result
        // arrives, because onActivityResult forwards to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new QuickLoginFacebookCallback(this));  
        // The listeners installed here are freed in onDestroy, so they stay active for the whole
        // activity lifetime.
        _onInstallBBNotification();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        _onFreeBBNotification();;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to Facebook's callback manager, which
        // passes login outcomes to QuickLoginFacebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);        
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.bt_quick_login_view, null);
        setContentView(rootView);
        findViewById(R.id.bt_login_btn).setOnClickListener(new LoginButtonClickListener(this));
        findViewById(R.id.bt_standard_login).setOnClickListener(new RegisterClickListener(this));
                
        // Only dev-server builds show the settings button and the Burmese/English toggle; other
        // languages leave the toggle as the layout defines it.
        if (AppConfig.useDevServer) 
        {
            ImageView fontSwitchButton = (ImageView)findViewById(R.id.switch_font_button);
            fontSwitchButton.setVisibility(View.VISIBLE);
            fontSwitchButton.setOnClickListener(new SettingsClickListener(this));
            if (LocaleHelper.getCurrentLocale().getLanguage().equals("my")) 
            { // burmese, switch to english
                TextView switchLanguageBtn = (TextView)findViewById(R.id.switch_to_english);
                switchLanguageBtn.setText(R.string.label_english);
                switchLanguageBtn.setVisibility(View.VISIBLE);
                switchLanguageBtn.setOnClickListener(new EnglishClickListener(this));
            } else if (LocaleHelper.getCurrentLocale().getLanguage().equals("en")) 
            { // english, switch to burmese
                TextView switchLanguageBtn = (TextView)findViewById(R.id.switch_to_english);
                switchLanguageBtn.setText(R.string.label_myamar);
                switchLanguageBtn.setVisibility(View.VISIBLE);
                switchLanguageBtn.setOnClickListener(new BurmeseClickListener(this));
            }
        }

    }

    @Override
    protected boolean _isValidRequest() {
        return true;
    }   
    
    @Override
    protected void _onInstallBBNotification()
    {
        super._onInstallBBNotification();
        // There are three subscriptions: two network-bus keys and the chat connection.
        // _onFreeBBNotification removes the same three with the same keys.
        EventBus2.getNetworkBus().registerListener("on_need_finish_reg", onNeedFinishRegListener);        
        ChatManagerHolder.getInstance().getConnection().addListener(notificationListener);        
        EventBus2.getNetworkBus().registerListener("authed_event", authedListener);
    }

    @Override
    protected void _onFreeBBNotification()
    {
        super._onFreeBBNotification();
        EventBus2.getNetworkBus().unregisterListener("on_need_finish_reg", onNeedFinishRegListener);
        ChatManagerHolder.getInstance().getConnection().removeListener(notificationListener);
        EventBus2.getNetworkBus().unregisterListener("authed_event", authedListener);
    }
    
    protected final void importContacts() {
        FacebookManager.fetchFriends();
        // Runs only once a target id replaces the 1L default. The single-element list holds that
        // id, and its first element is also passed as the id argument.
        if (targetUserId != 1L) {
            List<Long> tempList = new ArrayList<Long>();
            tempList.add(targetUserId);
            UserInfoManager.getInstance().updateMyInfo(tempList.get(0), tempList, extraInfoBuilder.build(), myInfo);
        }
        // The import screen opens whether or not the info update ran.
        BTRegistrationImportContactActivity.start(this, true);
    }
}
