package com.zalsabex.ui.view.lookaround;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zalsabex.R;

/**
 * Runs when the filter dialog is shown: its content slides in from the top, where show() pins the
 * dialog.
 */
final class DialogShowListener implements DialogInterface.OnShowListener {
    final LookAroundFilterDialog dialog;
    final View contentView;

    DialogShowListener(LookAroundFilterDialog dialog, View contentView) {
        this.dialog = dialog;
        this.contentView = contentView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        contentView.startAnimation(AnimationUtils.loadAnimation(contentView.getContext(), R.anim.slide_in_from_top));
    }
}
