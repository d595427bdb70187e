/*
 * Static helpers for the short-video player. They build intents that start
 * BTShortVideoPlayerActivity with the video id and extras about its context, expose preference
 * keys and a shared HttpProxyCacheServer, and decode video ids. decodeVideoId turns a URL-safe
 * Base64 id into bytes, zero-pads them to whole 8-byte blocks, decrypts them in place with
 * XorCipher using the shared key array, and strips the padding before reading the bytes as UTF-8.
 * The static initializer builds the cache from the application context on first use of the class,
 * so AppContext must already hold the application by then.
 */
package com.zalsabex.video.player;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.veltenex.app.AppContext;
import com.veltenex.crypto.XorCipher;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class PlayerLauncher {
    /**
     * Preference key for the sharing hint text; ShareClickListener falls back to a string resource
     * when no value is stored under it.
     */
    private static String hintKey = "hint";
    private static String scrollHintKey = "scroll_hint";
    private static final com.danikula.videocache.HttpProxyCacheServer imageCache;
    // cipher key used to decode video ids
    private static final int[] keys = new int[]{0, 0, 0, 0};

    public static final int[] getKeys() {
        return keys;
    }

    /**
     * If bit 16 of mask is set, the tag is replaced with an empty string; otherwise the tag passes
     * through. For example, mask 16 gives tag "" and mask 0 keeps the tag.
     */
    public static void launchWithTagCompat(Context context, String vid, boolean local, String source, String tag, int mask) {
        launchWithTag(context, vid, local, source, (mask & 16) != 0 ? "" : tag);
    }

    public static final void launchWithTag(Context context, String vid, boolean local, String source, String tag) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intent intent = new Intent(context, BTShortVideoPlayerActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("is_local", local);
        intent.putExtra("source", source);
        intent.putExtra("hash_tag", tag);
        context.startActivity(intent);
    }

    /**
     * mask is not used here; the other arguments go straight to launchFromLocation.
     */
    public static void launchFromLocationCompat(Context context, String vid, String location, boolean fromForum, int mask) {
        launchFromLocation(context, vid, location, fromForum);
    }

    /**
     * The source extra is added only when fromForum is true. launchWithTag, by contrast, always
     * sets source and hash_tag.
     */
    public static final void launchFromLocation(Context context, String vid, String location, boolean fromForum) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent(context, BTShortVideoPlayerActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("location", location);
        if (fromForum) {
            intent.putExtra("source", "forum");
        }

        context.startActivity(intent);
    }

    /**
     * Builds the same intent as launchFromLocation but returns it unstarted.
     */
    public static final Intent createLocationIntent(Context context, String vid, String location, boolean fromForum) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent(context, BTShortVideoPlayerActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("location", location);
        if (fromForum) {
            intent.putExtra("source", "forum");
        }
        return intent;
    }

    public static final String getHintKey() {
        return hintKey;
    }

    public static final String getScrollHintKey() {
        return scrollHintKey;
    }

    public static final com.danikula.videocache.HttpProxyCacheServer getImageCache() {
        return imageCache;
    }

    public static final String decodeVideoId(String vid) {
        Intrinsics.checkParameterIsNotNull(vid, "vid");
        // Flag 8 is Android's Base64.URL_SAFE, which reads '-' and '_' in place of '+' and '/'.
        byte[] rawData = Base64.decode(vid, 8);
        XorCipher cipher = new XorCipher(keys);
        // pad the buffer to a multiple of the 8-byte block size
        int dataLength = rawData.length % 8 > 0 ? (rawData.length / 8 + 1) * 8 : rawData.length;
        // Example: 13 decoded bytes give 13 % 8 = 5, so the size is (13 / 8 + 1) * 8 = 16, while
        // 16 bytes stay 16. ByteBuffer.allocate zero-fills the buffer, so the padding bytes are 0.
        ByteBuffer buffer = ByteBuffer.allocate(dataLength);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        Intrinsics.checkExpressionValueIsNotNull(rawData, "rawData");

        for (byte rawByte : rawData) {
            buffer.put(rawByte);
        }

        // array() returns the buffer's backing array itself, so decrypt changes those bytes
        // directly.
        byte[] data = buffer.array();
        cipher.decrypt(data);
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        // Counts every non-zero byte and then keeps that many bytes from the start. When zeros
        // appear only as trailing padding, this removes exactly the padding.
        int length = 0;

        for (byte dataByte : data) {
            if (dataByte != 0) {
                length++;
            }
        }

        byte[] trimmed = Arrays.copyOfRange(data, 0, length);
        Intrinsics.checkExpressionValueIsNotNull(trimmed, "java.util.Arrays.copyOfR\u2026this, fromIndex, toIndex)");
        return new String(trimmed, Charsets.UTF_8);
    }

    static {
        // Runs once, when the class is first used. The cache it builds keeps at most 10 files and
        // is shared by every caller of getImageCache.
        Application application = AppContext.getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "ZalsaBexApplication.getApplication()");
        Context context = application.getApplicationContext();
        imageCache = new com.danikula.videocache.HttpProxyCacheServer.Builder(context).maxCacheFilesCount(10).build();
    }
}
