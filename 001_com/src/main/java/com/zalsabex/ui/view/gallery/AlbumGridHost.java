package com.zalsabex.ui.view.gallery;

import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.zalsabex.ui.view.gallery.view.AlbumItemRow;
import com.veltenex.ui.base.HostCallback;
import com.veltenex.ui.gallery.album.data.AlbumDataList;
import com.veltenex.ui.gallery.base.GallerySection;
import com.veltenex.ui.gallery.base.GallerySectionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * List host of the gallery's album grid: the albums of the last GalleryManager load in rows of
 * GalleryLayoutConfig.albumItemCount cells.
 */
final class AlbumGridHost extends GallerySection implements HostCallback {

    AlbumGridHost() {
        m_section = new RowBuilder();
    }

    private static final class RowBuilder extends GallerySectionBuilder {
        @Override
        public void reset() {
            super.reset();
            List<AlbumItem> albums = GalleryManager.getInstance().getAlbums();
            // With 2 cells a row, 5 albums give rows of 2, 2 and 1.
            for (int start = 0; start < albums.size(); start += GalleryLayoutConfig.albumItemCount) {
                int end = Math.min(start + GalleryLayoutConfig.albumItemCount, albums.size());
                AlbumItemRow row = new AlbumItemRow();
                row.setData(new AlbumDataList<AlbumItem>(new ArrayList<AlbumItem>(albums.subList(start, end))));
                m_hostList.add(row);
            }
        }
    }
}
