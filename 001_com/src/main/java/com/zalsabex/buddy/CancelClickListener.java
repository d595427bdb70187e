/*
 * Click handler that only closes the content dialog it was built with. It writes no reminder
 * setting and starts no screen.
 */
package com.zalsabex.buddy;

import android.view.View;

import com.veltenex.ui.control.ContentDialogWrapper;

final class CancelClickListener implements View.OnClickListener
{

    final SpamInvitationPopupTask owner;
    final ContentDialogWrapper dialog;

    CancelClickListener(SpamInvitationPopupTask owner, ContentDialogWrapper dialog1)
    {
        this.owner = owner;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
