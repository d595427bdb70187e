package com.zalsabex.ui.view.flash;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.veltenex.ui.base.HostCallback;
import com.veltenex.ui.gallery.album.data.AlbumDataList;
import com.veltenex.ui.gallery.base.GalleryCellBase;
import com.veltenex.ui.gallery.base.GallerySection;
import com.veltenex.ui.gallery.base.GallerySectionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * List host of the flash select screen: the images in rows of GalleryLayoutConfig.columnCount
 * flash cells, each marked selected when its path is among the selected ones.
 */
final class FlashImageListAdapter extends GallerySection implements HostCallback {
    private List<String> images = new ArrayList<String>();
    private List<String> selected = new ArrayList<String>();

    FlashImageListAdapter() {
        m_section = new RowBuilder(this);
    }

    void setData(List<String> images, List<String> selected) {
        this.images = images;
        this.selected = selected;
    }

    private static final class RowBuilder extends GallerySectionBuilder {
        private final FlashImageListAdapter host;

        RowBuilder(FlashImageListAdapter host) {
            this.host = host;
        }

        @Override
        public void reset() {
            super.reset();
            for (int start = 0; start < host.images.size(); start += GalleryLayoutConfig.columnCount) {
                ArrayList<GalleryImageInfo> row = new ArrayList<GalleryImageInfo>();
                for (String path : host.images.subList(start, Math.min(start + GalleryLayoutConfig.columnCount, host.images.size()))) {
                    GalleryImageInfo info = new GalleryImageInfo(path);
                    info.setSelected(host.selected.contains(path));
                    row.add(info);
                }
                FlashImageRow cell = new FlashImageRow();
                cell.setData(new AlbumDataList<GalleryImageInfo>(row));
                m_hostList.add(cell);
            }
        }
    }

    /** One row of flash cells. */
    private static final class FlashImageRow extends GalleryCellBase {
        @Override
        public void setData(Object data) {
            m_data = (AlbumDataList<?>) data;
        }

        @Override
        public View createUI(Context context) {
            return new BBFlashImageItemRowView(context);
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public boolean isRightView(View oldView) {
            return oldView instanceof BBFlashImageItemRowView;
        }

        @Override
        public void onReuse(View view) {
            ((BBFlashImageItemRowView) view).resetItems();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindData(View view) {
            ((BBFlashImageItemRowView) view).setItems((List<GalleryImageInfo>) ((AlbumDataList<?>) m_data).getItems());
        }
    }
}
