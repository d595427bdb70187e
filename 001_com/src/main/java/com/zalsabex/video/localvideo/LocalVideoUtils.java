/*
 * Class with no fields or methods; the byte constructor only delegates to the private one.
 */
package com.zalsabex.video.localvideo;

public final class LocalVideoUtils {
   private LocalVideoUtils() {
      super();
   }

   public LocalVideoUtils(byte ignored) {
      this();
   }
}
