/*
 * Singleton function object that returns its String argument unchanged.
 */
package com.zalsabex.video.helper;

import kotlin.jvm.internal.Intrinsics;

final class StringIdentityMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final StringIdentityMapper INSTANCE;

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      // A null argument is rejected here; any other string passes through as the same instance.
      Intrinsics.checkParameterIsNotNull(text, "it");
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
