/*
 * Transparent dialog that starts spinning a loading image as soon as it is built.
 * LoadingStepInterpolator makes the image move in six jumps, one every 100 ms of the 600 ms
 * duration, instead of turning smoothly.
 */
package com.veltenex.ui.control;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalsabex.R;

public final class LoadingDialog extends Dialog {
    private final Animation spinAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_transparent);
        spinAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
        spinAnimation.setDuration(600);
        spinAnimation.setInterpolator(new LoadingStepInterpolator(this));
        
        setContentView(R.layout.operation_view);
        ImageView loadingImageView = (ImageView) findViewById(R.id.loading_image);
        loadingImageView.startAnimation(spinAnimation);
    }
}
