/*
 * Click handler that shows the thumb view's imageData, read at click time, so later changes to
 * that field are picked up.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ThumbClickListener2 implements android.view.View.OnClickListener {
    final BBNetworkImageThumbView thumbView;

    ThumbClickListener2(BBNetworkImageThumbView thumbview) {
        thumbView = thumbview;
    }

    @Override
    public final void onClick(View view) {
        thumbView.showImage(thumbView.imageData);
    }
}
