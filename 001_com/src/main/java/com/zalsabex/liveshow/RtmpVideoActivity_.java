/*
 * Extends RtmpVideoActivity with view binding and intent-extra reading in the AndroidAnnotations
 * style. onCreate first copies the launch extras into fields, then runs the superclass with this
 * activity registered on its own OnViewChangedNotifier. Each setContentView variant then notifies
 * that notifier, which calls onViewChanged to look up the player views, wire the close button and
 * call initLayout. setIntent reads the extras again, so a new intent updates the same fields.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.ixtefen.rtmp.app.widget.GVideoView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RtmpVideoActivity_
  extends RtmpVideoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier that holds this activity's view-changed registration; the setContentView overrides
   * call it directly.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // The global notifier is swapped for this instance's one, so that the registration below and
    // any made during super.onCreate land on it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The extras are read here so the fields are filled before the superclass runs.
    unbindStreamService();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers notifyViewChanged and with it onViewChanged, so views are bound
    // only after super.onCreate.
    setContentView(LiveShowLayoutIds.activity_rtmp_player);
  }
  
  @Override
  public final <T extends View> T internalFindViewById(int id)
  {
    // Lookup that onViewChanged uses through the HasViews interface.
    return findViewById(id);
  }
  
  @Override
  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    injectionHelper.notifyViewChanged(this);
  }
  
  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    injectionHelper.notifyViewChanged(this);
  }
  
  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    injectionHelper.notifyViewChanged(this);
  }
  
  /**
   * Entry point for building a launch intent for this activity.
   */
  public static RtmpVideoActivityBuilder intentBuilder(Context context)
  {
    return new RtmpVideoActivityBuilder(context);
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    viewPager = ((ViewPager)hasViews.internalFindViewById(ViewIds.ttMobileRoomViewPage));
    keyboardLayout = ((TTKeyboardAwareLayout)hasViews.internalFindViewById(ViewIds.ttMobileShowLayout));
    endStreamWatcher = ((TTEndStreamWatcher)hasViews.internalFindViewById(ViewIds.ttEndStreamWatcher));
    offlineView = ((TTOfflineView)hasViews.internalFindViewById(ViewIds.ttOfflineView));
    backgroundImage = ((ImageView)hasViews.internalFindViewById(ViewIds.ttCloseButton));
    videoView = ((GVideoView)hasViews.internalFindViewById(ViewIds.video_view));
    // findViewById can return null, so the close listener is attached only when that view is
    // found.
    if (backgroundImage != null) {
      backgroundImage.setOnClickListener(new RtmpVideoActivityCloseListener(this));
    }
    // initLayout runs after all the view fields above are assigned, and runs again whenever
    // setContentView is called again.
    initLayout();
  }
  
  // Copies the launch extras into the activity's fields.
  private void unbindStreamService()
  {
    Bundle intentExtras = getIntent().getExtras();
    // Each extra is copied only when its key is present, so a missing key leaves the field at its
    // current value, and with no extras nothing changes.
    if (intentExtras != null)
    {
      if (intentExtras.containsKey("rtmpUrl")) {
        streamUrl = intentExtras.getString("rtmpUrl");
      }
      if (intentExtras.containsKey("singerId")) {
        userId = intentExtras.getInt("singerId");
      }
      if (intentExtras.containsKey("roomId")) {
        channelName = intentExtras.getString("roomId");
      }
      if (intentExtras.containsKey("channelId")) {
        channelId = intentExtras.getInt("channelId");
      }
      if (intentExtras.containsKey("singerName")) {
        singerName = intentExtras.getString("singerName");
      }
      if (intentExtras.containsKey("icon")) {
        avatarUrl = intentExtras.getString("icon");
      }
      if (intentExtras.containsKey("subChannelId")) {
        subChannelId = intentExtras.getInt("subChannelId");
      }
      if (intentExtras.containsKey("endpointIp")) {
        endPointIp = intentExtras.getString("endpointIp");
      }
      if (intentExtras.containsKey("endpointPort")) {
        endPointPort = intentExtras.getInt("endpointPort");
      }
      if (intentExtras.containsKey("canChat")) {
        shareDisabled = intentExtras.getBoolean("canChat");
      }
      if (intentExtras.containsKey("canSendGift")) {
        autoStart = intentExtras.getBoolean("canSendGift");
      }
      if (intentExtras.containsKey("disableFacebookShare")) {
        useMobileStream = intentExtras.getBoolean("disableFacebookShare");
      }
      if (intentExtras.containsKey("videoWidth")) {
        screenWidth = intentExtras.getInt("videoWidth");
      }
      if (intentExtras.containsKey("videoHeight")) {
        videoWidth = intentExtras.getInt("videoHeight");
      }
    }
  }
  
  @Override
  public final void setIntent(Intent newIntent)
  {
    // The stored intent is replaced first, so that getIntent inside the reload returns the new
    // one.
    super.setIntent(newIntent);
    unbindStreamService();
  }
}
