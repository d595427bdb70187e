/*
 * Fills the live-info row of a profile cell once a LiveShowUserProfile has been fetched;
 * BLiveInfoItemView runs it on the UI thread as the continuation of its background task. For a DJ
 * it shows the name and a background loaded through BlurredAvatarTarget, then either a live state
 * with a viewer count or an offline state. For a user with a positive spend level and top
 * supported users, it picks a level background, builds the level label and lists supported users
 * as avatars. Whether the row ends up visible decides whether the cell reports itself as empty.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import bolts.Continuation;
import bolts.Task;
import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.log.Dimens;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.LiveShowUserProfile;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.UserProfile;
import com.ixtefen.android.talktalk.protocol.UserExtraInfo;
import com.ixtefen.android.talktalk.widget.LevelBadgeSpan;
import okio.ByteString;

import java.util.Collections;

final class BLiveInfoBindCallback
  implements Continuation
{
  /**
   * The cell view being filled; BlurredAvatarTarget and the click and layout listeners created
   * here reach the view through this field.
   */
  final BLiveInfoItemView view;

  BLiveInfoBindCallback(BLiveInfoItemView paramBLiveInfoItemView)
  {
    view = paramBLiveInfoItemView;
  }

  @Override
  public final Object then(Task paramTask) throws Exception
  {
    // Counts the avatars added to the spender strip.
    int i = 0;
    LiveShowUserProfile profile = (LiveShowUserProfile)paramTask.getResult();
    if ((profile != null) && (profile.userProfile != null))
    {
      // An empty djId skips only the DJ block; the spender data below is still checked.
      if (!TextUtils.isEmpty(profile.userProfile.djId))
      {
        view.liveInfoRow.setVisibility(View.VISIBLE);
        view.findViewById(R.id.bt_dj_profile_viewgroup).setVisibility(View.VISIBLE);
        view.djNameText.setText(profile.getNickName());
        String iconUrl = profile.getIconUrl();
        // Icon URLs ending in "/1" are not loaded, so the DJ group keeps whatever background it
        // had.
        if ((!TextUtils.isEmpty(iconUrl)) && (!iconUrl.endsWith("/1"))) {
          // The target is assigned to the view field before the load starts, so it stays
          // referenced after this method returns.
          AppContext.getPicasso().load(iconUrl).placeholder(view.getResources().getDrawable(R.drawable.bt_dj_profile_bg)).error(R.drawable.bt_dj_profile_bg).resize(Dimens.djBackgroundWidth, Dimens.djBackgroundHeight).centerCrop().onlyScaleDown().into(view.djBackgroundTarget = new BlurredAvatarTarget(this));
        }
        if (profile.isLive())
        {
          view.onlineGroup.setVisibility(View.VISIBLE);
          view.onlineGif.setImageDrawable(new GifDrawable(view.getResources(), R.drawable.bt_gif_on_live));
          view.liveNowLabel.setVisibility(View.VISIBLE);
          view.viewersText.setText(view.getResources().getString(R.string.bt_viewers, new Object[] { Integer.valueOf(profile.getLiveCcu()) }));
          // Only a live DJ gets a click handler that opens the live show.
          view.djProfileGroup.setOnClickListener(new LiveShowClickListener(this, profile));
          view.djNameText.setTextColor(-1);
          view.onlineMask.setBackgroundResource(R.drawable.bt_dj_profile_online_bg);
        }
        else
        {
          // INVISIBLE, so the online group keeps its space while offline.
          view.onlineGroup.setVisibility(View.INVISIBLE);
          view.liveNowLabel.setVisibility(View.INVISIBLE);
          view.djNameText.setTextColor(-16777216);
          view.viewersText.setText(view.getResources().getString(R.string.bt_dj_offline));
          view.onlineMask.setBackgroundResource(R.drawable.bt_dj_profile_offline_bg);
        }
      }
      else
      {
        Logger.info("is not a dj skip display DJ info");
      }
      int level = profile.userProfile.userInfo.spendLevel;
      // The spender block needs both a positive level and a non-empty topLevelSupportedUsers list;
      // otherwise the top spender group is hidden.
      if ((level > 0) && (!ListUtils.isEmpty(profile.topLevelSupportedUsers)))
      {
        view.liveInfoRow.setVisibility(View.VISIBLE);
        int background;
        // The level buckets are 1–9, 10–19, 20–29, 30–35, and 36 and up; e.g. level 25 picks the
        // 20_29 drawable.
        if (level < 10) {
          background = R.drawable.bt_top_spender_bg_1_9;
        } else if (level < 20) {
          background = R.drawable.bt_top_spender_bg_10_19;
        } else if (level < 30) {
          background = R.drawable.bt_top_spender_bg_20_29;
        } else if (level < 36) {
          background = R.drawable.bt_top_spender_bg_30_35;
        } else {
          background = R.drawable.bt_top_spender_bg_36_40;
        }
        view.spenderLevelBg.setBackgroundResource(background);
        String extraInfoData = profile.userProfile.userInfo.extraInfo;
        // With extra info, SpenderLevelLayoutListener builds the label after layout; without it,
        // the label is built here as the level text plus the level badge.
        if (!TextUtils.isEmpty(extraInfoData))
        {
          // The extra info arrives as base64 text, which is decoded to bytes and parsed with Wire
          // into a UserExtraInfo.
          ByteString bytes = ByteString.decodeBase64(extraInfoData);
          UserExtraInfo extraInfo = PacketRegistry.wire.parseFrom(bytes.toByteArray(), UserExtraInfo.class);
          // the badges depend on the group's width, so they are added once it is laid out
          view.topSpenderGroup.addOnLayoutChangeListener(new SpenderLevelLayoutListener(this, level, extraInfo));
        }
        else
        {
          SpannableStringBuilder builder = new SpannableStringBuilder();
          String str = view.getResources().getString(R.string.spender_level) + " " + level + " ";
          LevelBadgeSpan levelBadge = LevelBadgeSpan.createForLevel(view.getContext(), level);
          builder.append(str);
          builder.append(LevelBadgeSpan.spanWithBadge(levelBadge, level));
          view.spenderLevelLabel.setText(builder);
        }
        // Tapping the label opens the spend progress dialog only when AppConfig.counter equals
        // this cell's userId.
        if (AppConfig.counter.intValue() == view.item.userId) {
          view.spenderLevelLabel.setOnClickListener(new SpenderProgressClickListener(this, profile));
        }
        Logger.debug(profile.toString());
        // The strip is cleared first so that avatars do not pile up if it is filled again.
        view.spenderAvatars.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dimens.spenderAvatarSize, -2);
        params.leftMargin = Dimens.spenderAvatarMargin;
        if (!ListUtils.isEmpty(profile.topLevelSupportedUsers))
        {
          // The profile's own list is sorted in place with UserProfileComparator before the first
          // entries are taken.
          Collections.sort(profile.topLevelSupportedUsers, new UserProfileComparator(this));
          // At most four avatars are shown; with six supported users, only indexes 0 to 3 are
          // added.
          while ((i < 4) && (i < profile.topLevelSupportedUsers.size()))
          {
            UserProfile topUser = profile.topLevelSupportedUsers.get(i);
            LiveAvatarView avatarView = new LiveAvatarView(view.item, view.getContext());
            avatarView.setAvatar(topUser.userInfo.getIconUrl());
            avatarView.setLive(topUser.isLive());
            view.spenderAvatars.addView(avatarView, params);
            avatarView.setOnClickListener(new LiveUserClickListener(this, topUser, profile));
            i++;
          }
          view.topSpenderGroup.setOnClickListener(new SupportedDjsClickListener(this, profile));
        }
      }
      else
      {
        view.topSpenderGroup.setVisibility(View.GONE);
        Logger.info("spender level ==0 skip display spender level");
      }
    }
    else
    {
      Logger.info("LiveShowUserProfile not found");
      view.viewersText.setVisibility(View.GONE);
    }
    // The row is visible only if the DJ or spender branch showed it, because BLiveInfoItemView
    // starts it hidden.
    if (view.liveInfoRow.getVisibility() == View.VISIBLE) {
      view.item.notifyNotEmpty();
    } else {
      view.item.notifyEmpty();
    }
    return null;
  }
}
