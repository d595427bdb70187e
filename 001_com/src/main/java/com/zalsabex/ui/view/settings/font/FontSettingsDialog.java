package com.zalsabex.ui.view.settings.font;

import android.content.Context;
import android.view.View;

/**
 * The font choice: show() opens the FontSettingMenu of font previews at the anchor view.
 */
public class FontSettingsDialog {
    private final Context context;
    private final View anchor;

    public FontSettingsDialog(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public void show() {
        new FontSettingMenu(context, anchor).buildFontMenu();
    }
}
