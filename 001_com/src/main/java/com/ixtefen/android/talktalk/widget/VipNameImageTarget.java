package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Once the image loads, puts a 20dp icon in front of a VIP holder's name text.
 */
final class VipNameImageTarget implements Target {
	final TTMobileUserView.UserVIPAdapter                   adapter;
	final SpannableStringBuilder                            builder;
	final TTMobileUserView.UserVIPAdapter.VIPNameHolder	    holder;

	VipNameImageTarget(
			TTMobileUserView.UserVIPAdapter adapter,
			SpannableStringBuilder builder,
			TTMobileUserView.UserVIPAdapter.VIPNameHolder holder) {
		this.adapter = adapter;
		this.builder = builder;
		this.holder = holder;
	}

	@Override
	public final void onPrepareLoad(Drawable placeHolderDrawable) {
	}

	@Override
	public final void onBitmapLoaded(Bitmap source, Picasso.LoadedFrom from) {
		// Skips the update when the owning view has no context.
		if (adapter.userView.context != null) {
			Drawable drawable = new BitmapDrawable(adapter.userView.context.getResources(), source);
			// Bounds are 20dp square, converted to pixels for this screen.
			drawable.setBounds(0, 0, ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(20));
			// placeholder character replaced by the icon span
			builder.insert(0, "a");
			// Each load inserts another character, so loading twice into the same builder shows
			// two icons. With exclusive-exclusive, text inserted at either edge stays outside the
			// icon span.
			builder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.nameText.setText(builder);
		}
	}

	@Override
	public final void onBitmapFailed(Drawable errorDrawable) {
	}
}
