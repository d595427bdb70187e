/*
 * Draws a music track's playback range: a start-time label, an end label with the total length, a
 * start mark with a selected-progress bar that follows it, and a current-position mark. Times in
 * milliseconds become horizontal pixels as progress width × ms / lengthMs, so setLengthMs must run
 * before setStartTime or moveCurrentMark give usable positions. Child views are found once through
 * findCachedView and then reused. Touches go to a ProgressTouchListener, and the static methods at
 * the bottom expose currentMs, lengthMs, the callback and label formatting to code holding an
 * instance.
 */
package com.zalsabex.video.editing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BTextView;

import java.util.Arrays;
import java.util.HashMap;

public final class BTMusicPlayingProgress extends RelativeLayout {
    /**
     * Child views by id, filled lazily by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Playback position in ms; changed only by reset and the static setter.
     */
    private int currentMs;
    /**
     * Total track length in ms, shown in the end label and used as the divisor of every
     * ms-to-pixel conversion.
     */
    private int lengthMs;
    private MusicSeekListener callback;

    public final void setCallback(MusicSeekListener callback) {
        this.callback = callback;
    }

    // Shows the time as m:ss
    private static void formatTimeLabel(TextView label, int ms) {
        // Minutes are ms / 60000 and seconds the whole seconds left over, zero-padded: 125000 ms
        // gives 2 and 5, shown as 2:05; minutes are not wrapped at an hour.
        Object[] args = new Object[]{Integer.valueOf(ms / 60000), Integer.valueOf(ms / 1000 % 60)};
        String text = String.format("%d:%02d", Arrays.copyOf(args, args.length));
        label.setText((CharSequence)text);
    }

    public final void setStartTime(int ms) {
        TextView startLabel = (BTextView)this.findCachedView(VideoViewIds.startTime);
        formatTimeLabel(startLabel, ms);
        View startMark = this.findCachedView(VideoViewIds.startMark);
        RelativeLayout progressView = (RelativeLayout)this.findCachedView(VideoViewIds.progress);
        // With a progress width of 600 px, lengthMs 30000 and ms 7500, x is 150.
        float x = (float)progressView.getWidth() * (float)ms / (float)this.lengthMs;
        RelativeLayout progressBounds = (RelativeLayout)this.findCachedView(VideoViewIds.progress);
        // Capped at the bar width so a start past the end still sits on the bar.
        startMark.setX(Math.min(x, (float)progressBounds.getWidth()));
        View selectedProgress = this.findCachedView(VideoViewIds.selectedProgress);
        View movedStartMark = this.findCachedView(VideoViewIds.startMark);
        // The selected bar begins where the start mark was just placed, so the two move together.
        selectedProgress.setX(movedStartMark.getX());
    }

    public final void setLengthMs(int ms) {
        this.lengthMs = ms;
        TextView endLabel = (BTextView)this.findCachedView(VideoViewIds.endTime);
        formatTimeLabel(endLabel, this.lengthMs);
    }

    public final void moveCurrentMark(int ms) {
        ImageView currentMark = (ImageView)this.findCachedView(VideoViewIds.currentMark);
        RelativeLayout progressView = (RelativeLayout)this.findCachedView(VideoViewIds.progress);
        float x = (float)progressView.getWidth() * (float)ms / (float)this.lengthMs;
        View startMark = this.findCachedView(VideoViewIds.startMark);
        // Kept between the start mark and the bar's right edge: with the start mark at 150 and
        // width 600, an ms that maps to 90 is drawn at 150, and one that maps to 700 is drawn at
        // 600.
        float clampedX = Math.max(x, startMark.getX());
        RelativeLayout progressBounds = (RelativeLayout)this.findCachedView(VideoViewIds.progress);
        currentMark.setX(Math.min(clampedX, (float)progressBounds.getWidth()));
    }

    public final void reset() {
        // Puts the position, the start label and all three marks back at zero; lengthMs and the
        // end label are kept.
        this.currentMs = 0;
        TextView startLabel = (BTextView)this.findCachedView(VideoViewIds.startTime);
        formatTimeLabel(startLabel, 0);
        ImageView currentMark = (ImageView)this.findCachedView(VideoViewIds.currentMark);
        currentMark.setX(0.0F);
        View startMark = this.findCachedView(VideoViewIds.startMark);
        startMark.setX(0.0F);
        View selectedProgress = this.findCachedView(VideoViewIds.selectedProgress);
        selectedProgress.setX(0.0F);
    }

    // Looks a child view up once and keeps it by id
    public final View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null stored for a missing id reads as absent, so such ids are searched again on each
        // call.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public BTMusicPlayingProgress(Context context, AttributeSet attr) {
        super(context, attr);
        // Inflating into this view must come before the lookups below, since they search its
        // children.
        View.inflate(context, LayoutIds.music_playing_progress, this);
        TextView startLabel = (BTextView)this.findCachedView(VideoViewIds.startTime);
        formatTimeLabel(startLabel, 0);
        View startMark = this.findCachedView(VideoViewIds.startMark);
        startMark.setX(0.0F);
        View selectedProgress = this.findCachedView(VideoViewIds.selectedProgress);
        selectedProgress.setX(0.0F);
        ImageView currentMark = (ImageView)this.findCachedView(VideoViewIds.currentMark);
        currentMark.setX(0.0F);
        ImageView shownMark = (ImageView)this.findCachedView(VideoViewIds.currentMark);
        shownMark.setVisibility(View.VISIBLE);
        // Touches anywhere on the layout go to the progress listener, which receives this
        // instance.
        this.setOnTouchListener((OnTouchListener)(new ProgressTouchListener(this)));
    }

    public static final int getCurrentMs(BTMusicPlayingProgress progress) {
        return progress.currentMs;
    }

    public static final void setCurrentMs(BTMusicPlayingProgress progress, int currentMs) {
        progress.currentMs = currentMs;
    }

    public static final void updateTimeLabel(BTMusicPlayingProgress progress, TextView label, int ms) {
        formatTimeLabel(label, ms);
    }

    public static final int getLengthMs(BTMusicPlayingProgress progress) {
        return progress.lengthMs;
    }

    public static final MusicSeekListener getCallback(BTMusicPlayingProgress progress) {
        return progress.callback;
    }
}
