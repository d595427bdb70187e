/*
 * Feeds the popup's comment list with VideoCard rows. setComments copies a caller's list into the
 * adapter's own ArrayList and rebinds every row. onCreateViewHolder inflates a row and attaches
 * the popup's listeners once per created view, and onBindViewHolder writes one card into that row.
 * The card fields carry comment data as buildComment in BTShortVideoInfoModel fills them: caption
 * holds the highlighted text, url the sender's nickname, shareUrl the time string, coverUri the
 * avatar and nickname the sender uid as text.
 */
package com.zalsabex.video.player;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.video.DrawableRes;
import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.Dimens;
import com.ixtefen.android.widget.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BTShortVideoCommentPopup$CommentListAdapter extends RecyclerView.Adapter {
    final BTShortVideoCommentPopup popup;
    /**
     * Owned by the adapter: setComments copies the caller's elements in, so later changes to the
     * caller's list do not reach the rows.
     */
    private final ArrayList<VideoCard> comments;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BTShortVideoCommentPopup$CommentViewHolder holder = (BTShortVideoCommentPopup$CommentViewHolder)viewHolder;
        VideoCard comment = this.comments.get(position);
        View itemView = holder.itemView;
        ((BTextView)itemView.findViewById(VideoViewIds.content)).setText(comment.getCaption());
        itemView = holder.itemView;
        ((BTextView)itemView.findViewById(VideoViewIds.userName)).setText((CharSequence)comment.getUrl());
        itemView = holder.itemView;
        ((BTextView)itemView.findViewById(VideoViewIds.time)).setText((CharSequence)comment.getShareUrl());
        // Without a cover uri the default avatar is set directly, so a recycled row does not keep
        // the avatar of the comment it showed before.
        if(comment.getCoverUri() != null) {
            itemView = holder.itemView;
            // Picasso shows the default avatar while loading, then scales the image to a square of
            // AVATAR_SIZE on each side, cropping from the center.
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(itemView.getContext()).load(comment.getCoverUri()).placeholder(DrawableRes.avatar_def).resize(Dimens.AVATAR_SIZE, Dimens.AVATAR_SIZE).centerCrop();
            itemView = holder.itemView;
            CircleImageView avatar = (CircleImageView)itemView.findViewById(VideoViewIds.userAvatar);
            request.into(avatar);
        } else {
            itemView = holder.itemView;
            CircleImageView avatar = (CircleImageView)itemView.findViewById(VideoViewIds.userAvatar);
            avatar.setImageResource(DrawableRes.avatar_def);
        }

        itemView = holder.itemView;
        // The whole card is stored on the row so the item click and long-click listeners, which
        // receive only the View, can tell which comment was touched.
        itemView.setTag(comment);
        itemView = holder.itemView;
        ((BTextView)itemView.findViewById(VideoViewIds.userName)).setTag(comment.getNickname());
        itemView = holder.itemView;
        ((CircleImageView)itemView.findViewById(VideoViewIds.userAvatar)).setTag(comment.getNickname());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with attachToRoot false: RecyclerView adds the row itself, and the parent only
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.bt_video_comment_item, parent, false);
        // The long-click listener is read from the popup when the row is created, so a later
        // setMItemLongClickListener reaches only rows created after that call.
        itemView.setOnLongClickListener(this.popup.getMItemLongClickListener());
        itemView.setOnClickListener(this.popup.getMItemShortClickListener());
        BTextView userName = (BTextView)itemView.findViewById(VideoViewIds.userName);
        userName.setOnClickListener(BTShortVideoCommentPopup.access$getUserClickListener$p(this.popup));
        CircleImageView userAvatar = (CircleImageView)itemView.findViewById(VideoViewIds.userAvatar);
        userAvatar.setOnClickListener(BTShortVideoCommentPopup.access$getUserClickListener$p(this.popup));
        return (RecyclerView.ViewHolder)(new BTShortVideoCommentPopup$CommentViewHolder(this.popup, itemView));
    }

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    public final void setComments(List<? extends VideoCard> list) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if(list != null) {
            this.comments.clear();
            this.comments.addAll((Collection)list);
            // Every row is rebound, since no per-item change is worked out.
            this.notifyDataSetChanged();
        }

    }

    public BTShortVideoCommentPopup$CommentListAdapter(BTShortVideoCommentPopup popup) {
        this.popup = popup;
        this.comments = new ArrayList<>();
    }
}
