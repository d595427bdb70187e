/*
 * Backs the DJ list of FollowDJActivity: each entry of the activity's djList becomes a DJ row with
 * name, follower count, avatar and follow button, and a single 64 dp spacer row is appended after
 * them. getItemCount, getItemViewType and onBindViewHolder all read activity.djList directly, so
 * any change to that list has to be followed by an adapter notification.
 */
package com.zalsabex.liveshow;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.app.ImageLoader;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

/**
 * Adapter over activity.djList, with one DJ row per singer followed by a single spacer row.
 */
final class DjListAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  final FollowDJActivity activity;
  
  private DjListAdapter(FollowDJActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Package-visible entry point; the byte argument is ignored and construction goes through the
   * private constructor.
   */
  DjListAdapter(FollowDJActivity activity, byte unused)
  {
    this(activity);
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    RecyclerView.ViewHolder vh = null;
    // Type 0 is a DJ row and type 1 the spacer, as chosen by getItemViewType; any other type
    // leaves vh null.
    switch (viewType)
    {
      case 0: 
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_channel_dj_follow_large, parent, false);
        vh = new DjViewHolder(view, activity.followAllClickListener);
        break;
      case 1: 
        View spacerView = new View(activity.getBaseContext());
        // -1 is MATCH_PARENT, so the spacer spans the full width and is 64 dp tall.
        RecyclerView.LayoutParams spacerLayout = new RecyclerView.LayoutParams(-1, ScreenUtils.dpToPx(64));
        spacerView.setLayoutParams(spacerLayout);
        vh = new SpacerViewHolder(spacerView, (byte)0);
    }
    return vh;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    // The spacer sits at position djList.size() and fails this check, so only DJ rows are bound.
    if (position < activity.djList.size())
    {
      SingerFollowInfo singerInfo = activity.djList.get(position);
      DjViewHolder djViewHolder = (DjViewHolder)holder;
      djViewHolder.nameText.setText(singerInfo.singer.name);
      if (singerInfo.followed)
      {
        djViewHolder.followButton.setFollowed(true);
      }
      else
      {
        djViewHolder.followButton.setFollowed(false);
        djViewHolder.followButton.setTag(singerInfo);
      }
      djViewHolder.rootView.setOnClickListener(new DjProfileClickListener(this, singerInfo));
      // More than one follower picks the plural string, so a followNum of 1 gives tt_follower_s
      // and 2 gives tt_followers_s, with the count formatted in.
      djViewHolder.followersText.setText(activity.getString(singerInfo.followNum.intValue() > 1 ? R.string.tt_followers_s : R.string.tt_follower_s, new Object[] { singerInfo.followNum }));
      String avatar = singerInfo.singer.getAvatarUrl();
      if (TextUtils.isEmpty(avatar))
      {
        djViewHolder.avatar.setImageResource(R.drawable.avatar_def);
      }
      else
      {
        ImageLoader.getInstance().load(avatar).placeholder(R.drawable.avatar_def).fit().centerCrop().into(djViewHolder.avatar);
      }
      // The last DJ row hides its divider because the spacer follows it; rows are recycled, so the
      // visible case has to be set again too.
      if (position == activity.djList.size() - 1) {
        djViewHolder.divider.setVisibility(View.GONE);
      } else {
        djViewHolder.divider.setVisibility(View.VISIBLE);
      }
    }
  }
  
  // One extra spacer row follows the DJ rows.
  @Override
  public final int getItemCount()
  {
    return activity.djList.size() > 0 ? activity.djList.size() + 1 : 0;
  }
  
  @Override
  public final int getItemViewType(int position)
  {
    // Only the position just past the DJ rows is the spacer, and getItemCount adds that position
    // only when djList is non-empty.
    return position == activity.djList.size() ? 1 : 0;
  }
}
