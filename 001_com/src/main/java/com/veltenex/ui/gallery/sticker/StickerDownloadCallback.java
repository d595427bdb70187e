/*
 * Receives the result of one selected sticker's download, keyed by its original URL. On success it
 * writes the bytes to the sticker's local path and marks it 3, and during submit it finishes the
 * activity once nothing is pending. A write failure marks it 2. During submit, a write failure or
 * a download error for a file not on disk clears submitting and posts ShowErrorRunnable.
 */
package com.veltenex.ui.gallery.sticker;

import android.content.Intent;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;
import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.core.BitmapCache;

import java.io.IOException;

final class StickerDownloadCallback implements DownloadCallback2{
	final BBPickStickerView pickView;
	final String stickerKey;
	
	StickerDownloadCallback(BBPickStickerView bbpickstickerview, String s) {
		pickView = bbpickstickerview;
		stickerKey = s;		
	}

	@Override
	public final void onError(int i) {
		// An error for a file that is already on disk is treated as a success.
		if(pickView.isDownloaded(stickerKey)) {
			pickView.stickerStates.put(stickerKey, 3);
			if(pickView.submitting) finishIfNothingPending();
		}
		else if(pickView.submitting) {
			pickView.submitting = false;
			LoopScheduler.getInstance().post(new ShowErrorRunnable(this));
		}
	}
	
	@Override
	public final void onFinish(byte abyte0[], int i) {
		try {
			String localPath = BBPickStickerView.getLocalPath(stickerKey);
			BitmapCache.getInstance().writeFile(localPath, abyte0, i);
			pickView.stickerStates.put(stickerKey, 3);
			if(!pickView.submitting) return;
			finishIfNothingPending();
		}
		catch (IOException e) {
            Logger.log(e);                    
            pickView.stickerStates.put(stickerKey, 2);
            if(pickView.submitting) {
                pickView.submitting = false;
                LoopScheduler.getInstance().post(new ShowErrorRunnable(this));
            }
        }		
	}

	/**
	 * Only finishes the activity when no key is left in state 1 or 2.
	 */
	private void finishIfNothingPending() {
		if(pickView.getErrorOrDownloading().size() == 0) {
			Intent intent = new Intent();
			intent.putStringArrayListExtra("selected_list", pickView.getDownloadedImagesUriString());
			pickView.getActivity().setResult(-1, intent);
			pickView.finishActivity();
		}
	}
}
