/*
 * Horizontal list adapter for the sound effect popup, with one text item for each entry in the
 * shared EFFECTS map, read by position. Binding sets each item's width to the popup's computed
 * itemWidth and tags the item with its position for the shared click listener. It also highlights
 * the popup's selectedPosition.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

final class EffectAdapter extends RecyclerView.Adapter {
  final SoundEffectPopup popup;

  private EffectAdapter(SoundEffectPopup popup) {
    this.popup = popup;
  }

  EffectAdapter(SoundEffectPopup popup, byte marker) {
    this(popup);
  }

  public final int getItemCount() {
    return SoundEffectPopup.EFFECTS.size();
  }

  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EffectViewHolder viewHolder = (EffectViewHolder) holder;
    // The position is used as the map key, which relies on the EFFECTS keys running from 0 to size
    // minus 1.
    viewHolder.nameView.setText(SoundEffectPopup.EFFECTS.get(position).title);
    // EffectClickListener reads this Integer tag back to find the chosen effect.
    viewHolder.nameView.setTag(viewHolder.getAdapterPosition());
    viewHolder.nameView.setOnClickListener(popup.itemClickListener);
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder
        .nameView
        .getLayoutParams();
    layoutParams.width = popup.itemWidth;
    viewHolder.nameView.setLayoutParams(layoutParams);
    // Only the selected item gets the highlight colour, and every other bind resets to white
    // because recycled views keep their last background.
    if (position == popup.selectedPosition) {
      viewHolder.nameView.setBackgroundResource(ColorRes.effect_chosen_color);
    } else {
      viewHolder.nameView.setBackgroundResource(ColorRes.white);
    }
  }

  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EffectViewHolder(this, LayoutInflater.from(parent.getContext())
        .inflate(LayoutRes.layout_effect_item, parent, false));
  }
}
