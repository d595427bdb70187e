/*
 * Holds the text view of a system tip row, which onBindViewHolder fills with either HTML text or a
 * labelled tip.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;

final class TipMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept with the holder; the binding code reads only textView.
     */
    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    TextView textView;

    TipMessageViewHolder(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.textView = (TextView) itemView.findViewById(IdRes.ttTipMessage);
    }

}
