/*
 * Singleton function object that maps a regex MatchResult to only the matched text of its hashtag
 * range.
 */
package com.zalsabex.video.helper;

import kotlin.jvm.internal.Intrinsics;

final class MatchValueMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final MatchValueMapper INSTANCE;

   @Override
   public final Object invoke(Object value) {
      kotlin.text.MatchResult match = (kotlin.text.MatchResult)value;
      Intrinsics.checkParameterIsNotNull(match, "it");
      // Builds the full range with toHashTagRange and keeps only getMatchValue.
      return HashTagUtilsKt.toHashTagRange(match).getMatchValue();
   }

   MatchValueMapper() {
      super(1);
   }

   static {
      MatchValueMapper instance = new MatchValueMapper();
      INSTANCE = instance;
   }
}
