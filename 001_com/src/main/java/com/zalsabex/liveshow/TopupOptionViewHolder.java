/*
 * Caches the views of one top-up option row so that binding does not search the layout again.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;

final class TopupOptionViewHolder extends RecyclerView.ViewHolder {
   /**
    * Holds the same root view as the base class, and the adapter tags it with the product.
    */
   View itemView;
   TextView nameView;
   TextView priceView;
   /**
    * A container toggled as a whole to show or hide the promotion text.
    */
   View promotionGroup;
   TextView promotionView;

   public TopupOptionViewHolder(View view) {
      super(view);
      this.itemView = view;
      this.promotionGroup = view.findViewById(R.id.promotionViewGroup);
      this.nameView = (TextView)view.findViewById(R.id.tt_topup_item_name);
      this.priceView = (TextView)view.findViewById(R.id.tt_topup_item_price);
      this.promotionView = (TextView)view.findViewById(R.id.tt_topup_item_promotion);
   }
}
