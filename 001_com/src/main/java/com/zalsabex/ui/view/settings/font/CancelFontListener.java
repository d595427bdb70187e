/*
 * Cancel button handler for the font change popup: it dismisses the popup and shows the font menu
 * again at its anchor view.
 */
package com.zalsabex.ui.view.settings.font;

import android.view.View;
import android.widget.PopupWindow;

final class CancelFontListener implements View.OnClickListener {
    final FontSettingMenu menu;
    final PopupWindow window;

    CancelFontListener(FontSettingMenu m, PopupWindow w) {
        this.menu = m;
        this.window = w;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
        menu.showAnchored(menu.anchorView);
    }
}
