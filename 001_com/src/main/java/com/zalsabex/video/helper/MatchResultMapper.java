/*
 * Singleton function object that passes a non-null regex MatchResult to
 * HashTagUtilsKt.toHashTagRange and returns what that builds.
 */
package com.zalsabex.video.helper;

import kotlin.jvm.internal.Intrinsics;

final class MatchResultMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Stateless, so this one instance is shared by every caller.
    */
   public static final MatchResultMapper INSTANCE;

   @Override
   public final Object invoke(Object value) {
      kotlin.text.MatchResult match = (kotlin.text.MatchResult)value;
      Intrinsics.checkParameterIsNotNull(match, "it");
      return HashTagUtilsKt.toHashTagRange(match);
   }

   MatchResultMapper() {
      super(1);
   }

   static {
      MatchResultMapper instance = new MatchResultMapper();
      INSTANCE = instance;
   }
}
