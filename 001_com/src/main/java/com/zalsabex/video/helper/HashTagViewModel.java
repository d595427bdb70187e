/*
 * Backs hashtag suggestions. searchTags runs TagLoadCallable on a private single-thread executor,
 * so loads run one at a time in the order they were submitted. TagLoadContinuation then publishes
 * each list to tagsLiveData on the UI thread. Two caches persist across calls: hashTags holds the
 * blank-query list, and uniqueTags holds every hint seen so far. Later non-empty queries search
 * uniqueTags locally first.
 */
package com.zalsabex.video.helper;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import bolts.Task;

import com.zalsabex.video.SearchHint;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HashTagViewModel extends ViewModel {
   private final MutableLiveData<ArrayList<SearchHint>> tagsLiveData;
   private final ExecutorService executor;
   /**
    * Read and appended to on the executor thread, and cleared and refilled on the UI thread.
    */
   private final ArrayList<SearchHint> hashTags;
   /**
    * Only ever grows; no code removes entries.
    */
   private final HashSet<SearchHint> uniqueTags;

   public final MutableLiveData<ArrayList<SearchHint>> getTagsLiveData() {
      return this.tagsLiveData;
   }

   // Default-argument entry point: always searches with an empty tag
   public static void reloadTags(HashTagViewModel model, String query, int mask) {
      model.searchTags("");
   }

   public final void searchTags(String tag) {
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Task.call((Callable)(new TagLoadCallable(this, tag)), (Executor)this.executor).continueWith((bolts.Continuation)(new TagLoadContinuation(this, tag)), Task.UI_THREAD_EXECUTOR);
   }

   @Override
   protected final void onCleared() {
      super.onCleared();
      // Rejects new loads, but a load that is already queued or running still finishes.
      this.executor.shutdown();
   }

   public HashTagViewModel() {
      ExecutorService service = Executors.newSingleThreadExecutor();
      Intrinsics.checkExpressionValueIsNotNull(service, "Executors.newSingleThreadExecutor()");
      this.executor = service;
      this.tagsLiveData = new MutableLiveData<>();
      this.hashTags = new ArrayList<>();
      this.uniqueTags = new HashSet<>();
   }

   public static final ArrayList access$getHashTags$p(HashTagViewModel model) {
      return model.hashTags;
   }

   public static final HashSet access$getUniqueTags$p(HashTagViewModel model) {
      return model.uniqueTags;
   }
}
