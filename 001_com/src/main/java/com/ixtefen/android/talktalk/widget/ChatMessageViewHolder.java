/*
 * Holds the text view of a chat, gift or notice row and lets link spans inside it respond to taps.
 * The gift field is filled only when a gift row is bound.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;

final class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    final ChatMessageAdapter adapter;
    TextView textView;
    GiftRecord gift;

    ChatMessageViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.textView = (TextView) itemView.findViewById(IdRes.ttChatMessage);
        // Without a movement method, ClickableSpan instances such as LinkSpan would not receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
