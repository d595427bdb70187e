/*
 * Singleton function object that behaves the same as MatchResultMapper: a non-null MatchResult
 * goes to HashTagUtilsKt.toHashTagRange and its result is returned.
 */
package com.zalsabex.video.helper;

import kotlin.jvm.internal.Intrinsics;

final class MatchResultToTagMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Stateless, so one instance made at class load serves every caller.
    */
   public static final MatchResultToTagMapper INSTANCE;

   @Override
   public final Object invoke(Object value) {
      kotlin.text.MatchResult match = (kotlin.text.MatchResult)value;
      Intrinsics.checkParameterIsNotNull(match, "it");
      return HashTagUtilsKt.toHashTagRange(match);
   }

   MatchResultToTagMapper() {
      super(1);
   }

   static {
      MatchResultToTagMapper instance = new MatchResultToTagMapper();
      INSTANCE = instance;
   }
}
