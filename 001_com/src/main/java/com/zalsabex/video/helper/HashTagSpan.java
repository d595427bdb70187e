/*
 * Clickable hashtag text. A click logs the tag and runs HashTagFetchCallable in the background.
 * Its result then goes to HashTagClickContinuation on the UI thread, which opens the matching
 * screen.
 */
package com.zalsabex.video.helper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class HashTagSpan extends ClickableSpan {
   private final String tag;

   @Override
   public final void onClick(View view) {
      Logger.d("click " + this.tag);
      Task.callInBackground((Callable)(new HashTagFetchCallable(this))).continueWith((bolts.Continuation)(new HashTagClickContinuation(this, view)), Task.UI_THREAD_EXECUTOR);
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      if(paint != null) {
         // -1 is the ARGB int for opaque white. Because super is not called, ClickableSpan's
         // underline and link color are not applied.
         paint.setColor(-1);
      }

   }

   public HashTagSpan(String tag) {
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      this.tag = tag;
   }

   public static final String access$getTag$p(HashTagSpan span) {
      return span.tag;
   }
}
