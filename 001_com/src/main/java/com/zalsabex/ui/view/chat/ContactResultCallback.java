package com.zalsabex.ui.view.chat;

import android.content.Intent;
import android.app.Activity;
import com.veltenex.ui.base.ResultCallback;
import android.net.Uri;
import com.veltenex.manager.StoragePaths;
import com.zalsabex.buzz.post.BTDoodleActivity;
import java.io.File;

/**
 * Request 1201 (doodle or camera capture): the image it wrote is sent; a doodle returns only its
 * file id in the buzz image folder.
 */
final class ContactResultCallback implements ResultCallback {
  final BTChatView chatView;

  ContactResultCallback(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void run(int resultCode, Object data) {
    if (resultCode == Activity.RESULT_OK && data instanceof Intent) {
      Uri uri = ((Intent) data).getData();
      if (uri == null && ((Intent) data).getStringExtra("image_uri_intent") != null) {
        uri = Uri.parse(((Intent) data).getStringExtra("image_uri_intent"));
      }
      String doodleFileId = ((Intent) data).getStringExtra(BTDoodleActivity.RESULT_FILE_ID);
      if (uri == null && doodleFileId != null) {
        uri = Uri.fromFile(new File(StoragePaths.getInstance().getBuzzImagePath(doodleFileId)));
      }
      if (uri != null) {
        chatView.sendPhotoFromUri(uri, "");
      }
    }
  }
}
