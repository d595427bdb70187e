package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.R;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

/**
 * The radar of the radar screen: while scanning the sweep turns over the background around the
 * user's own avatar; a found-people bubble pops up over it; when stopped the scanning layers fade
 * out and the restart text fades in (a tap posts "on_radar_restart").
 */
public class BBRadarAnimationView extends FrameLayout {

    /** The scan has been stopped (or not started); a bubble ending then does not stop it again. */
    boolean stopped = true;
    /** A bubble animation is running. */
    boolean animating;

    final View fadeView;
    final View restartView;
    final View restartButton;
    final View ringView;
    final ImageView backgroundImage;
    final ImageView frameImage;
    final ImageView frontImage;
    private final View progressView;
    private final BTextView bubbleText;

    public BBRadarAnimationView(Context context) {
        this(context, null);
    }

    public BBRadarAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bt_radar_animation_view, this);
        fadeView = findViewById(R.id.radar_searching_layout);
        restartView = findViewById(R.id.radar_stopped_layout);
        restartButton = findViewById(R.id.radar_refresh_Text);
        ringView = findViewById(R.id.radar_avatar);
        backgroundImage = (ImageView) findViewById(R.id.radar_bg);
        frameImage = (ImageView) findViewById(R.id.radar_frame);
        frontImage = (ImageView) findViewById(R.id.radar_front);
        progressView = findViewById(R.id.radar_progress_bar);
        bubbleText = (BTextView) findViewById(R.id.radar_bubble_text);
    }

    public final boolean isAnimating() {
        return animating;
    }

    public final void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Shows the scanning layers and turns the sweep until stopScan. */
    public final void startScan() {
        stopped = false;
        restartView.clearAnimation();
        restartView.setVisibility(View.GONE);
        fadeView.clearAnimation();
        fadeView.setVisibility(View.VISIBLE);
        ((BBAvatarControl2) ringView).setAvatarId(MyInfoManager.getInstance().getAvatar2());

        // The layers fade in; their images are set when this starts (RadarImageAnimationListener).
        AlphaAnimation appear = new AlphaAnimation(0f, 1f);
        appear.setDuration(300);
        appear.setAnimationListener(new RadarImageAnimationListener(this));
        backgroundImage.startAnimation(appear);

        // The avatar pulses once in the middle.
        ScaleAnimation ring = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ring.setDuration(300);
        ring.setAnimationListener(new RadarRingAnimationListener(this));
        ringView.setVisibility(View.VISIBLE);
        ringView.startAnimation(ring);

        // One turn of the sweep every two seconds, in 1/1024 steps, until cleared.
        RotateAnimation sweep = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sweep.setDuration(2000);
        sweep.setRepeatCount(Animation.INFINITE);
        sweep.setInterpolator(new RadarStepInterpolator(this));
        frontImage.startAnimation(sweep);

        // The frame turns the other way, more slowly.
        RotateAnimation frameTurn = new RotateAnimation(360f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        frameTurn.setDuration(6000);
        frameTurn.setRepeatCount(Animation.INFINITE);
        frameTurn.setInterpolator(new RadarStepInterpolatorAlt(this));
        frameImage.startAnimation(frameTurn);
    }

    /** Stops the sweep, fades the scanning layers out and the restart text in. */
    public final void stopScan() {
        if (stopped) {
            return;
        }
        stopped = true;
        frontImage.clearAnimation();
        frameImage.clearAnimation();

        ScaleAnimation hide = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hide.setDuration(300);
        hide.setAnimationListener(new RadarHideAnimationListener(this));
        ringView.startAnimation(hide);

        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(500);
        fade.setAnimationListener(new RadarFadeAnimationListener(this));
        fadeView.startAnimation(fade);

        AlphaAnimation restart = new AlphaAnimation(0f, 1f);
        restart.setDuration(500);
        restart.setAnimationListener(new RadarRestartAnimationListener(this));
        restartView.startAnimation(restart);
    }

    /**
     * Pops up the bubble with the given text; with notifyStop its end stops the scan
     * ("on_radar_stop"). Each end posts "on_radar_bubble_animation_end".
     */
    public final void showBubble(String text, boolean notifyStop) {
        bubbleText.setText(text);
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation grow = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(400);
        set.addAnimation(grow);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setStartOffset(1600);
        fade.setDuration(400);
        set.addAnimation(fade);
        set.setAnimationListener(new RadarBubbleAnimationListener(this, bubbleText, notifyStop));
        bubbleText.setVisibility(View.VISIBLE);
        bubbleText.startAnimation(set);
    }

    /** Takes the bubble away. */
    public final void reset() {
        bubbleText.clearAnimation();
        bubbleText.setVisibility(View.GONE);
        animating = false;
    }
}
