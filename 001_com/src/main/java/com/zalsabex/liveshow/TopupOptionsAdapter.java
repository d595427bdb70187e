/*
 * Lists the top-up activity's products and starts a purchase when a row is tapped. Binding fills
 * the price, the amount and an optional bonus line, and stores the product as the row's tag. The
 * adapter itself is the click listener for every row, so onClick reads the product back from that
 * tag. Before paying it requires Google Play services and a cached login response; otherwise it
 * shows a Play services error dialog or a snackbar.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.zalsabex.sdk.GGLoginSession;
import com.veltenex.app.AppConfig;
import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;
import com.ixtefen.pay.android.PaymentSession;
import com.ixtefen.pay.android.data.PaymentRequestBuilder;
import com.ixtefen.pay.android.data.Product;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

final class TopupOptionsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
   final TopupActivity activity;

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TopupOptionViewHolder holder = (TopupOptionViewHolder)viewHolder;
      // The position indexes the activity's products list, the same list whose size getItemCount
      // reports.
      Product product = (Product)this.activity.products.get(position);
      holder.priceView.setText(product.getPrice());
      holder.nameView.setText(String.valueOf(product.getAmount()));
      // The tag is how onClick later learns which product this row shows.
      holder.itemView.setTag(product);
      if(product.hasPromotion()) {
         // GONE also removes the promotion row from layout.
         holder.promotionGroup.setVisibility(View.VISIBLE);
         // The bonus amount is formatted into the buy-and-get-free string.
         holder.promotionView.setText(this.activity.getString(R.string.buy_and_get_free, product.getBonusAmount()));
      } else {
         holder.promotionGroup.setVisibility(View.GONE);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topup_option_item_layout, parent, false);
      // One listener serves every row; the row's tag tells them apart.
      view.setOnClickListener(this);
      return new TopupOptionViewHolder(view);
   }

   public TopupOptionsAdapter(TopupActivity activity) {
      this.activity = activity;
   }

   @Override
   public final int getItemCount() {
      return this.activity.products.size();
   }

   @Override
   public final void onClick(View view) {
      int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.activity);
      // Zero is ConnectionResult.SUCCESS, meaning Play services are usable.
      if(availability == 0) {
         ZalsabexLoginResponse response = LoginSessionCache.getCached();
         // Unlike the background loaders, this path does not fall back to stored credentials.
         if(response == null) {
            DialogUtils.showSnackbar(this.activity.coordinatorLayout, R.string.tt_unable_to_complete_payment);
         } else {
            Product product = (Product)view.getTag();
            PaymentRequestBuilder builder = new PaymentRequestBuilder();
            builder.setAppId("YOUR_APP_ID").setUserId(String.format(Locale.ENGLISH, "%d", AppConfig.counter)).setToken(response.Token).setServerId(Integer.valueOf(0)).setRoleId(Integer.valueOf(0)).setPlatform(Integer.valueOf(GGLoginSession.SessionProvider.ZALSABEX.getValue())).setCurrencyName(this.activity.getString(R.string.bt_talktalk_profile_silver));
            // The payment request is built the same way as in the options loader, and request code
            // 1005 is passed along with the chosen product.
            PaymentSession.startPayment(this.activity, builder.build(), this.activity, product, 1005);
         }

      } else {
         // Shows Google's dialog for the reported availability code, with request code 0.
         GoogleApiAvailability.getInstance().getErrorDialog(this.activity, availability, 0).show();
      }
   }
}
