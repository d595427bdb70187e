/*
 * Installs a binary in several steps. It fetches a small JSON config, then checks whether the file
 * in the app's bin directory already has the config's hash. If it does not, it downloads the file
 * to a temporary cache file, verifies that hash and hands the file to FfmpegCommands.copyBinary.
 * Both HTTP requests share one OkHttp client backed by a disk cache. The caller's DownloadCallback
 * hears from it only when a download actually begins. getCpuAbi is independent of the install and
 * reads the device's primary ABI through the getprop tool.
 */
package com.zalsabex.video.helper;

import android.content.Context;

import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.ixtefen.rtmp_client.FfmpegCommands;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.TimeUnit;

public final class FFmpegInstaller {
   private static String configUrl;

   /**
    * Returns the first line that getprop prints for ro.product.cpu.abi, and the process is
    * destroyed once that line has been read. Any failure is logged and yields an empty string.
    * This includes no output at all, because the null line is rejected by the check.
    */
   public static final String getCpuAbi() {
      String abi;
      try {
         String[] command = {"getprop", "ro.product.cpu.abi"};
         Process process = Runtime.getRuntime().exec(command);
         Intrinsics.checkExpressionValueIsNotNull(process, "process");
         InputStream inputStream = process.getInputStream();
         Reader reader = (Reader)new InputStreamReader(inputStream);
         try (BufferedReader stdInput = new BufferedReader(reader)) {
            abi = stdInput.readLine();
         } finally {
            process.destroy();
         }
         Intrinsics.checkExpressionValueIsNotNull((Object)abi, "stdInput.readLine()");
      } catch (Exception exception) {
         Logger.e((Throwable)exception);
         abi = "";
      }
      return abi;
   }

   /**
    * Returns true when the installed copy already matches or a verified download was copied.
    * Returns false on an unsuccessful HTTP response, an unparsable config or a hash mismatch. I/O
    * errors propagate to the caller. Both requests block in execute(), so call this off the UI
    * thread.
    */
   public static final boolean installFFmpeg(Context context, DownloadCallback callback) throws IOException, InterruptedException {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      File cacheDir;
      // A plain file named ffmpeg_cache would stop mkdir from creating the directory, so it is
      // removed first.
      if((cacheDir = new File(context.getCacheDir(), "ffmpeg_cache")).exists() && cacheDir.isFile()) {
         cacheDir.delete();
      }

      if(!cacheDir.exists()) {
         cacheDir.mkdir();
      }

      // OkHttp response cache of 1048576 bytes (1 MiB) stored in that directory.
      okhttp3.Cache cache = new okhttp3.Cache(cacheDir, 1048576L);
      OkHttpClient client = (new OkHttpClient.Builder()).cache(cache).build();
      com.google.gson.Gson gson = new com.google.gson.Gson();
      // The one-day maxAge lets a cacheable config response up to a day old answer the request
      // without a network round trip.
      Response jsonResponse = client.newCall((new Request.Builder()).cacheControl((new okhttp3.CacheControl.Builder()).maxAge(1, TimeUnit.DAYS).build()).url(configUrl).build()).execute();
      Intrinsics.checkExpressionValueIsNotNull(jsonResponse, "jsonResponse");
      if(!jsonResponse.isSuccessful()) {
         Logger.e("Cannot download json");
         return false;
      } else {
         String json = jsonResponse.body().string();

         FFmpegBinaryConfig config;
         try {
            Object parsed = gson.fromJson(json, FFmpegBinaryConfig.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "gson.fromJson(str, FFmpegBinaryConfig::class.java)");
            config = (FFmpegBinaryConfig)parsed;
         } catch (JsonSyntaxException exception) {
            Logger.e((Throwable)exception);
            return false;
         }

         String binaryName = FfmpegCommands.getBinaryName();
         // getDir with mode 0 (private) returns the app's bin directory and creates it if needed;
         // the installed binary is looked for there.
         File installed = new File(context.getDir("bin", 0), binaryName);
         // Skip the download when the installed binary already has the expected hash
         if(installed.exists()) {
            String expectedHash = config.getHash();
            try (InputStream installedInput = new FileInputStream(installed)) {
               if(Intrinsics.areEqual((Object)BytesFormatter.hash(installedInput), (Object)expectedHash)) {
                  // This early return never calls onDownloadStart, so the callback sees nothing.
                  return true;
               }
            }
         }

         callback.onDownloadStart();
         Response response = client.newCall((new Request.Builder()).url(config.getUrl()).build()).execute();
         Intrinsics.checkExpressionValueIsNotNull(response, "response");
         if(response.isSuccessful()) {
            // Removes any temp_ffmpeg left from an earlier run, so the download starts from an
            // empty file.
            File tempFile = new File(context.getCacheDir(), "temp_ffmpeg");
            if(tempFile.exists()) {
               tempFile.delete();
            }

            tempFile.createNewFile();
            FileOutputStream output = new FileOutputStream(tempFile);
            InputStream input = response.body().byteStream();
            try {
               byte[] buffer = new byte[8192];
               int read = input.read(buffer, 0, 8192);
               int total = 0;
               // Progress is reported as a percentage of the size announced in the config
               while(read > 0) {
                  total += read;
                  output.write(buffer, 0, read);
                  read = input.read(buffer, 0, 8192);
                  // The product is computed in long so large sizes cannot overflow int. For
                  // example, fileSize 40,000,000 with total 30,000,000 gives 3,000,000,000 before
                  // division, which is above the int range, and reports 75.
                  callback.onDownloadProgress((int)(total * 100L / config.getFileSize()));
               }
            } finally {
               // Runs in finally so the file and the response body are released even when a read
               // or write throws.
               output.close();
               input.close();
            }
            Object downloadedHash;
            try (InputStream hashInput = new FileInputStream(tempFile)) {
               downloadedHash = BytesFormatter.hash(hashInput);
            }
            // On a mismatch the downloaded file is deleted, so nothing that failed the hash check
            // is left for copyBinary.
            if(!Intrinsics.areEqual(downloadedHash, (Object)config.getHash())) {
               Logger.e("Downloaded ffmpeg hash does not match");
               tempFile.delete();
               return false;
            }
            FfmpegCommands.copyBinary(context, tempFile);
            tempFile.delete();
            return true;
         } else {
            // Closing the unsuccessful response releases its connection.
            response.close();
            return false;
         }
      }
   }

   static {
      // Location of the JSON config fetched by installFFmpeg, assigned once when the class loads.
      configUrl = "https://cdn.example/client/android/app/ffmpeg.json";
   }
}
