package com.veltenex.ui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of a BTButtonView: the button's own bounds, so the clipped ripple stays inside it.
 */
final class ButtonOutlineProvider extends ViewOutlineProvider
{
    final BTButtonView button;

    ButtonOutlineProvider(BTButtonView button)
    {
        this.button = button;
    }

    @Override
    public final void getOutline(View view, Outline outline)
    {
        outline.setRect(0, 0, button.getWidth(), button.getHeight());
    }
}
