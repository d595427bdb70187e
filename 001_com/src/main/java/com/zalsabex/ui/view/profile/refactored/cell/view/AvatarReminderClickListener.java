/*
 * Shows a reminder popup about updating the avatar when the footer is clicked, with later and OK
 * buttons, a fixed icon and the check panel hidden. The answer goes to an AvatarReminderCallback,
 * which the footer keeps in greetingEditor until the answer arrives.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.popup.ProfileHintPopup;

final class AvatarReminderClickListener implements android.view.View.OnClickListener {
    final BBProfileFooterItemView owner;

    AvatarReminderClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View v) {
        Context context = v.getContext();
        ProfileHintPopup popup = new ProfileHintPopup(context);
        // The callback is stored on the footer before it is set as the listener, and
        // AvatarReminderCallback sets this field back to null once it gets an answer.
        owner.greetingEditor = new AvatarReminderCallback(this, context);
        popup.setListener(owner.greetingEditor);
        popup.setCancelTextRes(R.string.bt_later);
        popup.setConfirmTextRes(R.string.bt_ok);
        popup.setMessageRes(R.string.label_update_avatar_reminder_radar);
        popup.setIcon(R.drawable.feature_blacklisted_icon);
        popup.hideCheckPanel(View.GONE);
        popup.show(v);
    }
}
