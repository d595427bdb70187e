package com.veltenex.ui.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A row of a {@link BBBaseAdapter}.
 */
public abstract class BBBaseAdapterItemView extends FrameLayout {

	public BBBaseAdapterItemView(Context context) {
		super(context);
	}
}
