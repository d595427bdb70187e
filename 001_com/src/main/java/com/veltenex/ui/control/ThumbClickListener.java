/*
 * Click handler that asks its BBImageThumbView to display the image.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ThumbClickListener implements View.OnClickListener {
    final BBImageThumbView thumbView;

    ThumbClickListener(BBImageThumbView thumbView) {
        this.thumbView = thumbView;
    }

    public final void onClick(View v) {
        this.thumbView.displayImage();
    }
}
