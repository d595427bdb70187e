/*
 * Shows a hashtag event page, with a header of featured image, title, linkified description,
 * counts and a demo video player, along with the hashtag's video list from
 * HashTagVideoListActivity. onCreate fills the header from intent extras and wires the collapsing
 * app bar to fade in the action bar and pause playback. It then observes the view model for the
 * demo video and header data before asking it to load the video named by the demo_vid extra. One
 * VideoController is attached to the video view and is paused, resumed or stopped by the scroll
 * listener and lifecycle callbacks; playVod starts a URL on it. Views are looked up through
 * findCachedView.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.zalsabex.video.HashtagInfo;
import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.player.HashTagVideoModel;
import com.zalsabex.video.player.VideoItem;
import com.veltenex.log.Logger;
import com.veltenex.ui.control.BBActionBar;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.rtmp.app.widget.GVideoView;
import com.ixtefen.rtmp.app.widget.VideoControllerListener;
import com.ixtefen.rtmp.app.widget.VideoController;

import java.util.HashMap;

public final class HashTagEventActivity
  extends HashTagVideoListActivity
{
  /**
   * Set from the demo_vid extra in onCreate; it stays null until then or when the extra is
   * missing.
   */
  private String demoVideoId;
  /**
   * One controller shared by the video view, the scroll listener, the lifecycle callbacks and
   * playVod.
   */
  private final VideoController playerController = new VideoController();
  private final HashTagRenderListener playerListener = new HashTagRenderListener(this);
  /**
   * Lazily created id-to-view map behind findCachedView.
   */
  private HashMap viewCache2;
  
  public static final String getDemoVideoId(HashTagEventActivity activity)
  {
    return activity.demoVideoId;
  }
  
  /**
   * Static accessor through which the anonymous offset listener in onCreate reaches the
   * controller.
   */
  public static final VideoController getPlayerController(HashTagEventActivity activity)
  {
    return activity.playerController;
  }
  
  // looks views up once and keeps them by id
  @Override
  public final View findCachedView(int id)
  {
    if (this.viewCache2 == null) {
      this.viewCache2 = new HashMap();
    }
    // A null lookup result is stored too, but a stored null reads the same as a miss, so that id
    // is looked up again next time.
    View view = (View)this.viewCache2.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      this.viewCache2.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  public final void initViews()
  {
    // The layout is set first so the lookups below find its views; the action bar, list, refresh
    // layout and empty view are then handed to the base activity.
    setContentView(R.layout.activity_hash_tag_event);
    BBActionBar actionBar = (BBActionBar)findCachedView(ResourceIds.bbActionBar);
    setTitleActionBar(actionBar);
    ListViewWithLoadMore videoList = (ListViewWithLoadMore)findCachedView(ResourceIds.myVideosList);
    setVideoList(videoList);
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)findCachedView(ResourceIds.swipeRefresh);
    setRefreshLayout(refreshLayout);
    LinearLayout emptyLayout = (LinearLayout)findCachedView(ResourceIds.noVideoLayout);
    setEmptyLayout((View)emptyLayout);
  }
  
  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Everything below runs only when a session is active.
    if (isSessionActive())
    {
      String profileUrl = getIntent().getStringExtra("profile_url");
      if ((profileUrl != null) && (((CharSequence)profileUrl).length() > 0)) {
        // The featured image is loaded only for a non-empty profile_url, bounded to 100x115 dp and
        // never enlarged.
        com.squareup.picasso.Picasso.with((Context)this).load(profileUrl).resize(org.jetbrains.anko.DimensionsKt.dip(this, 100), org.jetbrains.anko.DimensionsKt.dip(this, 115)).onlyScaleDown().into((ImageView)findCachedView(ResourceIds.hashTagFeaturedImage));
      }
      String hashTag = getIntent().getStringExtra("hash_tag");
      BTextView titleView = (BTextView)findCachedView(ResourceIds.hashTagTitle);
      titleView.setText((CharSequence)hashTag);
      CharSequence description = (CharSequence)getIntent().getStringExtra("description");
      SpannableString text = new SpannableString(description);
      // Mask 15 is Linkify.ALL: web URLs, email addresses, phone numbers and map addresses.
      Linkify.addLinks((Spannable)text, 15);
      // replace the linkified spans so links open in the in-app web view
      URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
      for (URLSpan urlSpan : urlSpans)
      {
        String url = urlSpan.getURL();
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the LinkSpan takes the original span's exact range
        // before that span is removed.
        text.setSpan(new LinkSpan(url), text.getSpanStart(urlSpan), text.getSpanEnd(urlSpan), 33);
        text.removeSpan(urlSpan);
      }
      BTextView descriptionView = (BTextView)findCachedView(ResourceIds.hashTagDescription);
      descriptionView.setText((CharSequence)text);
      BTextView descriptionView1 = (BTextView)findCachedView(ResourceIds.hashTagDescription);
      // LinkMovementMethod is what lets the clickable spans receive taps in this text view.
      descriptionView1.setMovementMethod(LinkMovementMethod.getInstance());
      // Both counts are shown only when view_count is present; video_count then falls back to 0 if
      // it is missing.
      if (getIntent().hasExtra("view_count"))
      {
        BTextView videoCountView = (BTextView)findCachedView(ResourceIds.videoCount);
        videoCountView.setText((CharSequence)String.valueOf(getIntent().getIntExtra("video_count", 0)));
        BTextView viewCountView = (BTextView)findCachedView(ResourceIds.viewCount);
        viewCountView.setText((CharSequence)String.valueOf(getIntent().getIntExtra("view_count", 0)));
      }
      ((BTextView)findCachedView(ResourceIds.hashTagDescription)).setOnClickListener((View.OnClickListener)new HashTagDescriptionClickListener(this));
      ((GVideoView)findCachedView(ResourceIds.videoView)).setUpController(this.playerController);
      ((BBActionBar)findCachedView(ResourceIds.bbActionBar)).setBackgroundColor(0);
      BBActionBar actionBar = (BBActionBar)findCachedView(ResourceIds.bbActionBar);
      // The bar stays hidden until the header is scrolled.
      actionBar.setVisibility(View.GONE);
      ((AppBarLayout)findCachedView(ResourceIds.appBar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
      {
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
        {
          // verticalOffset is 0 when the header is fully expanded and grows more negative while it
          // collapses, down to minus the total scroll range.
          if (verticalOffset == 0)
          {
            // fully expanded: hide the action bar and resume playback
            BBActionBar bar = (BBActionBar)HashTagEventActivity.this.findCachedView(ResourceIds.bbActionBar);
            bar.setVisibility(View.GONE);
            if (!HashTagEventActivity.getPlayerController(HashTagEventActivity.this).isPlaying())
            {
              HashTagEventActivity.getPlayerController(HashTagEventActivity.this).resume();
              Logger.d("videoppv resume");
            }
          }
          else
          {
            int offset = Math.abs(verticalOffset);
            AppBarLayout appBar = (AppBarLayout)HashTagEventActivity.this.findCachedView(ResourceIds.appBar);
            // Fully collapsed: the bar is shown and a playing video is paused.
            if (offset >= appBar.getTotalScrollRange())
            {
              BBActionBar bar = (BBActionBar)HashTagEventActivity.this.findCachedView(ResourceIds.bbActionBar);
              bar.setVisibility(View.VISIBLE);
              if (HashTagEventActivity.getPlayerController(HashTagEventActivity.this).isPlaying())
              {
                HashTagEventActivity.getPlayerController(HashTagEventActivity.this).pause();
                Logger.d("videoppv pause");
              }
            }
            else
            {
              BBActionBar bar = (BBActionBar)HashTagEventActivity.this.findCachedView(ResourceIds.bbActionBar);
              bar.setVisibility(View.VISIBLE);
              if (HashTagEventActivity.getPlayerController(HashTagEventActivity.this).isPlaying())
              {
                HashTagEventActivity.getPlayerController(HashTagEventActivity.this).pause();
                Logger.d("videoppv pause due to visibility");
              }
              // fade the action bar in while the header collapses
              BBActionBar bar1 = (BBActionBar)HashTagEventActivity.this.findCachedView(ResourceIds.bbActionBar);
              // Example: with a 400 px scroll range and an offset of -100, alpha is 100 / 400 =
              // 0.25; playback resumes only after a return to full expansion.
              float absOffset = Math.abs(verticalOffset);
              AppBarLayout appBar1 = (AppBarLayout)HashTagEventActivity.this.findCachedView(ResourceIds.appBar);
              bar1.setAlpha(absOffset / appBar1.getTotalScrollRange());
            }
          }
        }
      });
      HashTagVideoModel model = getViewModel();
      if (model != null)
      {
        // The demo-video observer is registered before loadVideo below requests that video.
        MutableLiveData<VideoItem> demoVideo = model.getVideos3();
        if (demoVideo != null) {
          demoVideo.observe((LifecycleOwner)this, (Observer)new DemoVideoObserver<>(this));
        }
      }
      this.demoVideoId = getIntent().getStringExtra("demo_vid");
      HashTagVideoModel model1 = getViewModel();
      if (model1 != null) {
        // loadVideo receives the demo_vid extra as is, which may be null.
        model1.loadVideo(this.demoVideoId);
      }
      HashTagVideoModel model2 = getViewModel();
      if (model2 != null)
      {
        MutableLiveData<HashtagInfo> headerState = model2.getHeaderState();
        if (headerState != null) {
          headerState.observe((LifecycleOwner)this, (Observer)new VideoCountObserver<>(this));
        }
      }
      ((ImageView)findCachedView(ResourceIds.videoBackBtn)).setOnClickListener((View.OnClickListener)new HashTagBackClickListener(this));
      ((GVideoView)findCachedView(ResourceIds.videoView)).setOnClickListener((View.OnClickListener)new PlayVideoClickListener(this));
    }
  }
  
  @Override
  protected final void onDestroy()
  {
    super.onDestroy();
    // The player is stopped only when it is in the paused state.
    if (this.playerController.isPaused())
    {
      this.playerController.stop();
      Logger.d("videoppv pause and play");
    }
  }
  
  @Override
  protected final void onPause()
  {
    super.onPause();
    // Leaving the screen pauses a playing video; the scroll listener's resume runs when the header
    // is back at full expansion.
    if (this.playerController.isPlaying())
    {
      this.playerController.pause();
      Logger.d("videoppv playing and pause - onPause");
    }
  }
  
  @Override
  protected final void onResume()
  {
    super.onResume();
    if (this.playerController.isPlaying())
    {
      this.playerController.pause();
      Logger.d("videoppv playing and pause - onResume");
    }
  }
  
  public final void playVod(String videoUrl)
  {
    Logger.d("videoppv videoView.playVod(url) " + videoUrl);
    ((GVideoView)findCachedView(ResourceIds.videoView)).playVod(videoUrl);
    // After the view starts the URL, the shared controller gets the render listener and has
    // auto-play turned on.
    this.playerController.setListener((VideoControllerListener)this.playerListener);
    this.playerController.setAutoPlay(true);
  }
  
  /**
   * URLSpan replacement installed over each linkified range of the description.
   */
  public static final class LinkSpan
    extends URLSpan
  {
    public LinkSpan(String string)
    {
      super(string);
    }
    
    // opens the link in the in-app web view
    @Override
    public final void onClick(View view)
    {
      String url = getURL();
      // A null or empty URL, or a null view, makes the click do nothing.
      if ((url != null) && (((CharSequence)url).length() > 0) && (view != null)) {
        BTWebViewActivity.open(view.getContext(), getURL(), "");
      }
    }
  }
}
