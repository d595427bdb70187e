/*
 * OK button handler for the font change popup: it dismisses the popup and calls
 * EmojiFontLoader.applyToView with true on the menu's anchor view.
 */
package com.zalsabex.ui.view.settings.font;

import android.view.View;
import android.widget.PopupWindow;

import com.ixtefen.android.widget.EmojiFontLoader;

final class ConfirmFontListener implements View.OnClickListener {
    final FontSettingMenu menu;
    final PopupWindow window;

    ConfirmFontListener(FontSettingMenu m, PopupWindow w) {
        this.menu = m;
        this.window = w;
    }

    @Override
    public final void onClick(View view) {
        window.dismiss();
        EmojiFontLoader.applyToView(menu.anchorView, true);
    }
}
