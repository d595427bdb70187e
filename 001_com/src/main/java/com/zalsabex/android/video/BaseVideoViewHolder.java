/*
 * Binds one video item into a two-column grid cell. bind sizes the cover and the whole item to the
 * video's aspect ratio, loads the cover image with Picasso, and fills the title, view count and
 * click listener. The column width is fixed at construction from the screen width and margin
 * resources, and computeCoverHeight derives the cover height from it. The views are assigned
 * through the setters rather than looked up here, so the cover, mask and view-count views must be
 * set before bind; the title view may stay null.
 */
package com.zalsabex.android.video;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.video.UploadingVideo;
import com.zalsabex.video.player.VideoItem;
import com.veltenex.log.DisplayFormat;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.io.File;

public class BaseVideoViewHolder
  extends RecyclerView.ViewHolder
{
  private final int bottomSpacing;
  private final int contentWidth;
  private final int horizontalMargin;
  private TextView titleView;
  private ImageView overlayImageView;
  public ImageView videoCoverImageView;
  public View videoMask;
  public TextView videoViewCount;
  
  public BaseVideoViewHolder(View itemView)
  {
    super(itemView);
    this.horizontalMargin = itemView.getResources().getDimensionPixelSize(R.dimen.video_item_horizontal_margin);
    // two columns between the horizontal margins
    this.contentWidth = ((ScreenUtils.getScreenWidth() - this.horizontalMargin * 2) / 2);
    this.bottomSpacing = itemView.getResources().getDimensionPixelSize(R.dimen.video_item_bottom_space);
  }
  
  public void bind(VideoItem video, View.OnClickListener listener)
  {
    int width = this.contentWidth - VideoDimens.getSmallSpacing();
    int height = computeCoverHeight(video);
    ViewGroup.LayoutParams coverParams = this.videoCoverImageView.getLayoutParams();
    coverParams.width = width;
    coverParams.height = height;
    this.videoCoverImageView.setLayoutParams(coverParams);
    ViewGroup.LayoutParams itemParams = this.itemView.getLayoutParams();
    // The item is exactly the cover height plus the bottom spacing, so each row follows its own
    // video's ratio.
    itemParams.height = (this.bottomSpacing + height);
    this.itemView.setLayoutParams(itemParams);
    // The mask is hidden on every bind so a recycled holder does not keep the previous
    // item's mask.
    this.videoMask.setVisibility(View.INVISIBLE);
    com.squareup.picasso.RequestCreator request;
    // an uploading video may load its cover from a local file
    if ((video instanceof UploadingVideo) && (kotlin.text.StringsKt.isBlank((CharSequence)video.getVid())))
    {
      request = com.squareup.picasso.Picasso.with(this.itemView.getContext()).load(Uri.fromFile(new File(video.getCoverUrl())));
    }
    else
    {
      request = com.squareup.picasso.Picasso.with(this.itemView.getContext()).load(video.getCoverUrl());
    }
    // The image is resized to the exact cover box and center-cropped; onlyScaleDown keeps smaller
    // images from being enlarged.
    request = request.resize(width, height).onlyScaleDown().centerCrop();
    request.into(this.videoCoverImageView, (com.squareup.picasso.Callback)new MaskVisibilityListener(this));
    if (this.titleView != null) {
      this.titleView.setText((CharSequence)video.getDescription());
    }
    this.videoViewCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_ic_view, 0, 0, 0);
    this.videoViewCount.setText((CharSequence)DisplayFormat.formatNumber((Number)Integer.valueOf(video.getViewCount())));
    this.itemView.setOnClickListener(listener);
  }
  
  public int computeCoverHeight(VideoItem video)
  {
    int width = this.contentWidth - VideoDimens.getSmallSpacing();
    // without known dimensions a 480x640 portrait ratio is used
    return video.getHeight() != 0 && video.getWidth() != 0 ? width * video.getHeight() / video.getWidth() : width * 640 / 480;
  }
  
  public final int getContentWidth()
  {
    return this.contentWidth;
  }
  
  public final TextView getTitleView()
  {
    return this.titleView;
  }
  
  public final void setOverlayImageView(ImageView overlayImageView)
  {
    this.overlayImageView = overlayImageView;
  }
  
  public final void setTitleView(TextView titleView)
  {
    this.titleView = titleView;
  }
  
  public final void setVideoCoverImageView(ImageView videoCoverImageView)
  {
    this.videoCoverImageView = videoCoverImageView;
  }
  
  public final void setVideoMask(View videoMask)
  {
    this.videoMask = videoMask;
  }
  
  public final void setVideoViewCount(TextView videoViewCount)
  {
    this.videoViewCount = videoViewCount;
  }
}
