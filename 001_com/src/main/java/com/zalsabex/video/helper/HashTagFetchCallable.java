/*
 * Background half of a hashtag click. It looks up the span's tag with VideoApi.getHashtagInfo,
 * using the current user's request tag. Its return value becomes the task result that
 * HashTagClickContinuation reads.
 */
package com.zalsabex.video.helper;

import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.concurrent.Callable;

final class HashTagFetchCallable<V> implements Callable {
   final HashTagSpan span;

   @Override
   public final Object call() {
      UserInfoManager userInfoManager = UserInfoManager.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(userInfoManager, "BBUserInfoManager.getInstance()");
      String token = userInfoManager.getRequestTag();
      // removePrefix strips one leading '#': "#cats" becomes "cats", and "cats" stays unchanged.
      String tag = StringsKt.removePrefix(HashTagSpan.access$getTag$p(this.span), (CharSequence)"#");
      Intrinsics.checkExpressionValueIsNotNull((Object)token, "token");
      return VideoApi.getHashtagInfo(tag, token);
   }

   HashTagFetchCallable(HashTagSpan span) {
      this.span = span;
   }
}
