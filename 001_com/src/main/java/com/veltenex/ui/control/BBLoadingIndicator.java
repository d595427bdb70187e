/*
 * Inflates a layout that holds one icon view, then plays animations on that icon: a progress
 * animation started by startProgress, and an exit animation that hideProgress plays only while the
 * icon is visible. Any constructor calls initView, which loads and sets up both animations, so
 * they exist before either public method can run. The progress animation gets a step interpolator
 * and a show listener, and the exit animation gets a hide listener. Each of these three objects is
 * given this frame.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalsabex.R;

public class BBLoadingIndicator extends FrameLayout {

    View loadingView;

    public BBLoadingIndicator(Context context) {
        super(context);
        initView(context);
    }

    public BBLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public BBLoadingIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_buzz_loading_indicator, this);

        loadingView = findViewById(R.id.loading_icon);
        this.progressAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.progress_anim);
        // setDuration runs after the resource is loaded, so 600 ms overrides any duration the
        // progress_anim resource declares.
        progressAnimation.setDuration(600);
        progressAnimation.setInterpolator(new IndicatorStepInterpolator(this));

        progressAnimation.setAnimationListener(new IndicatorShowListener(this));

        outAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.progress_out);
        outAnimation.setAnimationListener(new IndicatorHideListener(this));
    }

    public final void startProgress() {
        loadingView.startAnimation(this.progressAnimation);
    }

    public final void hideProgress() {
        // A hidden icon gets no exit animation, so repeated hide calls do not replay it.
        if (loadingView.getVisibility() == View.VISIBLE)
            loadingView.startAnimation(this.outAnimation);
    }

    private Animation progressAnimation;
    private Animation outAnimation;
}
