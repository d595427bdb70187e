package com.zalsabex.ui.view.gallery.album;

import com.zalsabex.ui.view.gallery.GalleryManager;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.ImageItemRow;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.veltenex.ui.base.HostCallback;
import com.veltenex.ui.gallery.album.data.AlbumDataList;
import com.veltenex.ui.gallery.base.GallerySection;
import com.veltenex.ui.gallery.base.GallerySectionBuilder;

import java.util.ArrayList;

/**
 * List host of an album grid: on each bind it takes the album's images from the last
 * GalleryManager load into getItems (one list, kept for the host's life) and shows them in rows
 * of GalleryLayoutConfig.imageItemCount cells of the gallery mode's kind.
 */
public class AlbumListHost extends GallerySection implements HostCallback {

    private final ArrayList<GalleryImageInfo> items = new ArrayList<GalleryImageInfo>();
    private long albumId;
    private int galleryMode;

    public AlbumListHost() {
        m_section = new RowBuilder(this);
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setGalleryMode(int galleryMode) {
        this.galleryMode = galleryMode;
    }

    public ArrayList<GalleryImageInfo> getItems() {
        return items;
    }

    private static final class RowBuilder extends GallerySectionBuilder {
        private final AlbumListHost host;

        RowBuilder(AlbumListHost host) {
            this.host = host;
        }

        @Override
        public void reset() {
            super.reset();
            host.items.clear();
            AlbumItem album = GalleryManager.getInstance().getAlbum(host.albumId);
            if (album != null) {
                host.items.addAll(album.getImages());
            }
            // With 4 cells a row, 10 images give rows of 4, 4 and 2.
            for (int start = 0; start < host.items.size(); start += GalleryLayoutConfig.imageItemCount) {
                int end = Math.min(start + GalleryLayoutConfig.imageItemCount, host.items.size());
                ImageItemRow row = new ImageItemRow(host.galleryMode);
                row.setData(new AlbumDataList<GalleryImageInfo>(new ArrayList<GalleryImageInfo>(host.items.subList(start, end))));
                m_hostList.add(row);
            }
        }
    }
}
