/*
 * Grid cell for a hash tag video. The constructor finds the cover, view count, mask and title
 * views and passes them to the BaseVideoViewHolder setters. bind stores the item as the view tag
 * and shows the title as '#' followed by the nick name. computeCoverHeight gives a fixed portrait
 * 480:640 cover for every video.
 */
package com.zalsabex.android.video;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.player.HashTagItem;
import com.zalsabex.video.player.VideoItem;
import com.ixtefen.android.widget.BTextView;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagVideoViewHolder extends BaseVideoViewHolder {

	@Override
	@SuppressLint("SetTextI18n")
	public final void bind(VideoItem video, View.OnClickListener listener) {
		Intrinsics.checkParameterIsNotNull(video, "video");
		super.bind(video, listener);
		View itemView = this.itemView;
		Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
		// The cast requires every bound item to be a HashTagItem; any other VideoItem throws
		// ClassCastException.
		itemView.setTag((HashTagItem) video);
		TextView titleView = this.getTitleView();
		if (titleView != null) {
			StringBuilder text = new StringBuilder();
			// For example, a nick name of "cats" shows as "#cats".
			titleView.setText((CharSequence) text.append('#').append(video.getNickName()).toString());
		}

	}

	@Override
	public final int computeCoverHeight(VideoItem video) {
		Intrinsics.checkParameterIsNotNull(video, "video");
		// Multiplying before dividing keeps integer precision: a content width of 490 and a
		// spacing of 10 give 480 * 640 / 480 = 640 px.
		return (this.getContentWidth() - VideoDimens.getSmallSpacing()) * 640 / 480;
	}

	public HashTagVideoViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		ImageView cover = (ImageView) itemView.findViewById(ResourceIds.videoCover);
		Intrinsics.checkExpressionValueIsNotNull(cover, "itemView.videoCover");
		this.setVideoCoverImageView(cover);
		BTextView viewCount = (BTextView) itemView.findViewById(ResourceIds.viewCount);
		Intrinsics.checkExpressionValueIsNotNull(viewCount, "itemView.viewCount");
		this.setVideoViewCount((TextView) viewCount);
		View mask = itemView.findViewById(ResourceIds.videoMask);
		Intrinsics.checkExpressionValueIsNotNull(mask, "itemView.videoMask");
		this.setVideoMask(mask);
		// The title is set without a null check, unlike the other views, which is why bind guards
		// getTitleView.
		this.setTitleView((TextView) (BTextView) itemView.findViewById(ResourceIds.videoTitle));
	}
}
