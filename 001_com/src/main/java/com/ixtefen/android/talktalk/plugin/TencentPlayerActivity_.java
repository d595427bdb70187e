/*
 * This subclass copies fifteen intent extras into the parent's fields and sets the player layout.
 * When the views exist, it binds the view fields, wires the close button and calls initViews.
 * onCreate reads the extras before super.onCreate, so the parent's service intent uses them, and
 * sets the content view only after the parent returns. Each setContentView variant notifies
 * helper, which calls onViewChanged. The parent's onStart uses videoView and playerController, so
 * it depends on the views set up here during onCreate.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TencentPlayerActivity_ extends TencentPlayerActivity
    implements HasViews,
    OnViewChangedListener {

  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The static notifier points at helper only while super.onCreate runs, and registering this
    // activity goes to helper; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(helper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousValue);
    // Views, and with them initViews and its permission request, appear only after the parent's
    // onCreate has started binding.
    setContentView(LayoutRes.activity_tencent_player);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public final void setContentView(int layoutResID) {
    // Every variant re-runs the view lookup and initViews through helper.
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
    // Field names and view ids differ; for example, viewPager comes from ttMobileRoomViewPage.
    videoView = (TXCloudVideoView) hasViews.internalFindViewById(IdRes.av_video_glview);
    viewPager = (ViewPager) hasViews.internalFindViewById(IdRes.ttMobileRoomViewPage);
    liveShowLayout = (TTKeyboardAwareLayout) hasViews.internalFindViewById(IdRes.ttMobileShowLayout);
    endStreamWatcher = (TTEndStreamWatcher) hasViews.internalFindViewById(IdRes.ttEndStreamWatcher);
    offlineView = (TTOfflineView) hasViews.internalFindViewById(IdRes.ttOfflineView);
    closeButton = (ImageView) hasViews.internalFindViewById(IdRes.ttCloseButton);
    // The listener is set only when the layout has the close button.
    if (closeButton != null) {
      closeButton.setOnClickListener(new TencentPlayerActivityCloseListener(this));
    }
    initViews();
  }

  private void readIntentExtras() {
    // Present keys overwrite fields, and missing keys keep their defaults of false, 0 or null. For
    // example, with no videoWidth the width stays 0, so initViews skips the landscape resize.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("isRtmp")) {
        isRtmp = extras_.getBoolean("isRtmp");
      }
      if (extras_.containsKey("videoWidth")) {
        videoWidth = extras_.getInt("videoWidth");
      }
      if (extras_.containsKey("videoHeight")) {
        videoHeight = extras_.getInt("videoHeight");
      }
      if (extras_.containsKey("rtmpUrl")) {
        rtmpUrl = extras_.getString("rtmpUrl");
      }
      if (extras_.containsKey("singerId")) {
        singerId = extras_.getInt("singerId");
      }
      if (extras_.containsKey("roomId")) {
        roomId = extras_.getString("roomId");
      }
      if (extras_.containsKey("channelId")) {
        channelId = extras_.getInt("channelId");
      }
      if (extras_.containsKey("singerName")) {
        singerName = extras_.getString("singerName");
      }
      if (extras_.containsKey("icon")) {
        icon = extras_.getString("icon");
      }
      if (extras_.containsKey("subChannelId")) {
        subChannelId = extras_.getInt("subChannelId");
      }
      if (extras_.containsKey("endpointIp")) {
        endpointIp = extras_.getString("endpointIp");
      }
      if (extras_.containsKey("endpointPort")) {
        endpointPort = extras_.getInt("endpointPort");
      }
      if (extras_.containsKey("canChat")) {
        canChat = extras_.getBoolean("canChat");
      }
      if (extras_.containsKey("canSendGift")) {
        canSendGift = extras_.getBoolean("canSendGift");
      }
      if (extras_.containsKey("disableFacebookShare")) {
        disableFacebookShare = extras_.getBoolean("disableFacebookShare");
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    // Updates the fields from a new intent; layout and playback already set up from the old values
    // are not redone here.
    super.setIntent(newIntent);
    readIntentExtras();
  }

}
