/*
 * Builds the gallery's list rows on each reset. The shared album list from Companion is cut into
 * rows of GalleryConfig.columnCount albums, and each row is added to the inherited host list. A
 * shorter remainder becomes a last row.
 */
package com.veltenex.ui.gallery;

import com.veltenex.ui.gallery.album.data.AlbumDataList;
import com.veltenex.ui.gallery.base.GalleryConfig;
import com.veltenex.ui.gallery.base.GallerySectionBuilder;
import com.zalsabex.ui.view.gallery.BBGalleryView;
import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.zalsabex.ui.view.gallery.view.AlbumItemRow;

import java.util.ArrayList;
import java.util.List;

final class GalleryRowSection extends GallerySectionBuilder {
    final BBGalleryView gallery;

    private GalleryRowSection(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    GalleryRowSection(BBGalleryView galleryView, byte unused) {
        this(galleryView);
    }

    @Override
    public final void reset() {
        super.reset();
        List<AlbumItem> albumList = Companion.getInstance().getAlbums();
        ArrayList<AlbumItem> albumArrayList = new ArrayList<AlbumItem>();
        AlbumItemRow galleryRow = new AlbumItemRow();
        // Counts from 1 so that a row closes after every columnCount-th album. For example, with 3
        // columns and 7 albums, rows close at albums 3 and 6, and the seventh album forms its own
        // row below. An empty album list adds no row.
        int i = 1;
        // Group the albums into rows of columnCount entries each
        for (AlbumItem albumInfo : albumList) {
            albumArrayList.add(albumInfo);
            if (i % GalleryConfig.columnCount == 0) {
                galleryRow.setData(new AlbumDataList<AlbumItem>(albumArrayList));
                m_hostList.add(galleryRow);
                galleryRow = new AlbumItemRow();
                albumArrayList = new ArrayList<AlbumItem>();
            }
            ++i;
        }
        if (albumArrayList.size() > 0) {
            galleryRow.setData(new AlbumDataList<AlbumItem>(albumArrayList));
            m_hostList.add(galleryRow);
        }
    }
}
