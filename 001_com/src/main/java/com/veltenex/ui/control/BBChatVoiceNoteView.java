/*
 * Lays out a voice-note bubble as a duration label beside an image whose background is a
 * VoiceAnimationHelper, with the order mirrored for left and other gravities. setLength sets the
 * full duration text and the view width. updateProgress then shows elapsed seconds during playback
 * and starts the animation once, and stopPlaying stops it and, unless playback completed, restores
 * the full-length label. The playing flag links the two so that start and stop each run once per
 * playback.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.app.Bootstrap;
import com.veltenex.log.Dimens;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.voice.VoiceNotePlayingParam;
import com.ixtefen.android.widget.BBViewHelper;
import com.ixtefen.android.widget.BTextView;

public class BBChatVoiceNoteView extends LinearLayout {
    BTextView durationText;
    int length;

    /**
     * Read once when the class is loaded, so it reflects the string resources available at that
     * time.
     */
    public static final String secondsLabel = ResourceUtil.getString(StringRes.label_seconds);
    int progress = 0;
    boolean playing = false;
    private VoiceAnimationHelper animHelper;

    
    public BBChatVoiceNoteView(Context context, int gravity) {
        super(context);
        animHelper = new VoiceAnimationHelper(this, gravity, (byte) 0);

        setGravity(gravity | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setPadding(0, Dimens.spacing, 0, Dimens.spacing);
        setMinimumHeight(Bootstrap.startupCode);
        durationText = new BTextView(context);
        LinearLayout.LayoutParams params = null;
        // For left gravity the image comes first and the right-aligned label after it; any other
        // gravity puts the weighted, left-aligned label first and the image last.
        if (gravity == Gravity.LEFT) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = Dimens.spacing;
            durationText.setGravity(Gravity.RIGHT);
            durationText.setTextColor(ResourceUtil.getColor(ColorRes.time_font_style_color));


            LayoutParams p0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView voicePlayer = new ImageView(context);
            p0.leftMargin = Dimens.spacing;
            BBViewHelper.setBackgroundDrawable(voicePlayer, animHelper);
            this.addView(voicePlayer, p0);
            this.addView(durationText, params);
        } else {
            // Weight 1 lets the label take the width left over after the image.
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            params.leftMargin = Dimens.spacing;
            durationText.setGravity(Gravity.LEFT);
            durationText.setTextColor(ResourceUtil.getColor(ColorRes.time_font_style_color));

            LayoutParams p0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView voicePlayer = new ImageView(context);
            p0.rightMargin = Dimens.spacing;
            BBViewHelper.setBackgroundDrawable(voicePlayer, animHelper);

            this.addView(durationText, params);
            this.addView(voicePlayer, p0);
        }
        setFocusable(false);

    }
    
    public void setLength(int value)
    {
        length = value;
        // This label uses a literal s suffix, while the progress and reset labels append
        // secondsLabel.
        durationText.setText(String.format("%ds", value));
        // Width scales with the duration through ProfileUtils; when the view has no layout params
        // yet, new RelativeLayout params are created with that width.
        int newWidth = ProfileUtils.computeScaledSize(value);
        if (getLayoutParams() != null)
        {
            getLayoutParams().width = newWidth;
        }
        else
        {
            setLayoutParams(new RelativeLayout.LayoutParams(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }
    
    /**
     * If getMax returns 0, the float division gives NaN or infinity, which the int cast turns into
     * 0 or Integer.MAX_VALUE.
     */
    public final void updateProgress(VoiceNotePlayingParam param) {
        // Every update shows the elapsed seconds, truncated: position 1500 of max 3000 on a 10s
        // note gives 5. Only the first update after a stop starts the animation.
        progress = (int) ((float)param.getPosition() / (float)param.getMax() * length);
        durationText.setText(progress + secondsLabel);
        if (playing == false) {
            animHelper.startAnimation();
            playing = true;    
        }
    }
    
    public final void stopPlaying(boolean completed) {
        // Does nothing unless playing, so repeated stops have no effect.
        if (playing == true) {
            progress = 0;
            animHelper.stopAnimation();
            // After a completed playback the label keeps the last progress value; an interrupted
            // one selects drawable 0 and shows the full length again.
            if (!completed) {
                animHelper.selectDrawable(0);
                durationText.setText(length + secondsLabel);
            }
            playing = false;
        }
    }
    
}
