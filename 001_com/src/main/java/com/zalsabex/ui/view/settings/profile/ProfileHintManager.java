/*
 * Owns the popup that prompts the user to complete their profile. showHint creates the popup once,
 * attaches a confirm listener bound to the anchor, posts the display on LoopScheduler and records
 * the show time. hideHint dismisses the popup if it exists.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.features.PopupHintManager;
import com.zalsabex.ui.view.popup.ProfileHintPopup;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.BaseResultListener;

public final class ProfileHintManager {
    
    BasePopup hintView;
    BaseResultListener hintCallback;
    
    public final boolean isHintShowing() {
        if (hintView != null) {
            return hintView.isShowing();
        }
        return false;
    }
    
    public final void showHint(View anchor) {
        final int userId = MyInfoManager.getInstance().getUserId2();
        // A ready profile needs no hint, so nothing is shown or recorded.
        if (UserInfoManager.getInstance().isProfileReady(userId)) {
            return;
        }
        
        // The listener is rebuilt on every call, even when the hint is then not shown, so it
        // refers to the latest anchor.
        hintCallback = new FbPopConfirmListener(this, anchor);
        if (PopupHintManager.getInstance().shouldShowProfileHint()) {
            if (hintView == null) {
                hintView = new ProfileHintPopup(anchor.getContext());
            }
            hintView.setListener(hintCallback);
            LoopScheduler.getInstance().post(new ShowPopupRunnable(this, anchor));
            // The time is saved in Unix seconds when the display is posted, not when the popup
            // actually appears.
            PopupHintManager.getInstance()._setInt("home_view_profile_hint_last_show", TimeUtils.currentUnixSeconds());
        }
    }
    
    public final void hideHint() {
        if (hintView != null) {
            hintView.dismiss();
        }
    }
}
