/*
 * Callbacks for cancel and delete requests on an uploading video. VideoActionHandler implements
 * them.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.UploadingVideo;

public interface VideoActionListener {
  void onCancelRequested(UploadingVideo video);


  void onDeleteRequested(UploadingVideo video);
}
