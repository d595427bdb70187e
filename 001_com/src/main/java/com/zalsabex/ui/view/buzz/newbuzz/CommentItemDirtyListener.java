/*
 * When a comment changes, marks its parent item dirty in the data source and rebinds that item's
 * row by item id.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/** Marks the item of a changed comment dirty. */
final class CommentItemDirtyListener extends MainThreadListener {
	final NearbyBuzzController fragment;

	CommentItemDirtyListener(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(final BusEvent event) {

		if (event == null || event.data == null) {
			return;
		}
		// Data must be a BBBuzzCommentInfo. A comment with no item info is ignored.
		BBBuzzCommentInfo commentInfo = (BBBuzzCommentInfo) event.data;
		BBBuzzItemInfo itemInfo = commentInfo.getItemInfo();
		if (itemInfo != null) {
			long itemId = itemInfo.getItemId();
			fragment.dataSource.setSpecificItemDirty(itemId);
			NearbyBuzzController.rebindItemView(fragment, itemId);
		}
	}

}
