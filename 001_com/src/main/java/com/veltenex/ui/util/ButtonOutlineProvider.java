package com.veltenex.ui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives the button a round outline the size of the view, so its ripple is clipped to a circle.
 */
final class ButtonOutlineProvider extends ViewOutlineProvider {

    final BTButtonView button;

    ButtonOutlineProvider(BTButtonView button) {
        this.button = button;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
