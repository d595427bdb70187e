/*
 * Holds the url, hash and file_size values that Gson reads from a JSON config describing a
 * downloadable binary. There are no setters, so parsing is the only way its fields are filled.
 * Equality, hashing and the text form all cover the three fields.
 */
package com.zalsabex.video.helper;

import kotlin.jvm.internal.Intrinsics;

public final class FFmpegBinaryConfig {
   @com.google.gson.annotations.SerializedName(value = "url")
   private String url;
   @com.google.gson.annotations.SerializedName(value = "hash")
   private String hash;
   @com.google.gson.annotations.SerializedName(value = "file_size")
   private int fileSize;

   public final String getUrl() {
      return this.url;
   }

   public final String getHash() {
      return this.hash;
   }

   public final int getFileSize() {
      return this.fileSize;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof FFmpegBinaryConfig)) {
            return false;
         }

         FFmpegBinaryConfig config = (FFmpegBinaryConfig)other;
         if(!Intrinsics.areEqual((Object)this.url, (Object)config.url) || !Intrinsics.areEqual((Object)this.hash, (Object)config.hash) || this.fileSize != config.fileSize) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      String value = this.url;
      int hashHash = 0;
      int urlHash;
      if(value != null) {
         urlHash = value.hashCode();
      } else {
         urlHash = 0;
      }

      value = this.hash;
      if(value != null) {
         hashHash = value.hashCode();
      }

      // Combines the parts with the usual multiplier of 31, and a null string counts as 0. For
      // example, both strings null and fileSize 5 give (0*31+0)*31+5 = 5.
      return (urlHash * 31 + hashHash) * 31 + this.fileSize;
   }

   @Override
   public final String toString() {
      return "FFmpegBinaryConfig(url=" + this.url + ", hash=" + this.hash + ", fileSize=" + this.fileSize + ")";
   }
}
