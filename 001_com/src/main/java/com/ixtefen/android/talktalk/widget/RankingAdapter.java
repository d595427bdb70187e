/*
 * Adapter for the top-spender ranking list in TTDjRankingView. Each bound row loads the spender's
 * avatar through Picasso at a fixed square size. It colours the score badge and the avatar border
 * by rank and shortens the score to K or M form. Row clicks are forwarded to the ranking view's
 * listener with the spender's uid.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class RankingAdapter extends RecyclerView.Adapter {
  final TTDjRankingView rankingView;
  /**
   * The adapter only reads this list; the row count and every bind come from its current contents.
   */
  List<RankEntry> items = new ArrayList<>();
  private final String kFormat;
  private final String kIntFormat;
  private final String mFormat;
  private final String mIntFormat;
  /**
   * Pixel size used for both avatar dimensions before centre cropping.
   */
  private final int avatarSize;

  RankingAdapter(TTDjRankingView rankingView, int size) {
    this.rankingView = rankingView;
    this.kFormat = "%.1fK";
    this.kIntFormat = "%dK";
    this.mFormat = "%.1fM";
    this.mIntFormat = "%dM";
    this.avatarSize = size;
  }

  public final int getItemCount() {
    return items.size();
  }

  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SpenderViewHolder spenderHolder = (SpenderViewHolder) holder;
    RankEntry spender = items.get(position);

    String avatarUrl = AvatarUrlBuilder.build(spender.icon, Long.valueOf(spender.uid));
    // An empty URL skips the network load and shows the default avatar directly. The same drawable
    // serves as placeholder and error image, so a failed load looks identical.
    if (!TextUtils.isEmpty(avatarUrl)) {
      Picasso.with(rankingView.getContext()).load(avatarUrl)
          .placeholder(DrawableRes.avatar_normal_icon_s)
          .error(DrawableRes.avatar_normal_icon_s)
          .resize(avatarSize, avatarSize)
          .centerCrop()
          .into(spenderHolder.avatar);
    } else {
      spenderHolder.avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
    }

    // These defaults apply to fourth place and below: the 4th background and the 4th border
    // colour.
    int bg = DrawableRes.daily_spender_ranking_bg_4th;
    int fg = ColorRes.black;
    int avatarBorder = ColorRes.tt_spender_4th;
    if (position == 0) {
      bg = DrawableRes.daily_spender_ranking_bg_1st;
      avatarBorder = ColorRes.tt_spender_1st;
    } else if (position == 1) {
      bg = DrawableRes.daily_spender_ranking_bg_2nd;
      avatarBorder = ColorRes.tt_spender_2nd;
    } else if (position == 2) {
      bg = DrawableRes.daily_spender_ranking_bg_3rd;
      avatarBorder = ColorRes.tt_spender_3rd;
    } else {
      // Rows past the top three switch the text to white, while the top three keep black.
      fg = ColorRes.white;
    }

    String text = "";
    // Only a non-empty, digits-only score is formatted, so no minus sign can occur; otherwise the
    // badge text stays empty.
    if (!TextUtils.isEmpty(spender.score) && TextUtils.isDigitsOnly(spender.score)) {
      int score = Integer.parseInt(spender.score);
      // Examples: 950 stays "950"; 1500 gives 1 thousand, under 100, so "1.5K"; 250000 gives 250,
      // so "250K"; 2500000 gives "2.5M"; 300000000 gives "300M". Locale.ENGLISH keeps the decimal
      // separator a dot.
      if (score < 1000) {
        text = String.valueOf(score);
      } else if (score < 1000000) {
        int intValue = score / 1000;
        if (intValue < 100) {
          float floatValue = score / 1000f;
          text = String.format(Locale.ENGLISH, kFormat, floatValue);
        } else {
          text = String.format(Locale.ENGLISH, kIntFormat, intValue);
        }
      } else {
        int intValue = score / 1000000;
        if (intValue < 100) {
          float floatValue = score / 1000000f;
          text = String.format(Locale.ENGLISH, mFormat, floatValue);
        } else {
          text = String.format(Locale.ENGLISH, mIntFormat, intValue);
        }
      }
    }
    spenderHolder.score.setText(text);
    spenderHolder.score.setTextColor(ContextCompat.getColor(rankingView.getContext(), fg));
    spenderHolder.score.setBackgroundResource(bg);
    spenderHolder.avatar.setBorderColor(ContextCompat.getColor(rankingView
        .getContext(), avatarBorder));
    // A new listener on each bind captures this row's entry, so a recycled view reports the entry
    // it currently shows.
    spenderHolder.itemView.setOnClickListener(new RankingItemClickListener(this, spender));
  }

  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(parent.getContext())
        .inflate(LayoutRes.widget_top_spender, parent, false);
    return new SpenderViewHolder(rootView);
  }
}
