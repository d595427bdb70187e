package com.zalsabex.ui.view.gallery.album.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.veltenex.ui.gallery.album.data.AlbumDataList;
import com.veltenex.ui.gallery.base.GalleryCellBase;

import java.util.List;

/**
 * One row of an album grid: up to GalleryLayoutConfig.imageItemCount images, shown by a
 * BBGalleryImageItemRowView whose cells are of the album's view type (290 multiple select).
 */
public class ImageItemRow extends GalleryCellBase {

    private final int viewType;

    public ImageItemRow(int viewType) {
        this.viewType = viewType;
    }

    /** The row's images, as an AlbumDataList of GalleryImageInfo. */
    @Override
    public void setData(Object data) {
        m_data = (AlbumDataList<?>) data;
    }

    @Override
    public View createUI(Context context) {
        return new BBGalleryImageItemRowView(context, viewType);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public boolean isRightView(View oldView) {
        return oldView instanceof BBGalleryImageItemRowView;
    }

    @Override
    public void onReuse(View view) {
        // Shows the cells a shorter row hid and stops the loads of the images shown before.
        ((BBGalleryImageItemRowView) view).resetItems();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindData(View view) {
        ((BBGalleryImageItemRowView) view).setItems((List<GalleryImageInfo>) ((AlbumDataList<?>) m_data).getItems());
    }
}
