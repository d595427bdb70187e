/*
 * Runs on the UI thread after TagLoadCallable finishes. It logs any failure and logs each hint's
 * key and score when SignatureVerifier.isDebug is set. It publishes a non-null list to
 * tagsLiveData and, for a blank tag, makes that list the cached hashTags. A null result leaves the
 * LiveData unchanged.
 */
package com.zalsabex.video.helper;

import android.arch.lifecycle.MutableLiveData;

import bolts.Task;

import com.zalsabex.video.SearchHint;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

final class TagLoadContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation {
   final HashTagViewModel viewModel;
   final String tag;

   @Override
   public final Object then(Task task) {
      Intrinsics.checkExpressionValueIsNotNull(task, "task");
      // A faulted task has a null result, so after logging nothing is published.
      if(task.isFaulted()) {
         Logger.e((Throwable)task.getError());
      }

      if(SignatureVerifier.isDebug && task.getResult() != null) {
         Iterator iterator = ((ArrayList)task.getResult()).iterator();

         while(iterator.hasNext()) {
            SearchHint hint = (SearchHint)iterator.next();
            Logger.d("hint %s %d", new Object[]{hint.getKey(), Integer.valueOf(hint.getScore())});
         }
      }

      // setValue must be called on the main thread, which the UI-thread executor used by
      // searchTags guarantees.
      if(task.getResult() != null) {
         ((MutableLiveData)this.viewModel.getTagsLiveData()).setValue(task.getResult());
         // Clearing first makes hashTags hold exactly this list rather than this list added on top
         // of what TagLoadCallable appended.
         if(StringsKt.isBlank((CharSequence) this.tag)) {
            HashTagViewModel.access$getHashTags$p(this.viewModel).clear();
            HashTagViewModel.access$getHashTags$p(this.viewModel).addAll((Collection)task.getResult());
         }
      }

      return null;
   }

   TagLoadContinuation(HashTagViewModel viewModel, String tag) {
      this.viewModel = viewModel;
      this.tag = tag;
   }
}
