/*
 * Wraps the voice call invite layout in a PopupHelper. It wires the invite button to
 * InvitePopupConfirmListener and the cancel button to ProfileFooterClickListener, giving each
 * listener this popup and the footer.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.base.PopupHelper;

final class InvitePopup {
    final BBProfileFooterItemView owner;
    PopupHelper popup;

    public InvitePopup(BBProfileFooterItemView owner) {
        this.owner = owner;

        ViewGroup contentView = (ViewGroup) View.inflate(owner.getContext(),
                R.layout.bt_chat_voice_call_invite_popup, null);
        // Kept in a field so the confirm listener can dismiss the popup after sending the
        // invitation.
        this.popup = new PopupHelper(contentView);

        ViewUtils.setClickListenerById(contentView, R.id.invite_btn,
                new InvitePopupConfirmListener(this, owner));
        ViewUtils.setClickListenerById(contentView, R.id.cancel_btn,
                new ProfileFooterClickListener(this, owner));
    }

    public final void show(View v) {
        this.popup.show(v);
    }
}
