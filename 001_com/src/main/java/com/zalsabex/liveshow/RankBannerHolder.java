/*
 * Drives a list item that combines a ViewPager of banners, advanced by a SlideshowHandler, with a
 * ranking strip for DJs that plays a flip animation. bindBanner fills the pager and schedules the
 * slide timer, or hides the pager when there are no banners. bindDjs stores the ranking groups and
 * passes a random one to bindDj, which starts the flip. The handler, the page-change listener, the
 * ranking click listener and the animation listener are each constructed with this holder.
 */
package com.zalsabex.liveshow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.log.ListUtils;
import com.ixtefen.android.talktalk.plugin.network.BannerResponse;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

final class RankBannerHolder extends RecyclerView.ViewHolder
{
  ViewGroup rankingLayout;
  TextView rankLabel;
  ViewPager banners;
  CircleImageView dj1Image;
  CircleImageView dj2Image;
  CircleImageView dj3Image;
  
  /**
   * Ranking groups from the last bindDjs call; currentIndex points into this list.
   */
  ArrayList<RankDjs> djs;
  int currentIndex = 0;
  BannerPagerAdapter bannerAdapter;
  private AnimatorSet spinAnimator = new AnimatorSet();
  
  final Handler handler = new SlideshowHandler(this);
  
  // Resets the current ranking index; the second argument is not used.
  static int resetIndex(RankBannerHolder holder, int ignored)
  {
    holder.currentIndex = 0;
    return 0;
  }
  
  static void showDj(RankBannerHolder holder, RankDjs rankInfo)
  {
    holder.bindDj(rankInfo);
  }
  
  RankBannerHolder(View itemView, int screenWidth, int bannerHeight)
  {
    super(itemView);
    rankLabel = ((TextView)itemView.findViewById(ViewIds.rank_label));
    rankingLayout = ((ViewGroup)itemView.findViewById(ViewIds.tt_ranking_layout));
    rankingLayout.setOnClickListener(new RankingOpenListener(this));
    
    banners = ((ViewPager)itemView.findViewById(ViewIds.tt_banners));
    // The pager gets exactly the width and height passed in, and the banner adapter is built with
    // the same sizes.
    LinearLayout.LayoutParams bannerLayout = (LinearLayout.LayoutParams)banners.getLayoutParams();
    bannerLayout.width = screenWidth;
    bannerLayout.height = bannerHeight;
    banners.setLayoutParams(bannerLayout);
    banners.setSoundEffectsEnabled(false);
    
    bannerAdapter = new BannerPagerAdapter(screenWidth, bannerHeight);
    banners.setAdapter(bannerAdapter);
    banners.addOnPageChangeListener(new BannerPageChangeListener(this));
    
    dj1Image = ((CircleImageView)itemView.findViewById(ViewIds.dj1));
    dj2Image = ((CircleImageView)itemView.findViewById(ViewIds.dj2));
    dj3Image = ((CircleImageView)itemView.findViewById(ViewIds.dj3));
    
    // Flip-out: over 500 ms the ranking strip rotates about the X axis from flat to edge-on, while
    // its alpha drops from 1 to 0.5.
    Animator spinTopHide = ObjectAnimator.ofFloat(rankingLayout, "rotationX", new float[] { 0.0F, 90.0F }).setDuration(500L);
    Animator showBottom = ObjectAnimator.ofFloat(rankingLayout, "alpha", new float[] { 1.0F, 0.5F }).setDuration(500L);
    spinAnimator.playTogether(new Animator[] { spinTopHide, showBottom });
    
    // X positions for the three ranking slots, 160, 116 and 71 dp in from the right edge; they are
    // based on the full screen width, not on the screenWidth argument, and are handed to the
    // animation listener.
    int rank1XPos = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(160);
    int rank2XPos = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(116);
    int rank3XPos = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(71);
    spinAnimator.addListener(new RankAnimationListener(this, rank1XPos, rank2XPos, rank3XPos));
  }
  
  public final void bindBanner(BannerResponse info)
  {
    if ((info != null) && (!ListUtils.isEmpty(info.banners)))
    {
      banners.setVisibility(View.VISIBLE);
      bannerAdapter.setBanners(info.banners, banners.getContext());
      // Removing any pending message 1 first keeps only one slide timer queued, so repeated binds
      // do not stack timers; the first slide comes after 3 seconds.
      handler.removeMessages(1);
      handler.sendEmptyMessageDelayed(1, 3000L);
    }
    else
    {
      // The slideshow handler gets message 0 instead of a slide.
      banners.setVisibility(View.GONE);
      handler.sendEmptyMessage(0);
    }
  }
  
  private void bindDj(RankDjs rankInfo)
  {
    // The strip is hidden for an empty group, but the flip animation starts in either case.
    if (ListUtils.isEmpty(rankInfo.ranks)) {
      rankingLayout.setVisibility(View.GONE);
    } else {
      rankingLayout.setVisibility(View.VISIBLE);
    }
    this.spinAnimator.start();
  }
  
  public final void bindDjs(ArrayList<RankDjs> rankInfos)
  {
    this.djs = rankInfos;
    if (ListUtils.isEmpty(rankInfos))
    {
      rankingLayout.setVisibility(View.GONE);
    }
    else
    {
      rankingLayout.setVisibility(View.VISIBLE);
      // nextInt needs a positive bound, which the empty check above guarantees; three groups, for
      // example, give an index of 0, 1 or 2.
      currentIndex = new Random().nextInt(rankInfos.size());
      bindDj(rankInfos.get(currentIndex));
    }
  }
  
  final void hide()
  {
    rankingLayout.setVisibility(View.GONE);
  }
  
  /**
   * Sends the same message 0 that bindBanner sends when there are no banners.
   */
  final void reset()
  {
    handler.sendEmptyMessage(0);
  }
}
