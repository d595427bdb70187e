/*
 * Handles taps on sticker cells, which are posted as StickerSelectTask. Selecting is allowed only
 * while fewer than maxSelection stickers are chosen: it toggles the cell, records 3 if the file is
 * on disk or 1 and starts a download, and updates the count. At the limit it shows a toast
 * instead. Tapping a selected sticker deselects it and removes it from stickerStates.
 */
package com.veltenex.ui.gallery.sticker;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerManager2;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;
import com.veltenex.ui.gallery.sticker.cells.BBPickStickerItemView;
import com.veltenex.ui.gallery.sticker.cells.StickerItem;

final class StickerSelectionListener implements Listener{
	final BBPickStickerView pickView;

	StickerSelectionListener(BBPickStickerView bbpickstickerview) {
		pickView = bbpickstickerview;
	}

	@Override
	public final void fire(Object obj) {
		// Null and any object that is not a StickerSelectTask are ignored.
		if (obj == null)
			return;
		if (obj instanceof StickerSelectTask) {
			BBPickStickerItemView itemView = ((StickerSelectTask) obj).view;
			StickerItem item = ((StickerSelectTask) obj).item;
			String key = item.origUrl;
			if (!item.isSelected()) {
				// With maxSelection 5 and five entries the check fails, so the exceeded-limit
				// toast is shown.
				if (pickView.stickerStates.size() < pickView.maxSelection) {
					itemView.setSelected(!item.isSelected());
					if (pickView.isDownloaded(key)) {
						pickView.stickerStates.put(key,
								Integer.valueOf(3));
					} else {
						pickView.stickerStates.put(key,
								Integer.valueOf(1));
						String url = StickerManager2.buildStickerBaseUrl(key);
						StickerDownloadCallback callback = new StickerDownloadCallback(
								pickView, key);
						// The download key is the URL prefixed with "stk.", the same form that
						// DoneAction uses when retrying.
						DownloadManager.getInstance().downloadWithKey(
								url, "stk." + key, callback);

					}

					pickView.updateSelectionCount(pickView.stickerStates.size(),
							pickView.maxSelection);
				} else {
					ToastManager
							.showToast(ResourceUtil.getString(
									StringRes.label_exceeded_max_images,
									Integer.valueOf(pickView.maxSelection)
											));
				}
			} else {
				itemView.setSelected(!item.isSelected());
				pickView.stickerStates.remove(key);
				pickView.updateSelectionCount(pickView.stickerStates.size(),
						pickView.maxSelection);
			}
		}
	}
}
