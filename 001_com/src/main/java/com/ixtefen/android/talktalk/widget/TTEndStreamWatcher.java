package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.squareup.picasso.Picasso;
import com.zalsabex.R;

import java.util.Locale;

/**
 * What a viewer sees when the show has ended: the singer's avatar and name over a blurred copy of
 * the show's icon, how many watched and for how long, the singer's follower count and a close
 * button.
 */
public class TTEndStreamWatcher extends FrameLayout {
  ImageView blurView;
  ImageView avatarView;
  TextView nameView;
  TextView summaryView;
  TextView followView;
  ImageView closeButton;
  // Picasso keeps targets weakly, so the pending one is held here.
  private EndStreamWatcherBlurTarget blurTarget;

  public TTEndStreamWatcher(Context context) {
    super(context);
    init(context);
  }

  public TTEndStreamWatcher(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TTEndStreamWatcher(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    setBackgroundColor(Color.BLACK);
    blurView = new ImageView(context);
    blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    addView(blurView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    column.setGravity(Gravity.CENTER_HORIZONTAL);
    int avatarSize = ScreenUtils.dpToPx(80);
    avatarView = new ImageView(context);
    avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    column.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
    nameView = newText(context, 18);
    column.addView(nameView);
    summaryView = newText(context, 14);
    column.addView(summaryView);
    followView = newText(context, 14);
    column.addView(followView);
    addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    closeButton = new ImageView(context);
    closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    int pad = ScreenUtils.dpToPx(12);
    closeButton.setPadding(pad, pad, pad, pad);
    addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
  }

  private static TextView newText(Context context, int sizeSp) {
    TextView text = new TextView(context);
    text.setTextColor(Color.WHITE);
    text.setTextSize(sizeSp);
    text.setGravity(Gravity.CENTER);
    return text;
  }

  /** Viewer count, singer name and how long the show ran, in milliseconds. */
  public void setSummary(int viewerCount, String singerName, long duration) {
    setSingerName(singerName);
    long seconds = duration / 1000;
    summaryView.setText(String.format(Locale.ENGLISH, "%d %s  %02d:%02d:%02d", viewerCount,
        getResources().getString(R.string.bt_viewers), seconds / 3600, seconds / 60 % 60, seconds % 60));
  }

  public void setSingerName(String name) {
    nameView.setText(name);
  }

  public void setAvatar(String url) {
    if (!TextUtils.isEmpty(url)) {
      Picasso.with(getContext()).load(url).into(avatarView);
    }
  }

  /** The show's icon, shown blurred behind everything. */
  public void setIcon(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    blurTarget = new EndStreamWatcherBlurTarget(this);
    Picasso.with(getContext()).load(url).into(blurTarget);
  }

  public void setOnCloseListener(OnClickListener listener) {
    closeButton.setOnClickListener(listener);
  }

  /** The singer's follow state: first whether the user follows, second the follower count. */
  public void update(Pair followResponse) {
    if (followResponse == null || !(followResponse.second instanceof Integer)) {
      return;
    }
    String followers = followResponse.second + " " + getResources().getString(R.string.bt_followers);
    followView.setText(followResponse.first == FollowStatus.FS_FOLLOW ? "\u2713 " + followers : followers);
  }
}
