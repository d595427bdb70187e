/*
 * Row holder for chat view types 0 and 1: the message TextView, plus the state that binding a gift
 * row stores on it.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;

public class MobileChatAdapter$MobileChatItemViewHolder
        extends RecyclerView.ViewHolder {

    final MobileChatAdapter adapter;
    TextView messageView;
    /**
     * Set only when a type 1 gift row is bound; binding a type 0 row leaves the previous value in
     * place.
     */
    GiftRecord giftMessage;
    /** The gift sender avatar's load target; Picasso holds it only weakly. */
    PicassoCallback avatarTarget;

    public MobileChatAdapter$MobileChatItemViewHolder(MobileChatAdapter adapter, View v) {
        super(v);

        this.adapter = adapter;
        this.messageView = ((TextView) v.findViewById(IdRes.ttChatMessage));
    }
}
