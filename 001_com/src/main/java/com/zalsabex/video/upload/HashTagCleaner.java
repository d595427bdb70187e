/*
 * Strips one leading "#" from a hash tag and serves as the element transform VideoInfoUploader
 * uses when joining tags. "#cat" becomes "cat", and "##cat" becomes "#cat".
 */
package com.zalsabex.video.upload;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class HashTagCleaner extends Lambda implements Function1 {
   public static final HashTagCleaner INSTANCE = new HashTagCleaner();

   @Override
   public final Object invoke(Object value) {
      CharSequence hashTag = (CharSequence)value;
      return StringsKt.removePrefix(hashTag, (CharSequence)"#");
   }

   HashTagCleaner() {
      super(1);
   }
}
