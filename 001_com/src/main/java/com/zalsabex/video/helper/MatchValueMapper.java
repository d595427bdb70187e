package com.zalsabex.video.helper;

import d.d.b.h;

final class MatchValueMapper extends d.d.b.i implements d.d.a.b_2 {
   public static final MatchValueMapper INSTANCE;

   @Override
   public final Object a(Object value) {
      d.h.j match = (d.h.j)value;
      h.b(match, "it");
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
