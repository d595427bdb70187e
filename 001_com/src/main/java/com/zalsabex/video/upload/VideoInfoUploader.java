/*
 * Collects video metadata through chained setters and, in build(), sends it as one multipart form
 * through VideoApi.uploadVideo, returning that call's StatusResult. Numbers go out as their
 * String.valueOf text, so unset fields send 0 or 0.0. ThumbnailRequestBody streams the thumbnail
 * file, hash tags are taken from the description, and width and height are sent only as a pair.
 */
package com.zalsabex.video.upload;

import android.text.TextUtils;

import com.zalsabex.video.StatusResult;
import com.zalsabex.video.VideoApi;
import com.zalsabex.video.helper.HashTagUtilsKt;
import com.veltenex.log.Logger;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;

public final class VideoInfoUploader {
   /**
    * Read by ThumbnailRequestBody through getThumbNail when the form body is written.
    */
   private File thumbNail;
   private int zalsabexId;
   private long size;
   private int duration;
   private String description;
   private int cover;
   private String token;
   private double longitude;
   private double latitude;
   private int source;
   private String videoWidth;
   private String videoHeight;

   /**
    * description and token are required. If either is null, NullPointerException is thrown before
    * anything is sent. zalsabexId goes out as "uid".
    */
   public final StatusResult build() throws IOException {
      Logger.info(this.toString());
      MultipartBody.Builder builder = new MultipartBody.Builder().setType(MediaType.parse("multipart/form-data"))
            .addFormDataPart("uid", String.valueOf(this.zalsabexId)).addFormDataPart("size", String.valueOf(this.size))
            .addFormDataPart("duration", String.valueOf(this.duration));
      String description = this.description;
      if(description == null) {
         throw new NullPointerException();
      }

      builder = builder.addFormDataPart("description", description).addFormDataPart("cover", String.valueOf(this.cover));
      String token = this.token;
      if(token == null) {
         throw new NullPointerException();
      }

      // Longitude and latitude go out as "long" and "lat", client_type is always "1", and the
      // thumbnail part is named "thumbnail" with file name "video.thm".
      builder = builder.addFormDataPart("token", token).addFormDataPart("long", String.valueOf(this.longitude)).addFormDataPart("lat", String.valueOf(this.latitude)).addFormDataPart("client_type", "1").addFormDataPart("source", String.valueOf(this.source)).addFormDataPart("thumbnail", "video.thm", (RequestBody)(new ThumbnailRequestBody(this)));
      // Tags found in the description are joined with single spaces after HashTagCleaner drops
      // each one's leading "#". A limit of -1 means nothing is cut. If the tags found were "#cat"
      // and "#dog", hash_tags is "cat dog".
      Sequence<CharSequence> hashTags = HashTagUtilsKt.findHashTags(this.description);
      String hashTagText;
      if(hashTags == null || (hashTagText = SequencesKt.joinToString(hashTags, " ", "", "", -1, "...", HashTagCleaner.INSTANCE)) == null) {
         hashTagText = "";
      }

      // When there are no tags, or the sequence is null, the text is empty and the hash_tags part
      // is left out.
      if(hashTagText.length() > 0) {
         builder.addFormDataPart("hash_tags", hashTagText);
      }

      // Height and width are sent only when both are non-empty. If either one is missing, neither
      // part is added.
      if(!TextUtils.isEmpty(this.videoHeight) && !TextUtils.isEmpty(this.videoWidth)) {
         String videoHeight = this.videoHeight;
         if(videoHeight == null) {
            throw new NullPointerException();
         }

         builder.addFormDataPart("height", videoHeight);
         String videoWidth = this.videoWidth;
         if(videoWidth == null) {
            throw new NullPointerException();
         }

         builder.addFormDataPart("width", videoWidth);
      }

      MultipartBody requestBody = builder.build();
      return VideoApi.uploadVideo((RequestBody)requestBody);
   }

   public final VideoInfoUploader setSource(int source) {
      this.source = source;
      return this;
   }

   public final VideoInfoUploader setVideoWidth(String videoWidth) {
      this.videoWidth = videoWidth;
      return this;
   }

   public final VideoInfoUploader setVideoHeight(String videoHeight) {
      this.videoHeight = videoHeight;
      return this;
   }

   public final VideoInfoUploader setCover(int cover) {
      this.cover = cover;
      return this;
   }

   public final VideoInfoUploader setToken(String token) {
      this.token = token;
      return this;
   }

   public final VideoInfoUploader setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
   }

   public final VideoInfoUploader setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
   }

   public final VideoInfoUploader setDescription(String description) {
      this.description = description;
      return this;
   }

   public final VideoInfoUploader setDuration(int duration) {
      this.duration = duration;
      return this;
   }

   /**
    * Static accessor that lets ThumbnailRequestBody read the private thumbnail file.
    */
   public static final File getThumbNail(VideoInfoUploader uploader) {
      return uploader.thumbNail;
   }

   public final VideoInfoUploader setThumbNail(File thumbNail) {
      this.thumbNail = thumbNail;
      return this;
   }

   public final VideoInfoUploader setZalsabexId(int zalsabexId) {
      this.zalsabexId = zalsabexId;
      return this;
   }

   public final VideoInfoUploader setSize(long size) {
      this.size = size;
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("VideoInfoUploader{thumbNail=");
      // The token prints as *** when set and as null otherwise, so the toString logged by build()
      // never shows its value.
      return builder.append(this.thumbNail).append(", zalsabexId=").append(this.zalsabexId).append(", size=").append(this.size).append(", duration=").append(this.duration).append(", description=\'").append(this.description).append("\', cover=").append(this.cover).append(", token=\'").append(this.token != null ? "***" : null).append("\', lon=").append(this.longitude).append(", lat=").append(this.latitude).append(", source=").append(this.source).append(", videoWidth=\'").append(this.videoWidth).append("\', videoHeight=\'").append(this.videoHeight).append("\'}").toString();
   }
}
