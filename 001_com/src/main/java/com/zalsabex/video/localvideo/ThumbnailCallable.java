/*
 * Produces the thumbnail file for one strip position. If the activity's label list names a cached
 * file that still exists, that file is reused. Otherwise it grabs a scaled frame at that
 * position's time, saves it in the external cache under a name formatted from the index, and
 * records the name for the next call.
 */
package com.zalsabex.video.localvideo;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;

final class ThumbnailCallable<V> implements Callable {
   final int index;
   final BTLocalVideoActivity activity;

   @Override
   public Object call() {
      File thumbFile;
      // An empty label means no file has been saved for this index yet.
      if(!TextUtils.isEmpty((CharSequence)BTLocalVideoActivity.getThumbnailLabels(this.activity).get(this.index))) {
         thumbFile = new File(this.activity.getExternalCacheDir(), BTLocalVideoActivity.getThumbnailLabels(this.activity).get(this.index));
         if(thumbFile.exists()) {
            return thumbFile;
         }
      }

      // The requested frame size is the video size divided by the sample size; e.g. 1920x1080 with
      // a sample size of 4 requests 480x270.
      Bitmap bitmap = BTLocalVideoActivity.getRetriever(this.activity).getScaledFrameAtTime(((Number)BTLocalVideoActivity.getThumbnailAdapter(this.activity).getFrameTimes().get(this.index)).longValue(), 0, BTLocalVideoActivity.getVideoWidth(this.activity) / BTLocalVideoActivity.getSampleSize(this.activity), BTLocalVideoActivity.getVideoHeight(this.activity) / BTLocalVideoActivity.getSampleSize(this.activity));
      Locale locale = Locale.ENGLISH;
      String format = this.activity.getThumbFileFormat();
      Object[] formatArgs = new Object[]{Integer.valueOf(this.index)};
      // Locale.ENGLISH keeps the digits of the index ASCII whatever the device locale.
      String filename = String.format(locale, format, Arrays.copyOf(formatArgs, formatArgs.length));
      thumbFile = BTLocalVideoActivity.saveThumbnail(this.activity, bitmap, filename);
      // The label is recorded only when the save succeeds. A failed save returns null and is
      // retried on the next call.
      if(thumbFile != null) {
         BTLocalVideoActivity.getThumbnailLabels(this.activity).set(this.index, filename);
      }

      return thumbFile;
   }

   ThumbnailCallable(BTLocalVideoActivity activity, int index) {
      super();
      this.activity = activity;
      this.index = index;
   }
}
