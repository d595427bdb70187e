package com.zalsabex.video.helper;

import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import d.d.b.h;
import d.h.u;

import java.util.concurrent.Callable;

final class HashTagFetchCallable<V> implements Callable {
   final HashTagSpan span;

   @Override
   public final Object call() {
      UserInfoManager userInfoManager = UserInfoManager.getInstance();
      h.a(userInfoManager, "BBUserInfoManager.getInstance()");
      String token = userInfoManager.getRequestTag();
      String tag = u.a(HashTagSpan.access$getTag$p(this.span), (CharSequence)"#");
      h.a((Object)token, "token");
      return VideoApi.getHashtagInfo(tag, token);
   }

   HashTagFetchCallable(HashTagSpan span) {
      this.span = span;
   }
}
