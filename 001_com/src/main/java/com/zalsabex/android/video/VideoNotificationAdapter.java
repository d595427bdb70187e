/*
 * Recycler adapter for video notifications that maps each notification type to one of three row
 * layouts and holder classes. getItemViewType turns the type into a mode from VideoActionHolder,
 * and onCreateViewHolder picks both the layout and the holder class from that mode.
 * onBindViewHolder hands the notification to the holder's bind. New data is copied into the
 * adapter's own list, either ahead of the current rows or in place of them.
 */
package com.zalsabex.android.video;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class VideoNotificationAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order, and position indexes straight into this list.
     */
    private ArrayList<VideoNotification> items = new ArrayList();

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a NotificationViewHolder, so this cast holds for
        // its own rows.
        final NotificationViewHolder viewHolder = (NotificationViewHolder)holder;
        final VideoNotification info = this.items.get(position);
        viewHolder.bind(info);
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        int layoutId;
        // Mode A is the follow row, mode B the video row, and any other mode the generic row. The
        // same tests pick the holder class below, so each layout always gets its matching holder.
        if(viewType == VideoActionHolder.getModeA()) {
            layoutId = R.layout.bt_video_notification_follow_item;
        } else if(viewType == VideoActionHolder.getModeB()) {
            layoutId = R.layout.bt_video_notification_video_item;
        } else {
            layoutId = R.layout.bt_video_notification_item;
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        NotificationViewHolder holder;
        if(viewType == VideoActionHolder.getModeA()) {
            holder = (NotificationViewHolder) new NotificationFollowViewHolder(itemView);
        } else if(viewType == VideoActionHolder.getModeB()) {
            holder =(NotificationViewHolder)(new NotificationVideoViewHolder(itemView));
        } else {
            holder = (NotificationViewHolder)(new NotificationUnknownViewHolder(itemView));
        }

        return holder;
    }

    public final void prependItems(@Nullable List<VideoNotification> items) {
        // Copies the given list and inserts it at the front. For example, 3 rows plus 2 new ones
        // puts the new ones at 0 and 1 and moves the old rows to 2 through 4.
        this.items.addAll(0, new ArrayList<>(items));

        // A range notify lets the recycler animate only the added rows.
        this.notifyItemRangeInserted(0, items.size());
    }

    public final void replaceItems(@Nullable List<VideoNotification> items) {

        this.items.clear();
        this.items.addAll(0, new ArrayList<>(items));
        // A full data-set notify, because any position may now hold a different notification.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Summary notifications get mode A; single, report, multi and group notifications get mode
        // B; every other type gets the default mode.
        return this.items.get(position).getType() == VideoNotifications.getTypeSummary()? VideoActionHolder.getModeA() : (this.items.get(position).getType() != VideoNotifications.getTypeSingle() && this.items.get(position).getType() != VideoNotifications.getTypeReport() && this.items.get(position).getType() != VideoNotifications.getTypeMulti() && this.items.get(position).getType() != VideoNotifications.getTypeGroup()? VideoActionHolder.getDefaultMode() : VideoActionHolder.getModeB());
    }
}
