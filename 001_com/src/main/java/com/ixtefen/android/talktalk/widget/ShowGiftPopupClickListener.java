/*
 * Opens the popup window above the follow button and flips the arrow, unless a flower is selected.
 */
package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

final class ShowGiftPopupClickListener implements View.OnClickListener {

    final TTSelectGiftView view;

    ShowGiftPopupClickListener(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (!view.flowerSelected) {
            int[] location = new int[2];
            view.followButton.getLocationOnScreen(location);
            // The popup is centred horizontally on the button, with its bottom at the button's
            // top; both offsets use popupContent's measured size, so it must already be measured.
            view.popupWindow.showAtLocation(
                    ((Activity)view.getContext()).getWindow().getDecorView(),
                    Gravity.TOP,
                    location[0] - (view.popupContent.getMeasuredWidth() - view.followButton.getWidth()) / 2,
                    location[1] - view.popupContent.getMeasuredHeight()
            );
            view.arrowView.setRotation(180);
        }
    }

}
