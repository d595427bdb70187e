/*
 * Notification row for follow events. For summary notifications it makes the row clickable and
 * builds text naming the first follower, with that name in bold; every other type falls back to
 * the parent's behaviour.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.zalsabex.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationFollowViewHolder extends NotificationViewHolder {

	@Override
	public final void bind(VideoNotification info) {
		Intrinsics.checkParameterIsNotNull(info, "info");
		super.bind(info);
		// Only summary rows get the shared click listener; other rows clear it, so a recycled row
		// keeps no stale listener.
		if (info.getType() == VideoNotifications.getTypeSummary()) {
			this.itemView.setOnClickListener(VideoActionHolder.getThirdClickListener());
		} else {
			this.itemView.setOnClickListener((View.OnClickListener) null);
		}

	}

	@Override
	public final CharSequence getUnsupportedText(VideoNotification info, Context context) {
		Intrinsics.checkParameterIsNotNull(info, "info");
		Intrinsics.checkParameterIsNotNull(context, "context");
		CharSequence text;
		if (info.getType() == VideoNotifications.getTypeSummary()) {
			String name = this.getFirstItemName(info);
			String content;
			// A blank name picks the template without a name, filled with the total count.
			if (StringsKt.isBlank((CharSequence) name)) {
				content = context.getString(R.string.bt_video_follow_others_template_no_name, Integer.valueOf(info.getTotal()));
			} else if (info.getTotal() > 1) {
				// With a name and more than one follower, the count excludes the named one: a
				// total of 3 shows the name plus 2 others.
				content = context.getString(R.string.bt_video_follow_others_template, name, Integer.valueOf(info.getTotal() - 1));
			} else {
				content = context.getString(R.string.bt_video_follow_single_template, name);
			}

			SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) content);
			Intrinsics.checkExpressionValueIsNotNull(content, "content");
			// The bold span covers the first match of the name in the final text; for example
			// "Ana" at index 0 gives the span 0 to 3.
			int index = StringsKt.indexOf((CharSequence) content, name, 0, false);
			int end = name.length() + index;
			StyleSpan bold = new StyleSpan(Typeface.BOLD);
			// 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
			builder.setSpan(bold, index, end, 17);
			text = (CharSequence) builder;
		} else {
			text = super.getUnsupportedText(info, context);
		}

		return text;
	}

	public NotificationFollowViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}
}
