/*
 * Plain holder for the spacer row; the byte argument of the package constructor is ignored.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SpacerViewHolder extends RecyclerView.ViewHolder
{
  SpacerViewHolder(View itemView, byte unused)
  {
    this(itemView);
  }

  private SpacerViewHolder(View itemView)
  {
    super(itemView);
  }
}
