package com.veltenex.ui.base;

import android.content.Context;

/**
 * Builds the item views of a {@link BBBaseAdapter}, one kind per view type.
 */
public interface IBBBaseAdapterItemView {

	BBBaseAdapterItemView createItemView(Context context, int viewType);
}
