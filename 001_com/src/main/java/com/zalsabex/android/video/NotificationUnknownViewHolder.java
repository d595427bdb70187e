/*
 * Row holder for notifications with no special handling; binding and text come entirely from
 * NotificationViewHolder.
 */
package com.zalsabex.android.video;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationUnknownViewHolder extends NotificationViewHolder {

	@Override
	public final void bind(VideoNotification info) {
		Intrinsics.checkParameterIsNotNull(info, "info");
		super.bind(info);
	}

	public NotificationUnknownViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}
}
