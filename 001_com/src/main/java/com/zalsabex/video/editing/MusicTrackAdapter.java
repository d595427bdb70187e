package com.zalsabex.video.editing;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The cover picker's strip of video frames, one TimelineItem each. A frame is drawn at the item's
 * preview size (start by end), tagged with its position, and loads through the activity.
 */
final class MusicTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final BTVideoEditActivity activity;
    final ArrayList<Object> items = new ArrayList<>();

    MusicTrackAdapter(BTVideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(BTVideoEditActivity.PADDING_DP, 0, BTVideoEditActivity.PADDING_DP, 0);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineItem item = (TimelineItem) items.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(item.start, item.end));
        imageView.setTag(position);
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(activity.thumbnailClickListener);
        activity.loadThumbnail(imageView, item.start, item.end, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
