/*
 * Blurs bitmaps with RenderScript and builds a thumbnail key and asset URLs for chat bubbles and
 * missions. The asset URLs take their folder from the screen density bucket reported by
 * ScreenUtils.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.ixtefen.android.talktalk.protocol.BubbleInfo;

import java.util.Locale;

public final class BitmapBlur {
    /**
     * Computed from the screen density when the class loads, so 16 dp becomes 32 px at density
     * 2.0.
     */
    public static final int DEFAULT_RADIUS = ScreenUtils.dpToPx(16);

    /**
     * Blurs a copy of the input bitmap with a fixed radius of 10.
     *
     * @param context The application context.
     * @param bitmap  The bitmap to be blurred.
     * @param radius  Not used.
     * @return The blurred bitmap, or null if the bitmap is null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }

        // The blur writes into a mutable copy, so the caller's bitmap keeps its pixels. The input
        // allocation still reads from the original.
        Bitmap output = bitmap.copy(bitmap.getConfig(), true);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output0 = Allocation.createFromBitmap(rs, output);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(10.f);
        script.setInput(input);
        script.forEach(output0);
        // forEach writes only into the allocation, and copyTo moves those pixels back into the
        // output bitmap.
        output0.copyTo(output);
        // Each RenderScript object is destroyed to release its native resources. The context goes
        // last because the others were created from it.
        script.destroy();
        input.destroy();
        output0.destroy();
        rs.destroy();

        return output;
    }

    public static String toThumbnailKey(String key) {
        // For example, "abc" becomes "abc_300".
        return key + "_300";
    }

    public static String getBubbleUrl(BubbleInfo bubbleInfo){
        // Bubble id 12 on an xhdpi screen gives a path ending in bubble/xhdpi/12.png. A null
        // bubble gives null.
        return bubbleInfo != null ? String.format(Locale.ENGLISH, "http://static.example/assets/android/%1$s/%2$s/%3$d.png", "bubble", ScreenUtils.getDensityBucket(), bubbleInfo.id) : null;
    }

    public static String getMissionUrl(long missionId){
        // Uses the same pattern under the mission folder. There is no null case because the id is
        // a primitive.
        return String.format(Locale.ENGLISH, "http://static.example/assets/android/%1$s/%2$s/%3$d.png", "mission", ScreenUtils.getDensityBucket(), missionId);
    }
}
