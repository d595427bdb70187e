package com.veltenex.ui.gallery;

import com.veltenex.ui.gallery.base.GalleryConfig;
import com.veltenex.ui.gallery.base.GallerySectionBuilder;
import com.veltenex.ui.gallery.item.GalleryRow;
import com.veltenex.ui.gallery.model.AlbumInfo;
import com.veltenex.ui.gallery.model.AlbumInfoList;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the album grid as rows holding GalleryConfig.columnCount albums each.
 */
final class GalleryRowSection extends GallerySectionBuilder {
    final BBGalleryView gallery;

    private GalleryRowSection(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    GalleryRowSection(BBGalleryView galleryView, byte unused) {
        this(galleryView);
    }

    @Override
    public final void reset() {
        super.reset();
        List<AlbumInfo> albumList = Companion.getInstance().getAlbums();
        ArrayList<AlbumInfo> albumArrayList = new ArrayList<AlbumInfo>();
        GalleryRow galleryRow = new GalleryRow();
        // Counting from 1 makes the check fire after each full row. With columnCount 3 and 7
        // albums the rows hold 3, 3 and 1.
        int i = 1;
        // Group the albums into rows of columnCount entries each
        for (AlbumInfo albumInfo : albumList) {
            albumArrayList.add(albumInfo);
            // columnCount must be nonzero, or the modulo throws ArithmeticException.
            if (i % GalleryConfig.columnCount == 0) {
                galleryRow.setData(new AlbumInfoList(albumArrayList));
                m_hostList.add(galleryRow);
                galleryRow = new GalleryRow();
                albumArrayList = new ArrayList<AlbumInfo>();
            }
            ++i;
        }
        // Flushes the final partial row. An empty album list adds no rows.
        if (albumArrayList.size() > 0) {
            galleryRow.setData(new AlbumInfoList(albumArrayList));
            m_hostList.add(galleryRow);
        }
    }
}
