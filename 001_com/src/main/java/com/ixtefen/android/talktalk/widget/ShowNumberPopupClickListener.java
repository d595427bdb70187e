/*
 * Closes the gift popup and shows a number input popup at the bottom of the screen, creating that
 * popup on first use.
 */
package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

final class ShowNumberPopupClickListener implements View.OnClickListener {

    final TTInputNumberView numberView;
    final TTSelectGiftView view;

    ShowNumberPopupClickListener(TTSelectGiftView view, TTInputNumberView numberView) {
        this.view = view;
        this.numberView = numberView;
    }

    @Override
    public final void onClick(View v) {
        view.popupWindow.dismiss();
        // Built once and reused: screen-wide, as tall as the gift view, with a transparent
        // background so outside touches can dismiss it, and focusable so the input can take
        // keyboard focus.
        if (view.numberPopup == null) {
            view.numberPopup = new PopupWindow(numberView, ScreenUtils.getScreenWidth(), view.getHeight());
            view.numberPopup.setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(view.getContext(), android.R.color.transparent)));
            view.numberPopup.setOutsideTouchable(true);
            view.numberPopup.setFocusable(true);
            // setElevation exists only from API 21, so on older devices the popup has no shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.numberPopup.setElevation(10.0f);
            }
        }

        view.numberPopup.showAtLocation(
                ((Activity)view.getContext()).getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

}
