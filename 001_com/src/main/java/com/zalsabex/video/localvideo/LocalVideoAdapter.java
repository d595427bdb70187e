/*
 * RecyclerView adapter for the thumbnail strip, with one item per entry in its frame-time list.
 * Each item is a plain ImageView created in onCreateViewHolder and sized by one LayoutParams
 * object shared by every item. Binding tags the view with its position and leaves the drawing of
 * that index's thumbnail to the activity.
 */
package com.zalsabex.video.localvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public final class LocalVideoAdapter extends RecyclerView.Adapter {
   final BTLocalVideoActivity activity;
   /**
    * Owned by the adapter and filled by callers through getFrameTimes(). getItemCount follows its
    * size, so callers must notify the adapter after they change it.
    */
   private final List<Long> frameTimes = new ArrayList<>();
   private final ViewGroup.LayoutParams layoutParams;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
      ThumbnailViewHolder holder = (ThumbnailViewHolder)viewHolder;
      ((View)holder.getImageView()).setTag(index);
      holder.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
      ((View)holder.getImageView()).setLayoutParams(this.layoutParams);
      BTLocalVideoActivity.loadThumbnail(activity, holder.getImageView(), index);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ImageView image = new ImageView(parent.getContext());
      return (RecyclerView.ViewHolder)(new ThumbnailViewHolder((View)image));
   }

   public final List<Long> getFrameTimes() {
      return this.frameTimes;
   }

   @Override
   public int getItemCount() {
      return this.frameTimes.size();
   }

   public LocalVideoAdapter(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
      // Width and height are read from the activity once, at construction, so later changes to
      // them do not resize existing items.
      this.layoutParams = new ViewGroup.LayoutParams(BTLocalVideoActivity.getThumbnailWidth(activity), BTLocalVideoActivity.getThumbnailListHeight(activity));
   }
}
