/*
 * Click handler for a chat or gift row that passes the message's type to the adapter's
 * ParticipantListener.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Message2;

final class MessageClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    final Message2 message;

    MessageClickListener(ChatMessageAdapter adapter, Message2 message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        // Ignores the click when no listener is set or the type is 0 or less. The listener is read
        // at click time, so one set after binding still applies.
        if (adapter.listener != null && message.getType() > 0) {
            adapter.listener.onSelectIndex(message.getType());
        }
    }

}
