package com.veltenex.ui.control.sticker;

import android.view.View;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.manager.StickerManager2;
import com.veltenex.ui.control.ViewSource;

/**
 * The sticker menu's tabs, one a package (the recent stickers first); a tap shows its package
 * (the panel's tab click listener).
 */
final class PackageTabAdapter implements ViewSource {
    final BTStickerMenuPanel panel;

    PackageTabAdapter(BTStickerMenuPanel panel, byte unused) {
        this.panel = panel;
    }

    @Override
    public final View getView(int position) {
        BTStickerMenuTab tab = new BTStickerMenuTab(panel.getContext(), position);
        BBStickerPackageInfo info = panel.packages.get(position);
        if ("recent".equals(info.getPackageName())) {
            tab.setImageResource(DrawableRes.sticker_preload_icon);
        } else {
            AppContext.getPicasso().load(StickerManager2.buildIconUrl(info.getSampleIcon(), info.getPackageName())).into(tab);
        }
        tab.setOnClickListener(panel.tabClickListener);
        panel.tabs.add(tab);
        BTStickerMenuPanel.updateTabSelection(panel, tab);
        return tab;
    }

    @Override
    public final int getCount() {
        return panel.packages.size();
    }
}
