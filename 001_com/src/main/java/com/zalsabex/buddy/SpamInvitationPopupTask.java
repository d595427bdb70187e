/*
 * Shows a non-cancelable spam-invitation dialog over the current activity. The confirm button is
 * wired to an InviteClickListener given the dialog and activity, and the cancel button to a
 * CancelClickListener given the dialog. Because it touches views, Android requires it to run on
 * the main thread.
 */
package com.zalsabex.buddy;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.ui.control.ContentDialogWrapper;

final class SpamInvitationPopupTask implements Runnable {
    final RemoteRequestAddBuddyHandler handler;

    SpamInvitationPopupTask(RemoteRequestAddBuddyHandler h) {
        handler = h;
        
    }
    
    @Override
    public final void run() {
        Activity activity = LogoutPopupManager.getInstance().getCurrentActivity();
        // With no current activity nothing is shown and the call only logs.
        if (activity == null) {
            Logger.info("App not active");
            return;
        }
         
        // With a null root, LayoutInflater ignores attachToRoot and returns the inflated view
        // itself, which becomes the dialog content.
        ViewGroup spamInvitationPopupView = (ViewGroup)activity.getLayoutInflater().inflate(R.layout.bt_on_spam_invitation_popup, (ViewGroup) null, true);
        ViewUtils.setTextResById(spamInvitationPopupView, R.id.error_message_text, R.string.alert_invite_notification_spam);
        
        ContentDialogWrapper spamInvitationDialog = new ContentDialogWrapper(activity, spamInvitationPopupView);
        spamInvitationDialog.showNotCancelable();
       
        
        InviteClickListener inviteClickListener = new InviteClickListener(this, spamInvitationDialog, activity);
        ViewUtils.setClickListenerById(spamInvitationPopupView, R.id.confirm_btn, inviteClickListener);     
        
        CancelClickListener cancelClickListener = new CancelClickListener(this, spamInvitationDialog);
        ViewUtils.setClickListenerById(spamInvitationPopupView, R.id.cancel_btn, cancelClickListener);
      
    }
}
