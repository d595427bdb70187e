/*
 * Row holder with no binding logic; it only wraps the item view it is given.
 */
package com.zalsabex.android.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NoMoreItemViewHolder extends RecyclerView.ViewHolder {

	public NoMoreItemViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}
}
