package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.PopupCallback;
import android.net.Uri;
import java.io.File;
import com.veltenex.data.FileTransferable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms forwarding a file (share type 12): a copied local image is sent as an image.
 * The flag is true for cancel; nothing is sent then.
 */
final class ForwardFileCallback implements PopupCallback {
  final BTChatView chatView;
  final Object shareData;

  ForwardFileCallback(BTChatView view, Object shareData) {
    this.chatView = view;
    this.shareData = shareData;
  }

  @Override
  public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
    if (cancel) {
      return;
    }
    if (shareData instanceof FileTransferable) {
      try {
        // The path is read back from the entry's transfer string, the only place it is exposed.
        String path = new JSONObject(((FileTransferable) shareData).toTransferString()).optString("path", "");
        if (!path.isEmpty()) {
          chatView.sendPhotoFromUri(Uri.fromFile(new File(path)), "");
        }
      } catch (JSONException e) {
        com.veltenex.log.Logger.exception(e);
      }
    }
  }
}
