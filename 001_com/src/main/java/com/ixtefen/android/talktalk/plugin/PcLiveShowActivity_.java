/*
 * This subclass fills the parent's channel fields from intent extras and sets the layout. Once the
 * views exist, it looks them up, wires the close button and calls initViews. onCreate reads the
 * extras before super.onCreate, so the parent binds the service with them, and sets the content
 * view only after the parent returns. Every setContentView variant notifies helper, which calls
 * onViewChanged. The static notifier is swapped to helper only while super.onCreate runs and is
 * restored afterwards.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PcLiveShowActivity_ extends PcLiveShowActivity
    implements HasViews,
    OnViewChangedListener {

  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(helper);
    // Registers this activity with helper, the notifier installed just above, so helper's
    // notifications reach onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
    // Set after super.onCreate, so initViews runs only after the parent has read saved state and
    // started binding.
    setContentView(LayoutRes.activity_pc_live_show);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public final void setContentView(int layoutResID) {
    // Each variant notifies helper after the view tree changes, so the view fields are looked up
    // again and initViews runs once per call.
    super.setContentView(layoutResID);
    helper.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    helper.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    helper.notifyViewChanged(this);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    liveShowLayout = (TTKeyboardAwareLayout) hasViews.internalFindViewById(IdRes.ttLiveShowLayout);
    videoRenderer = (VideoRenderer) hasViews.internalFindViewById(IdRes.ttVideoRenderer);
    backgroundImage = (ImageView) hasViews.internalFindViewById(IdRes.ttBackgroundImage);
    viewPager = (ViewPager) hasViews.internalFindViewById(IdRes.ttViewPager);
    closeButton = (ImageView) hasViews.internalFindViewById(IdRes.ttCloseButton);
    // The close button may be absent from the layout; it gets a listener only when found.
    if (closeButton != null) {
      closeButton.setOnClickListener(new PcLiveShowActionClickListener(this));
    }
    initViews();
  }

  private void readIntentExtras() {
    // Only keys that are present overwrite fields; absent keys keep the current values. These
    // camelCase keys differ from the snake_case keys the parent saves.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("channelId")) {
        channelId = extras_.getInt("channelId");
      }
      if (extras_.containsKey("subChannelId")) {
        subChannelId = extras_.getInt("subChannelId");
      }
      if (extras_.containsKey("endPointIp")) {
        endPointIp = extras_.getString("endPointIp");
      }
      if (extras_.containsKey("endPointPort")) {
        endPointPort = extras_.getInt("endPointPort");
      }
      if (extras_.containsKey("avatarURL")) {
        avatarUrl = extras_.getString("avatarURL");
      }
      if (extras_.containsKey("channelName")) {
        channelName = extras_.getString("channelName");
      }
      if (extras_.containsKey("singerId")) {
        singerId = extras_.getInt("singerId");
      }
      if (extras_.containsKey("disableFacebookShare")) {
        disableFacebookShare = extras_.getBoolean("disableFacebookShare");
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    // Re-reads the extras so the fields reflect the new intent; the service binding is not rebuilt
    // here.
    super.setIntent(newIntent);
    readIntentExtras();
  }

}
