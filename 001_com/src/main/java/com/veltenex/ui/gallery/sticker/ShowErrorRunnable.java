/*
 * Posted after a failed sticker download or write during submit: it hides the overlay that
 * DoneAction showed and shows a network error toast.
 */
package com.veltenex.ui.gallery.sticker;

import com.zalsabex.resource.StringRes;
import com.veltenex.manager.core.ToastManager;

final class ShowErrorRunnable implements Runnable{
	final StickerDownloadCallback downloadCallback;

	ShowErrorRunnable(StickerDownloadCallback stickerdownloadcallback) {
		downloadCallback = stickerdownloadcallback;
	}

	@Override
	public final void run() {
		downloadCallback.pickView._hideOp();
		ToastManager.showToastRes(StringRes.hud_error_network);
	}
}
