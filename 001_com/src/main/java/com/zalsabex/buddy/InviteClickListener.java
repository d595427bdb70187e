/*
 * Click handler for the invite choice: it closes the dialog, records that the spam reminder was
 * dismissed, then opens the buddy invite screen from the supplied activity.
 */
package com.zalsabex.buddy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.ui.control.ContentDialogWrapper;

final class InviteClickListener implements View.OnClickListener
{
    final SpamInvitationPopupTask owner;
    final ContentDialogWrapper dialog;
    final Activity activity;

    InviteClickListener(SpamInvitationPopupTask owner, ContentDialogWrapper dialog1, Activity activity1)
    {
        this.owner = owner;
        dialog = dialog1;
        activity = activity1;
    }

    @Override
    public final void onClick(View view)
    {
        // The dialog goes away before navigation starts, and the reminder flag is set to true so
        // this prompt counts as handled once the user picks invite.
        dialog.dismiss();
        NotificationSettings.getInstance().setSpamReminderDismissed(true);
        Intent intent = new Intent(activity, BTBuddyInviteActivity.class);
        activity.startActivity(intent);
    }
}
