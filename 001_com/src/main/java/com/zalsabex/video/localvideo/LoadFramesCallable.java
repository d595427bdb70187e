/*
 * Callable that asks the activity for the video's key-frame times; the returned collection is its
 * result.
 */
package com.zalsabex.video.localvideo;

import java.io.IOException;
import java.util.concurrent.Callable;

final class LoadFramesCallable<V> implements Callable {
   final BTLocalVideoActivity activity;

   @Override
   public Object call() throws IOException {
      return BTLocalVideoActivity.extractKeyFrameTimes(this.activity);
   }

   LoadFramesCallable(BTLocalVideoActivity activity) {
      super();
      this.activity = activity;
   }
}
