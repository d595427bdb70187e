package com.zalsabex.ui.view.gallery.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.veltenex.ui.gallery.album.data.AlbumDataList;
import com.veltenex.ui.gallery.base.GalleryCellBase;

import java.util.List;

/**
 * One row of the gallery's album grid, shown by a BBGalleryAlbumItemRowView.
 */
public class AlbumItemRow extends GalleryCellBase {

    /** The row's albums, as an AlbumDataList of AlbumItem. */
    @Override
    public void setData(Object data) {
        m_data = (AlbumDataList<?>) data;
    }

    @Override
    public View createUI(Context context) {
        return new BBGalleryAlbumItemRowView(context);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public boolean isRightView(View oldView) {
        return oldView instanceof BBGalleryAlbumItemRowView;
    }

    @Override
    public void onReuse(View view) {
        // Shows the cells a shorter row hid and stops the covers loading for the albums shown before.
        ((BBGalleryAlbumItemRowView) view).resetItems();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindData(View view) {
        ((BBGalleryAlbumItemRowView) view).setItems((List<AlbumItem>) ((AlbumDataList<?>) m_data).getItems());
    }
}
