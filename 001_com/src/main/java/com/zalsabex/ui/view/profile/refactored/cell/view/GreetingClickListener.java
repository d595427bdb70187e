/*
 * Opens a greeting text popup anchored at the top of the reply button, wires it to the cell's
 * greetingCallback, and publishes false to the greeting edit state.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.ui.control.TextInputPopup;

final class GreetingClickListener implements android.view.View.OnClickListener {
    final BBProfileNonBuddyChatItemView owner;

    GreetingClickListener(BBProfileNonBuddyChatItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View v) {
        TextInputPopup popup = new TextInputPopup(v.getContext());
        popup.setTitle(ResourceUtil.getString(R.string.label_buddy_greeting_message));
        // Starts from an empty text each time, so a previous greeting is not carried over.
        popup.setDefault("");
        popup.setCallBack(owner.greetingCallback);
        popup.showAtTop(v);
        // Limits the greeting to 40 characters.
        popup.setMaxTextLength(40);
        // Publishes false while editing; GreetingInputCallback.onCancel and an answered send in
        // GreetingResultHandler publish true again.
        ManagerRegistry.getInstance().getGreetingEditState().publish(false);
    }
}
