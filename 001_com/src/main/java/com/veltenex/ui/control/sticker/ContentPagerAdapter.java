package com.veltenex.ui.control.sticker;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pages of a sticker panel: each a table of up to pageSize of the package's stickers, the
 * package's download panel while it is not downloaded, or one blank page once cleared. The pages repeat, so that the panel can be
 * swiped round (it starts in their middle).
 */
final class ContentPagerAdapter extends PagerAdapter {
    final BTStickerContentPanel panel;

    ContentPagerAdapter(BTStickerContentPanel panel, byte unused) {
        this.panel = panel;
    }

    @Override
    public final int getCount() {
        return panel.pageCount * 10;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (panel.cleared) {
            page = new View(container.getContext());
        } else if (panel.emptyPackage) {
            page = new BTStickerDownloadPanel(container.getContext(), panel.packageInfo);
        } else {
            int first = (position % panel.pageCount) * panel.pageSize;
            BTStickerContentTable table = new BTStickerContentTable(container.getContext(), panel.columns, panel.columns);
            table.setStickerValues(panel.stickers.subList(first, Math.min(first + panel.pageSize, panel.stickerCount)));
            page = table;
        }
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof BTStickerDownloadPanel) {
            ((BTStickerDownloadPanel) object).release();
        }
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
