/*
 * Shows one search or notification result as a preview row. The row has a title, a time, content
 * text and, depending on the item, a video thumbnail with a play button, a server image or a URL
 * image. The constructor inflates the layout into this view and keeps the child views in a Holder
 * stored as the view's tag, which every bind method reads back. Binding a post picks the media
 * views by post type, highlights the keyword in the content, and sets a click handler whose target
 * depends on whether a keyword was given.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$PostType;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.video.player.PlayerLauncher;
import com.veltenex.app.AppContext;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Logger;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;

import java.util.List;

public class BTBarPostPreviewView extends LinearLayout {
	/**
	 * Length in characters of the content window kept when a keyword match lies near the end of
	 * the text; see updateContent.
	 */
	private static final int MAX_TITLE_LENGTH = 50; 
	//view holder
	class Holder
	{
		TextView previewTitle;
		TextView postTime;
		TextView postContent;    
		BTRoundedCornerNetworkImageView networkImageView;
		BTBarThreadThumbView serverImageView;
		ImageView playButton;
	}
	
	public BTBarPostPreviewView(Context context)
	{
		super(context);
		// Inflating with this as the root attaches the layout's children to this LinearLayout, so
		// view is this view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_preview, this);
		Holder holder = new Holder();
		holder.previewTitle = (TextView)view.findViewById(R.id.bar_post_preview_title);
		holder.networkImageView = (BTRoundedCornerNetworkImageView)view.findViewById(R.id.bar_post_url_image);
		holder.serverImageView = (BTBarThreadThumbView)view.findViewById(R.id.bar_post_server_image);
		holder.postContent = (TextView)view.findViewById(R.id.bar_post_content);
		holder.postTime = (TextView)view.findViewById(R.id.bar_post_time);	
		holder.playButton = (ImageView)view.findViewById(R.id.bar_video_play_button);
		setTag(holder);
	}
	
	/**
	 * Sets the three text fields shared by both kinds of item; callers then adjust the media views
	 * and may overwrite the content text.
	 */
	private void bindCommonData(String title, String content, String time)
	{
		Holder holder = (Holder)this.getTag();
		holder.previewTitle.setText(title);
		holder.postTime.setText(time);
		holder.postContent.setText(content);
	}
	
	public void bindData(final BTBarCommentInfo info)
	{
		// Comment items have no media, so all three image views are hidden; this also clears any
		// left visible by an earlier post binding of the same view.
		bindCommonData(info.getThreadTitle(), info.getContent(), info.getTimeString());
		
		Holder holder = (Holder)this.getTag();
		holder.serverImageView.setVisibility(View.GONE);
		holder.networkImageView.setVisibility(View.GONE);
		holder.playButton.setVisibility(View.GONE);
		
		this.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				
			}
		});
	}
	
	public void bindData(final BTBarPostInfo info, final String keyword)
	{
		bindCommonData(info.getThreadTitle(), info.getContent(), info.getFormattedTime());
		Holder holder = (Holder)this.getTag();
		
		// Video posts show only the server thumbnail with a play overlay, and only when a
		// thumbnail URL exists; their content text stays as bindCommonData set it, without keyword
		// highlighting.
		if (BTBarPostInfo$PostType.VIDEO == info.getType()) {
			final AttachmentShortVideo video = info.getAttachmentShortVideo();
			String thumbUrl = video.thumbUrl;
			if (!TextUtils.isEmpty(thumbUrl)) {
				holder.serverImageView.setVisibility(View.VISIBLE);
				holder.serverImageView.setImageUrl(thumbUrl);
				holder.serverImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Playback starts with the video id and the post's location, but only if
						// the attachment carries a video URL.
						if (!TextUtils.isEmpty(video.videoUrl)) {
							PlayerLauncher.launchFromLocation(getContext(), video.videoId, info.getLocationAddress(), true);
						}
					}
				});
				
				holder.playButton.setVisibility(View.VISIBLE);
				holder.networkImageView.setVisibility(View.GONE);
			} else {
				holder.serverImageView.setVisibility(View.GONE);
				holder.playButton.setVisibility(View.GONE);
				holder.networkImageView.setVisibility(View.GONE);
			}
		} else {
			holder.playButton.setVisibility(View.GONE);
			// Clears any listener left by an earlier video binding, so tapping a plain image
			// thumbnail does nothing.
			holder.serverImageView.setOnClickListener(null);
			holder.serverImageView.setClickable(false);
			List<AttachmentRawImage> wrapperList = info.getAttachmentRawImages();
			// The server image shows the first raw image attachment and the network image shows a
			// URL attachment's thumbnail; both can be visible at once.
			boolean getThumbImage = wrapperList != null && wrapperList.size() > 0;
			holder.serverImageView.setVisibility(getThumbImage ? View.VISIBLE: View.GONE);
			
			BTBarPostInfo$UrlAttachment attachment = info.getUrlAttachment();
			boolean getUrlImage = attachment != null && !DisplayFormat.isEmpty(attachment.getThumbUrl());
			holder.networkImageView.setVisibility(getUrlImage ? View.VISIBLE: View.GONE);
	
			if (getThumbImage) {
				holder.serverImageView.setThumbImageWithImageId(wrapperList.get(0).filename);
			}
			if (getUrlImage) {
				AppContext.getPicasso().load(info.getUrlAttachment().getThumbUrl())
				  .into(holder.networkImageView);				
			}
			
			updateContent(holder.postContent, info.getContent(), keyword);	
		}
		
		this.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// A null keyword means the row is not a search result, so it opens the comments
				// screen for the post; otherwise it opens the posts screen at the post's floor.
				if (keyword == null) {
					BTBarCommentsActivity.navigateFromNotificationAndForceCheckPost(view.getContext(), info.getThreadId(), info.getPostId());
				} else {
					BTBarPostsActivity.navigate(getContext(), info.getBarId(), info.getThreadId(),
												info.getPostId(), info.getFloorNum(), BarConst.Source.SOURCE_SHOW_THREAD_BANNER);
				}
			}
		});
	}
	
	/**
	 * Writes content into textview. When a keyword is given, it shows a window of the text around
	 * the first exact match, with every case-insensitive occurrence in bold. With no keyword the
	 * whole text is bold; with a keyword the base text is normal, so only the matches stand out.
	 * Null content leaves the view's text unchanged and only logs.
	 */
	private void updateContent(TextView textview, String content, String keyword)
	{		
		//change typeface
		Typeface typeface = keyword == null ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
		textview.setTypeface(typeface);
		
		if (content == null) {
			Logger.log("Content is null");
		} else if (keyword == null) {
			textview.setText(content);
		} else {
			// Line breaks are removed so the window reads as a single line.
			content = content.replace("\n", "");
			int startIndex = content.indexOf(keyword);
			if (startIndex != -1) {
				//if we found the keyword, show broken string
				int preview_len = 5;
				// The window starts five characters before the match. Example: with text of length
				// 100, a match at 20 gives start 15 and keeps 85 characters. A match at 80 gives
				// start 75 with only 25 left, so start moves back to 100 - 50 = 50 and the last 50
				// characters are kept. Text shorter than 50 starts at 0.
				startIndex = Math.max(startIndex - preview_len, 0);
				int last_len = content.length() - startIndex;
				if (last_len < MAX_TITLE_LENGTH) {
					startIndex = Math.max(0, content.length() - MAX_TITLE_LENGTH);
				}
				content = content.substring(startIndex);
				
				SpannableString parseStr = new SpannableString(content);
				String target = content.toLowerCase();
				// The first match uses a case-sensitive indexOf, but highlighting searches the
				// lowercased text for the lowercased keyword, so occurrences in other cases are
				// bolded too.
				for (int i = 0; i < target.length();) {					
					startIndex = target.indexOf(keyword.toLowerCase(), i);
					if (startIndex != -1) {
						parseStr.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex+keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);				
					} else {
						break;
					}
					// Steps past the match; the max with 1 makes an empty keyword advance one
					// character each pass instead of finding the same index again.
					i = startIndex + Math.max(keyword.length(), 1);
				}
				textview.setText(parseStr);
			} else {
				textview.setText(content);				
			}
		}
	}
}
