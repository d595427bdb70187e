package com.veltenex.ui.control.sticker;

import android.view.View;

/**
 * A tap on a package's tab: it becomes the selected one and its stickers are shown.
 */
final class MenuTabClickListener implements View.OnClickListener {
    final BTStickerMenuPanel panel;

    MenuTabClickListener(BTStickerMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.selectedIndex = ((BTStickerMenuTab) v).index;
        for (BTStickerMenuTab tab : panel.tabs) {
            BTStickerMenuPanel.updateTabSelection(panel, tab);
        }
        panel.contentPanel.showPackage(panel.packages.get(panel.selectedIndex), false);
    }
}
