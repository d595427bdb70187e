/*
 * Popup menu for picking one of six EmojiFontLoader fonts, each shown only by its preview
 * drawable. buildFontMenu adds the items, shows the menu at the anchor view and registers the menu
 * as its own listener. Picking an item stores that font through EmojiFontLoader.setFont and opens
 * a full-screen confirmation popup. ConfirmFontListener handles its OK button and
 * CancelFontListener its Cancel button.
 */
package com.zalsabex.ui.view.settings.font;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.ixtefen.android.widget.EmojiFontLoader;

public final class FontSettingMenu extends PopupMenu implements OnMenuItemClickListener {
    private Context context;

    View anchorView;

    public FontSettingMenu(Context context, View anchor) {
        super(context);
        this.context = context;
        this.anchorView = anchor;
        this.setNoDivider(true);
    }

    public final void buildFontMenu() {
        // Titles are empty, so each font is told apart only by its icon; fontNames needs at least
        // six entries or the indexing throws.
        addItem("", R.drawable.font_1, EmojiFontLoader.fontNames[0]);
        addItem("", R.drawable.font_2, EmojiFontLoader.fontNames[1]);
        addItem("", R.drawable.font_3, EmojiFontLoader.fontNames[2]);
        addItem("", R.drawable.font_4, EmojiFontLoader.fontNames[3]);
        addItem("", R.drawable.font_5, EmojiFontLoader.fontNames[4]);
        addItem("", R.drawable.font_6, EmojiFontLoader.fontNames[5]);
        buildFullscreenMenu();
        this.showAnchored(anchorView);
        this.setMenuListener(this);
    }

    @Override
    public final void onMenuItemClick(Object its) {
        // The item value must be a String font name, or the cast throws.
        EmojiFontLoader.setFont(context, (String) its);
        View popupView = LayoutInflater.from(context).inflate(R.layout.bt_change_font_for_myamar, null);
        // -1 for both sizes is MATCH_PARENT, so the confirmation popup covers the whole window.
        PopupWindow pw = new PopupWindow(popupView, -1, -1);
        pw.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

        popupView.findViewById(R.id.btn_ok).setOnClickListener(new ConfirmFontListener(this, pw));
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new CancelFontListener(this, pw));
    }
}
