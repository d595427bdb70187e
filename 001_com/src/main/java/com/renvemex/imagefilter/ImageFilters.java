package com.renvemex.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour filters for photos, by id. Id 0 is the original; the others draw the bitmap through a
 * colour matrix into a new bitmap of the same size.
 */
public final class ImageFilters {

    public static final int ORIGINAL = 0;
    public static final int MONO = 1;
    public static final int SEPIA = 2;
    public static final int WARM = 3;
    public static final int COOL = 4;
    public static final int VIVID = 5;
    public static final int FADED = 6;

    private static final int[] FILTERS = {MONO, SEPIA, WARM, COOL, VIVID, FADED};

    private ImageFilters() {
    }

    /** The ids of the filters, without the original. */
    public static List<Integer> getFilterIds() {
        List<Integer> ids = new ArrayList<Integer>();
        for (int id : FILTERS) {
            ids.add(id);
        }
        return ids;
    }

    /** The filtered copy; the bitmap itself for the original or an unknown id, null for null. */
    public static Bitmap apply(Bitmap bitmap, int filterId) {
        if (bitmap == null) {
            return null;
        }
        ColorMatrix matrix = matrixOf(filterId);
        if (matrix == null) {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    private static ColorMatrix matrixOf(int filterId) {
        ColorMatrix matrix = new ColorMatrix();
        switch (filterId) {
            case MONO:
                matrix.setSaturation(0f);
                return matrix;
            case SEPIA: {
                matrix.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1.0f, 0.95f, 0.82f, 1.0f);
                matrix.postConcat(tint);
                return matrix;
            }
            case WARM:
                matrix.setScale(1.1f, 1.0f, 0.85f, 1.0f);
                return matrix;
            case COOL:
                matrix.setScale(0.88f, 1.0f, 1.12f, 1.0f);
                return matrix;
            case VIVID: {
                matrix.setSaturation(1.5f);
                float c = 1.15f;
                float t = (1f - c) * 128f;
                ColorMatrix contrast = new ColorMatrix(new float[]{
                        c, 0, 0, 0, t,
                        0, c, 0, 0, t,
                        0, 0, c, 0, t,
                        0, 0, 0, 1, 0});
                matrix.postConcat(contrast);
                return matrix;
            }
            case FADED: {
                matrix.setSaturation(0.6f);
                float c = 0.85f;
                float t = (1f - c) * 128f + 10f;
                ColorMatrix fade = new ColorMatrix(new float[]{
                        c, 0, 0, 0, t,
                        0, c, 0, 0, t,
                        0, 0, c, 0, t,
                        0, 0, 0, 1, 0});
                matrix.postConcat(fade);
                return matrix;
            }
            default:
                return null;
        }
    }
}
