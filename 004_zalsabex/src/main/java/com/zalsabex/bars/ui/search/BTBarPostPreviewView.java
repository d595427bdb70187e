/*
 * Search-result preview row for a bar post or comment, showing title, time, content and up to two
 * thumbnails. The constructor inflates the layout once and stores the child views in a Holder set
 * as the view's tag, which both bindData overloads read back. Comment results hide both
 * thumbnails; post results show the first raw image and the URL thumbnail when present, and pass
 * the keyword to updateContent, which trims the content around the first hit and bolds every
 * match.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R$id;
import com.zalsabex.bars.R$layout;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.k.a_2;
import com.veltenex.k.z;
import com.veltenex.p.cd;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;

import java.util.List;

public class BTBarPostPreviewView extends LinearLayout {

	/**
	 * Minimum number of trailing characters shown when the keyword hit lies near the end of the
	 * content.
	 */
	private static final int MAX_TITLE_LENGTH = 50;

	public BTBarPostPreviewView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R$layout.bt_bar_post_preview, this);

		BTBarPostPreviewView.Holder holder = new BTBarPostPreviewView.Holder(this);
		holder.previewTitle = (TextView) view.findViewById(R$id.bar_post_preview_title);
		holder.networkImageView = (BTRoundedCornerNetworkImageView) view.findViewById(R$id.bar_post_url_image);
		holder.serverImageView = (BTBarThreadThumbView) view.findViewById(R$id.bar_post_server_image);
		holder.postContent = (TextView) view.findViewById(R$id.bar_post_content);
		holder.postTime = (TextView) view.findViewById(R$id.bar_post_time);

		setTag(holder);
	}

	private void bindCommonData(String previewTitle, String postContent, String timeStr) {
		BTBarPostPreviewView.Holder holder = (BTBarPostPreviewView.Holder) getTag();

		holder.previewTitle.setText(previewTitle);
		holder.postTime.setText(timeStr);

		holder.postContent.setText(postContent);
	}

	public void bindData(final BTBarCommentInfo info) {

		// Comment content is set as plain text here and never keyword-highlighted.
		bindCommonData(info.getThreadTitle(), info.getContent(), info.getTimeString());

		BTBarPostPreviewView.Holder holder = (BTBarPostPreviewView.Holder) getTag();

		holder.serverImageView.setVisibility(View.GONE);
		holder.networkImageView.setVisibility(View.GONE);

		setOnClickListener(new BTBarPostPreviewView$1(this, info));

	}

	public void bindData(final BTBarPostInfo info, final String keyword) {

		bindCommonData(info.getThreadTitle(), info.getContent(), info.getFormattedTime());

		BTBarPostPreviewView.Holder holder = (BTBarPostPreviewView.Holder) getTag();

		List<AttachmentRawImage> attachmentRawImages = info.getAttachmentRawImages();
		BTBarPostInfo$UrlAttachment urlAttachment = info.getUrlAttachment();

		// A null or empty image list hides the server thumbnail; only the first image is ever
		// shown.
		boolean showImage = (attachmentRawImages != null && attachmentRawImages.size() > 0);

		holder.serverImageView.setVisibility(showImage ? View.VISIBLE : View.GONE);

		// The URL thumbnail shows only when an attachment exists and z.c returns false for its
		// thumb URL.
		boolean showUrlAttachment = (urlAttachment != null && !z.c(urlAttachment.getThumbUrl()));

		holder.networkImageView.setVisibility(showUrlAttachment ? View.VISIBLE : View.GONE);

		//preview images
		if (showImage) {
			holder.serverImageView.setThumbImageWithImageId(attachmentRawImages.get(0).filename);
		}
		if (showUrlAttachment) {
			holder.networkImageView.setImageUrl(info.getUrlAttachment().getThumbUrl(), cd.a().c());
		}

		updateContent(holder.postContent, info.getContent(), keyword);

		setOnClickListener(new BTBarPostPreviewView$2(this, keyword, info));

	}

	private void updateContent(TextView tv, String content, String keyword) {
		// Without a keyword the whole text is bold; with one, the base face is normal and only
		// matches get bold spans.
		tv.setTypeface(keyword == null ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

		if (content == null) {
			a_2.a("Content is null", new Object[] {  });
		} else {
			if (keyword == null) {
				//use original content
				tv.setText(content);
			} else {
				String displayText = content.replace("\n", "");
				// This first search is case-sensitive, while the bolding loop below matches
				// case-insensitively.
				int index = displayText.indexOf(keyword);
				if (index != -1) {
					// Start five characters before the hit. With 100 characters and a hit at 20,
					// showIndex is 15 and 85 remain, so the text starts at 15; with a hit at 90,
					// showIndex 85 leaves 15, below 50, so showIndex becomes 50 and the last 50
					// characters show.
					int showIndex = Math.max(0, index - 5);
					//hit near the tail: show the last MAX_TITLE_LENGTH characters instead
					int keywordLength = displayText.length() - showIndex;
					if (keywordLength < MAX_TITLE_LENGTH)
						showIndex = Math.max(0, displayText.length() - MAX_TITLE_LENGTH);
					displayText = displayText.substring(showIndex);

					SpannableString ss = new SpannableString(displayText);
					String lowerCase = displayText.toLowerCase();
					int foundIndex = 0;
					// Each match gets its own bold span, and the search resumes after it, so
					// matches never overlap.
					while (foundIndex < lowerCase.length()) {
						foundIndex = lowerCase.indexOf(keyword.toLowerCase(), foundIndex);
						if (foundIndex == -1) {
							break;
						}

						StyleSpan style = new StyleSpan(Typeface.BOLD);
						ss.setSpan(style, foundIndex, foundIndex + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

						foundIndex += keyword.length();
					}

					tv.setText(ss);
				} else {
					// When the keyword is absent from the content, the keyword itself is shown
					// instead of the content.
					tv.setText(keyword);
				}
			}
		}

	}

}
