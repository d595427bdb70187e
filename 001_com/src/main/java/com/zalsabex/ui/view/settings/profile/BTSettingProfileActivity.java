/*
 * Activity hosting BTSettingProfileView. At UI build it gets UserInfoModel and MyVideosModel from
 * ViewModelProviders, hands them to the view and makes the view its content. It forwards state
 * saving and restoring to the view and registers an event-bus listener only between onResume and
 * onPause. Activity results are also passed on to FacebookManager. A ProfilePostLoadTask is held
 * as a delayed task and cancelled on destroy or when the profile hint is switched off.
 */
package com.zalsabex.ui.view.settings.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.zalsabex.features.PopupHintManager;
import com.zalsabex.facebook.FacebookManager;
import com.zalsabex.video.UserInfoModel;
import com.zalsabex.video.player.MyVideosModel;
import com.veltenex.app.DebugFlags;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.BBBaseImageActionActivity;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.OnCancelCallback;

public class BTSettingProfileActivity extends BBBaseImageActionActivity {
    
    BTSettingProfileView profileView;
    
    private Listener infoListener = new CancelEventHandler(this);
    DelayedTask pendingTask = new ProfilePostLoadTask(this);
    
    /**
     * Both callbacks are kept as fields, so each warning box reuses the same instances.
     */
    OnCancelCallback profileCallback = new ProfileExitListener(this);
    ConfirmBoxCallback warnCallback = new ProfileLogoutConfirmListener(this);

    /**
     * Returns whether the warning box was shown. It returns false when the activity is finishing
     * or when onDestroy has already cleared the view.
     */
    static boolean showPauseWarning(BTSettingProfileActivity activity) {
        boolean shown;
        if (!activity.isFinishing() && activity.profileView != null) {
            ConfirmBox warnBox = new ConfirmBox(activity, ResourceUtil.getString(R.string.label_fb_profile_pause_warn));
            warnBox.setCallback(activity.warnCallback);
            warnBox.showAtCenter(activity.profileView);
            shown = true;
        } else {
            shown = false;
        }
        return shown;
    }

    static void disableFacebookHint(BTSettingProfileActivity activity) {
        if (activity.pendingTask != null) {
            activity.pendingTask.cancelRunnable();
        }
        PopupHintManager hintManager = PopupHintManager.getInstance();
        // The hint flag is cleared only outside debug mode, while the pending task is cancelled
        // either way.
        if (!DebugFlags.enabled) {
            hintManager._setBoolean("profile_view_facebook_hint", false);
        }
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        
        getIntent().getBooleanExtra("show_avatar_selection", false);
        UserInfoModel userInfoModel = ViewModelProviders.of(this).get(UserInfoModel.class);
        MyVideosModel myVideosModel = ViewModelProviders.of(this).get(MyVideosModel.class);
        profileView = new BTSettingProfileView(this);
        profileView.setRegistry(this, userInfoModel, myVideosModel);
        setContentView(profileView);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, showPauseWarning and the state callbacks skip the view through their null
        // checks.
        profileView = null;
        
        if (pendingTask != null) {
            pendingTask.cancelRunnable();
        }
    }
   
    @Override
    protected void restoreStateAfterUIBuild(Bundle savedInstanceState) {
        super.restoreStateAfterUIBuild(savedInstanceState);
        if (profileView != null) {
            profileView.restoreState(savedInstanceState);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle instanceState) {
        // The view writes its entries into the same bundle that super then handles; nothing is
        // written when no view exists.
        if (profileView != null) {
            profileView.saveState(instanceState);
        }
        super.onSaveInstanceState(instanceState);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and removing in onPause means the listener gets events only
        // while the activity is in the foreground.
        ManagerRegistry.getInstance().getEventBus().register(infoListener);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        ManagerRegistry.getInstance().getEventBus().unregister(infoListener);
    }
    
    @Override
    protected void onActivityResult(int reqCode, int respCode, Intent data){
        super.onActivityResult(reqCode, respCode, data);
        // Every activity result also reaches FacebookManager after the base class has seen it.
        FacebookManager.getInstance().onActivityResult(reqCode, respCode, data);
    }
}
