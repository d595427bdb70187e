package com.zalsabex.video.helper;

import d.d.b.h;

final class MatchResultMapper extends d.d.b.i implements d.d.a.b_2 {
   public static final MatchResultMapper INSTANCE;

   @Override
   public final Object a(Object value) {
      d.h.j match = (d.h.j)value;
      h.b(match, "it");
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
