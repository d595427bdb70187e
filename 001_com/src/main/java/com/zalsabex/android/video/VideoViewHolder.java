/*
 * Binds one video row. The constructor finds the row's views and hands them to the base holder's
 * setters, keeping only the upload group locally. bind runs the base binding, then hides the
 * upload group, loads the video's image into the round avatar, and tags the row with the item.
 */
package com.zalsabex.android.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.player.VideoItem;
import com.ixtefen.android.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoViewHolder extends BaseVideoViewHolder {

  private final ViewGroup videoUploadLayout;

  public VideoViewHolder(View itemView) {
    super(itemView);
    setVideoCoverImageView((ImageView) itemView.findViewById(ResourceIds.videoCover));
    setVideoViewCount((BTextView) itemView.findViewById(ResourceIds.viewCount));
    setTitleView((BTextView) itemView.findViewById(ResourceIds.videoTitle));
    setVideoMask(itemView.findViewById(ResourceIds.videoMask));
    setOverlayImageView((ImageView) itemView.findViewById(ResourceIds.avatar));
    // The upload group must be a LinearLayout in the layout, or the cast throws
    // ClassCastException.
    videoUploadLayout = (LinearLayout) itemView.findViewById(ResourceIds.videoUploadViewGroup);
  }

  public final ViewGroup getVideoUploadLayout() {
    return videoUploadLayout;
  }

  @Override
  public final void bind(VideoItem video, View.OnClickListener onClickListener) {
    super.bind(video, onClickListener);
    // Rows are reused, so the upload group is reset to GONE on every bind. Without this, a row
    // that last showed an upload would keep it.
    videoUploadLayout.setVisibility(View.GONE);
    com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.with(itemView.getContext()).load(video.getUri());
    // Picasso resizes to a square whose side is VideoDimens.getLargeSpacing(). onlyScaleDown keeps
    // smaller images at their own size instead of enlarging them.
    com.squareup.picasso.RequestCreator resize = load.resize(VideoDimens.getLargeSpacing(), VideoDimens.getLargeSpacing());
    resize.onlyScaleDown().into((CircleImageView) itemView.findViewById(ResourceIds.videoAvatar));
    // The item is stored as the row view's tag, so code that has only the view can get the bound
    // item back through getTag.
    itemView.setTag(video);
  }
}
