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
        super(context, R.StyleRes.dialog_transparent);
        spinAnimation = AnimationUtils.loadAnimation(context, R.AnimRes.progress_anim);
        // Overrides the resource duration. With six steps, each frame holds for 100 ms.
        spinAnimation.setDuration(600);
        spinAnimation.setInterpolator(new LoadingStepInterpolator(this));
        
        // The content must be set before findViewById, or the image view would not be found.
        setContentView(R.LayoutRes.operation_view);
        ImageView loadingImageView = (ImageView) findViewById(R.Id.loading_image);
        loadingImageView.startAnimation(spinAnimation);
    }
}
