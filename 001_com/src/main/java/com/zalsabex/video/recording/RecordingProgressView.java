/*
 * Draws recorded clips as segments of a horizontal bar whose full width stands for MAX_DURATION,
 * followed by the clip in progress. The activity calls addClip on each stop and removeLastClip for
 * deletes, and each of these calls returns the new total of kept clips. When the view is
 * activated, the last clip is painted with dangerColor to mark a pending delete.
 */
package com.zalsabex.video.recording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.log.Logger;

import java.util.ArrayList;

public final class RecordingProgressView extends View {
    /**
     * Clip lengths in milliseconds, in recording order.
     */
    private final ArrayList<Long> clips = new ArrayList<>(0);
    private final Paint paint = new Paint();
    private final int progressColor = android.graphics.Color.parseColor("#FDA445");
    private final int dangerColor = android.graphics.Color.parseColor("#E6F14746");
    /**
     * Clips of 500 ms or less are not drawn but still take up space, and each drawn segment is
     * shortened by this length, leaving a gap before the next one.
     */
    private final long minClipDuration = 500L;
    private long currentDuration;
    /**
     * Also resets currentDuration, so the live segment disappears once its clip is stored.
     */
    public final long addClip(final long diff) {
        long result = 0L;
        clips.add(Long.valueOf(diff));
        currentDuration = 0L;
        invalidate();
        for (long l : clips) {
            result += l;
        }
        return result;
    }
    /**
     * Replaces the length of the last clip; with no clips the list is unchanged and 0 is returned.
     */
    public final long updateLastClip(final long duration) {
        long result = 0L;
        if (!clips.isEmpty()) {
            Logger.debug("clip_diff " + duration + " vs " + clips.get(clips.size() - 1) + " ");
            clips.set(clips.size() - 1, duration);
        }
        for (long l : clips) {
            result += l;
        }
        invalidate();
        return result;
    }
    public final void setCurrentDuration(final long currentDuration) {
        this.currentDuration = currentDuration;
        invalidate();
    }
    /**
     * Does nothing to an empty list and then returns 0.
     */
    public final long removeLastClip() {
        if (clips.size() > 0) {
            clips.remove(clips.size() - 1);
        }
        invalidate();
        long result = 0L;
        for (long l : clips) {
            result += l;
        }
        return result;
    }

    public final boolean hasClips() {
        return !clips.isEmpty();
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        // Pixels per millisecond; with a width of 1080 this is 0.036, so the gap is 18 px and a
        // 4000 ms clip takes 144 px, of which 126 px are filled.
        final float unit = ((float) getMeasuredWidth() / BTVideoRecordActivity.MAX_DURATION);
        final float minLength = unit * minClipDuration;
        float offset = 0f;

        paint.setColor(progressColor);
        // Index of the last clip, the only one that may switch to dangerColor.
        final int length = clips.size() - 1;
        int i = 0;
        for (final long l : clips) {
            final long duration = l;
            if (duration > minClipDuration) {
                if (i == length && isActivated()) {
                    paint.setColor(dangerColor);
                }
                if (canvas != null) {
                    canvas.drawRect(offset, 0f, offset + (duration * unit) - minLength, getMeasuredHeight(), paint);
                }
            }
            offset += duration * unit;
            i++;
        }
        // The live segment starts where the stored clips end, and follows the same minimum-length
        // and gap rule.
        if (currentDuration > minClipDuration) {
            if (canvas != null) {
                canvas.drawRect(offset, 0f, offset + (currentDuration * unit) - minLength, getMeasuredHeight(), paint);
            }
        }
    }

    {
        // An instance initializer runs before the body of every constructor, so all three
        // constructors get the same paint setup.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
    }

    public RecordingProgressView(Context context) {
        super(context);
    }

    public RecordingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
