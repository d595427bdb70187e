/*
 * Completes a hashtag click on the UI thread after HashTagFetchCallable's background lookup has
 * finished. Based on the returned HashtagInfo, it picks either an event screen or a plain tag
 * listing. It then starts that activity from the clicked view's context. The span supplies the raw
 * tag and the view supplies the context.
 */
package com.zalsabex.video.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bolts.Task;

import com.zalsabex.video.EventInfo;
import com.zalsabex.video.HashtagInfo;

import kotlin.jvm.internal.Intrinsics;

final class HashTagClickContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation<HashtagInfo, Object> {
   final HashTagSpan span;
   final View view;

   @Override
   public final Object then(Task task) {
      Intrinsics.checkExpressionValueIsNotNull(task, "task");
      HashtagInfo result = (HashtagInfo)task.getResult();
      Intent intent;
      // A faulted or cancelled lookup leaves the result null, so it falls back to the plain tag
      // intent in the same way as a non-event tag.
      if(result != null && result.isEvent()) {
         HashtagInfo info = (HashtagInfo)task.getResult();
         intent = new Intent("com.zalsabex.VIDEO_WITH_TAG_EVENT");
         EventInfo nameInfo = info.getEventInfo();
         // Each event extra calls getEventInfo again and passes null for any field when no
         // EventInfo is present.
         intent.putExtra("hash_tag", "#" + (nameInfo != null ? nameInfo.getName() : null));
         EventInfo descriptionInfo = info.getEventInfo();
         intent.putExtra("description", descriptionInfo != null ? descriptionInfo.getDescription() : null);
         EventInfo coverInfo = info.getEventInfo();
         intent.putExtra("profile_url", coverInfo != null ? coverInfo.getCoverUrl() : null);
         EventInfo vidInfo = info.getEventInfo();
         intent.putExtra("demo_vid", vidInfo != null ? vidInfo.getVid() : null);
         intent.putExtra("view_count", info.getViewCount());
         intent.putExtra("video_count", info.getVideoCount());
      } else {
         // The tag is passed exactly as the span holds it, without the '#' removal that the lookup
         // applies.
         intent = (new Intent("com.zalsabex.VIDEO_WITH_TAGS")).putExtra("hash_tag", HashTagSpan.access$getTag$p(this.span));
      }

      View targetView = this.view;
      Object outcome;
      if(targetView != null) {
         Context context = targetView.getContext();
         if(context != null) {
            context.startActivity(intent);
            outcome = kotlin.Unit.INSTANCE;
            return outcome;
         }
      }

      outcome = null;
      return outcome;
   }

   HashTagClickContinuation(HashTagSpan span, View view) {
      this.span = span;
      this.view = view;
   }
}
