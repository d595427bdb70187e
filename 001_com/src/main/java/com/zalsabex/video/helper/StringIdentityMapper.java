package com.zalsabex.video.helper;

import d.d.b.h;

final class StringIdentityMapper extends d.d.b.i implements d.d.a.b_2 {
   public static final StringIdentityMapper INSTANCE;

   @Override
   public final Object a(Object value) {
      String text = (String)value;
      h.b(text, "it");
      return text;
   }

   StringIdentityMapper() {
      super(1);
   }

   static {
      StringIdentityMapper instance = new StringIdentityMapper();
      INSTANCE = instance;
   }
}
