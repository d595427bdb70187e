/*
 * Immutable record of one match: its start and end positions plus the matched text, which must not
 * be null.
 */
package com.zalsabex.video.helper;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagMatch {
   private final int start;
   private final int end;
   private final String matchValue;

   public final int getStart() {
      return this.start;
   }

   public final int getEnd() {
      return this.end;
   }

   public final String getMatchValue() {
      return this.matchValue;
   }

   /**
    * component1 to component3 return the same three fields in order, which allows Kotlin
    * destructuring.
    */
   public final int component1() {
      return this.start;
   }

   public final int component2() {
      return this.end;
   }

   public final String component3() {
      return this.matchValue;
   }

   public HashTagMatch(int start, int end, String matchValue) {
      Intrinsics.checkParameterIsNotNull(matchValue, "matchValue");
      this.start = start;
      this.end = end;
      this.matchValue = matchValue;
   }
}
