/*
 * Handles the sticker list download. It replaces the cached list file with the new bytes and
 * parses them into the picker. It then replaces the timestamp file with the current Unix seconds,
 * so opening the picker within a day reuses the cache.
 */
package com.veltenex.ui.gallery.sticker;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.core.ToastManager;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class StickerListCallback implements DownloadCallback2 {
	final BBPickStickerView pickView;

	StickerListCallback(BBPickStickerView bbpickstickerview) {
		pickView = bbpickstickerview;
	}

	@Override
	public final void onError(int i) {
		// Only a toast is shown and no list is loaded.
		ToastManager.showToastRes(StringRes.label_error_get_sticker);
	}
	
	  @Override
	  public final void onFinish(byte abyte0[], int i)
      {
          try
          {
              FileSystemManager.getInstance().deleteFile(BBPickStickerView.STICKER_LIST_FILE);
              FileSystemManager.getInstance().writeIfAbsent(BBPickStickerView.STICKER_LIST_FILE, abyte0, abyte0.length);
              // If the bytes are not a JSON object, the timestamp is not rewritten, so the next
              // open downloads the list again.
              pickView.parseStickerList(new JSONObject(new String(abyte0, "UTF-8")));
              byte abyte1[] = String.valueOf(TimeUtils.currentUnixSeconds()).getBytes("UTF-8");
              FileSystemManager.getInstance().deleteFile(BBPickStickerView.STICKER_UPDATE_FILE);
              FileSystemManager.getInstance().writeIfAbsent(BBPickStickerView.STICKER_UPDATE_FILE, abyte1, abyte1.length);
          }
          catch(UnsupportedEncodingException | JSONException e) {
              Logger.log(e);
          }
      }
}
