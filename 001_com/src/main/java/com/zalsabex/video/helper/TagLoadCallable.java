/*
 * Builds the hint list for one searchTags call on the executor thread, choosing among three
 * sources. It uses a copy of the cached blank-query list, or prefix matches from uniqueTags, or a
 * server request. The server request asks for the top 10 when the tag is empty, and otherwise a
 * search limited to 20. Server results update the caches before being returned, and the result is
 * null when the server gives no response.
 */
package com.zalsabex.video.helper;

import com.zalsabex.video.HintListResponse;
import com.zalsabex.video.SearchHint;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

final class TagLoadCallable<V> implements Callable {
   final HashTagViewModel viewModel;
   final String tag;

   @Override
   public final Object call() {
      ArrayList list;
      // A copy is returned because TagLoadContinuation clears hashTags and then re-adds the
      // result; returning hashTags itself would leave it empty.
      if(!((Collection)HashTagViewModel.access$getHashTags$p(this.viewModel)).isEmpty() && StringsKt.isBlank((CharSequence) this.tag)) {
         list = new ArrayList(HashTagViewModel.access$getHashTags$p(this.viewModel));
      } else {
         if(((CharSequence)this.tag).length() > 0) {
            // Try to answer from tags already seen before asking the server
            Iterable knownTags = (Iterable)HashTagViewModel.access$getUniqueTags$p(this.viewModel);
            Collection matches = (Collection)new ArrayList<>();
            for(Object item : knownTags) {
               // The match is case-sensitive: "ca" matches "cat" and "cars" but not "Cat".
               if(StringsKt.startsWith(((SearchHint)item).getKey(), this.tag, false)) {
                  matches.add(item);
               }
            }
            List matchList = (List)matches;
            // Twenty or more local matches skip the server. With 25 known keys starting "ca" they
            // are returned sorted; with 12 the server is asked. A local answer leaves both caches
            // unchanged.
            if(matchList.size() >= 20) {
               list = new ArrayList<>();
               list.addAll((Collection)kotlin.collections.CollectionsKt.sortedWith((Iterable)matchList, (Comparator)new PopularityComparator()));
               return list;
            }
         }

         // Only a truly empty tag asks for top tags; a blank tag such as " " is sent to
         // searchHashTags.
         if(((CharSequence)this.tag).length() == 0) {
            UserInfoManager userInfoManager = UserInfoManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(userInfoManager, "BBUserInfoManager.getInstance()");
            String token = userInfoManager.getRequestTag();
            Intrinsics.checkExpressionValueIsNotNull((Object)token, "BBUserInfoManager.getInstance().token");
            HintListResponse response = VideoApi.getTopHashTags(token, 10);
            if(response != null) {
               list = response.getHints();
            } else {
               list = null;
            }
         } else {
            UserInfoManager userInfoManager = UserInfoManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(userInfoManager, "BBUserInfoManager.getInstance()");
            String token = userInfoManager.getRequestTag();
            Intrinsics.checkExpressionValueIsNotNull((Object)token, "BBUserInfoManager.getInstance().token");
            HintListResponse response = VideoApi.searchHashTags(this.tag, token, 20);
            if(response != null) {
               list = response.getHints();
            } else {
               list = null;
            }
         }

         // The continuation later clears hashTags and refills it with this same list, so hashTags
         // ends up holding exactly one copy.
         if(StringsKt.isBlank((CharSequence) this.tag) && list != null && !((Collection)list).isEmpty()) {
            HashTagViewModel.access$getHashTags$p(this.viewModel).addAll((Collection)list);
         }

         // Non-empty server results feed uniqueTags, which widens later local prefix searches.
         if(list != null && !((Collection)list).isEmpty()) {
            HashTagViewModel.access$getUniqueTags$p(this.viewModel).addAll((Collection)list);
         }
      }

      return list;
   }

   TagLoadCallable(HashTagViewModel viewModel, String tag) {
      this.viewModel = viewModel;
      this.tag = tag;
   }
}
