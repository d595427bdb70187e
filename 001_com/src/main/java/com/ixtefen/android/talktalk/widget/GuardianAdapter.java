/*
 * RecyclerView adapter for the list of weekly top guardians. setGuardians copies the protocol list
 * and refreshes the whole list. Each bind fills a row with a rank, a display name, an avatar, VIP
 * styling and the silver count. It also attaches a click listener that carries the guardian and
 * its avatar URL. The host view supplies the context, and the click listener reads it.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.R;
import com.ixtefen.android.talktalk.plugin.data.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.plugin.util.DateParser;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.Guardian;

import java.util.ArrayList;
import java.util.List;

final class GuardianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Host view; its context is used for drawables and for Picasso loads.
   */
  final View view;
  List<Guardian> guardians = new ArrayList<>();

  GuardianAdapter(View view) {
    this.view = view;
  }

  /**
   * The extra byte parameter only selects this overload and is ignored.
   */
  GuardianAdapter(TTMobileGuardianView view, byte unused) {
    this(view);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.guardian_item, parent, false);
    return new GuardianViewHolder(itemView);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final GuardianViewHolder viewHolder = (GuardianViewHolder) holder;
    final Guardian guardian = guardians.get(position);

    // Positions 0, 1 and 2 get the gold, silver and bronze icons; from there on the text is the
    // 1-based rank, so position 5 shows "6".
    if (position < 3) {
      int rankResource;
      switch (position) {
        case 0:
          rankResource = DrawableRes.rank_gold_icon;
          break;
        case 1:
          rankResource = DrawableRes.rank_silver_icon;
          break;
        default:
          rankResource = DrawableRes.rank_bronze_icon;
          break;
      }
      Drawable rankDrawable = ContextCompat.getDrawable(view.getContext(), rankResource);
      // ImageSpan draws nothing until the drawable has bounds, so they are set to its intrinsic
      // size.
      rankDrawable.setBounds(0, 0, rankDrawable.getIntrinsicWidth(), rankDrawable.getIntrinsicHeight());
      // The single placeholder character is replaced on screen by the image span.
      SpannableStringBuilder str = new SpannableStringBuilder("a");
      str.setSpan(new ImageSpan(rankDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      viewHolder.rankView.setText(str);
    } else {
      viewHolder.rankView.setText(String.valueOf(position + 1));
    }

    SpannableStringBuilder sp = new SpannableStringBuilder();
    // The nickname is preferred; an empty nickname falls back to the username, and both go through
    // DateParser.decodeUtf8.
    if (guardian.nickname.size() > 0) {
      sp.append(DateParser.decodeUtf8(guardian.nickname));
    } else {
      sp.append(DateParser.decodeUtf8(guardian.username));
    }
    viewHolder.nameView.setText(sp);

    String url = null;

    if (guardian.icon != null) {
      // The avatar key puts uid in the high 32 bits and icon, masked as unsigned, in the low 32
      // bits. For example, uid 1 and icon -1 give 0x00000001FFFFFFFF.
      url = new AvatarUrlBuilder(1, (((long) guardian.uid) << 32L)|(guardian.icon & 0xFFFFFFFFL)).buildUrl();
    }

    // A null or zero icon, or an empty URL from the builder, shows the default avatar; otherwise
    // Picasso loads the URL, with that same default as the placeholder.
    if (guardian.icon == null || guardian.icon == 0 || TextUtils.isEmpty(url)) {
      viewHolder.avatarView.setImageResource(DrawableRes.avatar_normal_icon_s);
    } else {
      com.squareup.picasso.Picasso.with(view.getContext())
              .load(url)
              .placeholder(DrawableRes.avatar_normal_icon_s)
              .into(viewHolder.avatarView);
    }

    // vip is a nullable Boolean, and null counts as not VIP.
    if (guardian.vip != null && guardian.vip) {
      viewHolder.avatarView.setBorderWidth(ScreenUtils.dpToPx(2));
      viewHolder.avatarView.setBorderColorResource(ColorRes.vip_avatar_border);
      viewHolder.diamondView.setVisibility(View.VISIBLE);
    } else {
      // Rows are recycled, so this branch must clear the border and diamond that an earlier VIP
      // bind may have set; INVISIBLE keeps the diamond's space.
      viewHolder.avatarView.setBorderWidth(0);
      viewHolder.diamondView.setVisibility(View.INVISIBLE);
    }

    viewHolder.silverCountView.setText(String.valueOf(guardian.silver));

    // A new listener on each bind ties the click to the guardian now shown in the recycled row;
    // url may be null here.
    viewHolder.container.setOnClickListener(new GuardianClickListener(this, guardian, url));
  }

  final void setGuardians(ChannelWeeklyTopGuardians top) {
    // Copying keeps the adapter unaffected by later changes to the protocol object's list.
    guardians = new ArrayList<>(top.guardians);
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    return guardians.size();
  }
}
