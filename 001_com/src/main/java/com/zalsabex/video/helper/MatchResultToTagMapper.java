package com.zalsabex.video.helper;

import d.d.b.h;

final class MatchResultToTagMapper extends d.d.b.i implements d.d.a.b_2 {
   public static final MatchResultToTagMapper INSTANCE;

   @Override
   public final Object a(Object value) {
      d.h.j match = (d.h.j)value;
      h.b(match, "it");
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
