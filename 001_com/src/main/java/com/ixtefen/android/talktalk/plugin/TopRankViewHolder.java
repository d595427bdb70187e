/*
 * Holds the three podium slots of the daily ranking header, each made of a group, rank icon,
 * avatar, name and score view, and fills them in bind from the first three entries that
 * DailyRankAdapter.setRankList picks. A slot is visible only for a non-null entry with a positive
 * rank. A visible slot gets the formatted score with the adapter's rankUnit, an avatar, an icon
 * chosen by rank, a highlight when its uid matches the popup's leagueScore, and a click listener
 * for that slot.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

final class TopRankViewHolder extends RecyclerView.ViewHolder {

    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ViewGroup group1;
    ViewGroup group2;
    ViewGroup group3;
    CircleImageView avatar1;
    CircleImageView avatar2;
    CircleImageView avatar3;
    TextView name1;
    TextView name2;
    TextView name3;
    TextView xp1;
    TextView xp2;
    TextView xp3;
    Context context;

    final DailyRankAdapter adapter;

    /**
     * All view lookups happen once here, because the adapter creates this holder a single time and
     * rebinds it on each setRankList.
     */
    public TopRankViewHolder(DailyRankAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.context = itemView.getContext();

        this.icon1 = (ImageView)itemView.findViewById(IdRes.rank_dj1);
        this.icon2 = (ImageView)itemView.findViewById(IdRes.rank_dj2);
        this.icon3 = (ImageView)itemView.findViewById(IdRes.rank_dj3);

        this.group1 = (ViewGroup)itemView.findViewById(IdRes.dj1_view_group);
        this.group2 = (ViewGroup)itemView.findViewById(IdRes.dj2_view_group);
        this.group3 = (ViewGroup)itemView.findViewById(IdRes.dj3_view_group);

        this.avatar1 = (CircleImageView)itemView.findViewById(IdRes.dj1_avatar);
        this.avatar2 = (CircleImageView)itemView.findViewById(IdRes.dj2_avatar);
        this.avatar3 = (CircleImageView)itemView.findViewById(IdRes.dj3_avatar);

        this.name1 = (TextView)itemView.findViewById(IdRes.dj1_name);
        this.name2 = (TextView)itemView.findViewById(IdRes.dj2_name);
        this.name3 = (TextView)itemView.findViewById(IdRes.dj3_name);

        this.xp1 = (TextView)itemView.findViewById(IdRes.dj1_xp);
        this.xp2 = (TextView)itemView.findViewById(IdRes.dj2_xp);
        this.xp3 = (TextView)itemView.findViewById(IdRes.dj3_xp);
    }

    public final void bind(RankEntry first, RankEntry second, RankEntry third) {
        // The same tt_xp_s pattern, filled with score and rankUnit, is used for every slot;
        // Locale.ENGLISH keeps the formatting the same whatever the device locale.
        String format = this.context.getString(StringRes.tt_xp_s);
        // Slots are hidden with INVISIBLE rather than GONE, so they still take up their space;
        // e.g. when only the first entry has rank > 0, slots two and three are left as empty
        // space.
        if(first != null && first.rank > 0) {
            this.group1.setVisibility(View.VISIBLE);
            String name = first.nickname;
            this.name1.setText(name);
            xp1.setText(String.format(Locale.ENGLISH, format, first.score, adapter.rankUnit));
            this.loadAvatar(first, this.avatar1);

            setRankIcon(first, this.icon1);

            // The background is set in both branches because this holder is reused across
            // setRankList calls, so an earlier highlight has to be cleared.
            if(first.uid.equals(String.valueOf(this.adapter.owner.leagueScore))) {
                this.group1.setBackgroundResource(ColorRes.tt_daily_rank_selected_bg);
            }
            else {
                this.group1.setBackgroundResource(ColorRes.white);
            }

            // A new listener is created on each bind so that it carries the current entry.
            this.group1.setOnClickListener(new TopRankFirstClickListener(this, first));
        }
        else {
            this.group1.setVisibility(View.INVISIBLE);
        }

        // The second and third slots repeat the same steps with their own views.
        if(second != null && second.rank > 0) {
            this.group2.setVisibility(View.VISIBLE);
            String name = second.nickname;
            this.name2.setText(name);
            this.xp2.setText(String.format(Locale.ENGLISH, format, second.score, this.adapter.rankUnit));
            this.loadAvatar(second, this.avatar2);

            setRankIcon(second, this.icon2);

            if(second.uid.equals(String.valueOf(this.adapter.owner.leagueScore))) {
                this.group2.setBackgroundResource(ColorRes.tt_daily_rank_selected_bg);
            } else {
                this.group2.setBackgroundResource(ColorRes.white);
            }

            this.group2.setOnClickListener(new TopRankSecondClickListener(this, second));
        }
        else {
            this.group2.setVisibility(View.INVISIBLE);
        }

        if(third != null && third.rank > 0) {
            this.group3.setVisibility(View.VISIBLE);
            String name = third.nickname;
            this.name3.setText(name);
            this.xp3.setText(String.format(Locale.ENGLISH, format, third.score, this.adapter.rankUnit));
            this.loadAvatar(third, this.avatar3);

            setRankIcon(third, this.icon3);

            if(third.uid.equals(String.valueOf(this.adapter.owner.leagueScore))) {
                this.group3.setBackgroundResource(ColorRes.tt_daily_rank_selected_bg);
            }
            else {
                this.group3.setBackgroundResource(ColorRes.white);
            }

            this.group3.setOnClickListener(new TopRankThirdClickListener(this, third));
        }
        else {
            this.group3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the large default avatar when icon is empty, and also as the placeholder while Picasso
     * loads the URL built from icon and uid; Long.valueOf throws NumberFormatException if uid is
     * not numeric.
     */
    private void loadAvatar(RankEntry entry, ImageView icon) {
        if(TextUtils.isEmpty(entry.icon)) {
            icon.setImageResource(DrawableRes.avatar_normal_icon_l);
        }
        else {
            String url = AvatarUrlBuilder.build(entry.icon, Long.valueOf(entry.uid));
            com.squareup.picasso.Picasso.with(this.context).load(url).placeholder(DrawableRes.avatar_normal_icon_l).into(icon);
        }
    }

    /**
     * Maps ranks 1, 2 and 3 to the live_rank_ic_gold, live_rank_ic_selver and live_rank_ic_copper
     * drawables; any other rank leaves the view's current image as it is, e.g. rank 4 keeps the
     * previous icon.
     */
    private static void setRankIcon(RankEntry entry, ImageView view) {
        switch(entry.rank) {
            case 1: {
                view.setImageResource(DrawableRes.live_rank_ic_gold);
                break;
            }
            case 2: {
                view.setImageResource(DrawableRes.live_rank_ic_selver);
                break;
            }
            case 3: {
                view.setImageResource(DrawableRes.live_rank_ic_copper);
                break;
            }
        }
    }
}
