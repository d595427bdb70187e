/*
 * One horizontal row of album tiles. The constructor calls createItems, which adds albumItemCount
 * square BBGalleryAlbumItemView children. setItems hands each child one AlbumItem and hides the
 * children left over. resetItems makes every child visible again and cancels its cover image load.
 */
package com.zalsabex.ui.view.gallery.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.zalsabex.ui.view.gallery.base.BBGalleryBaseItemRowView;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;

import java.util.List;

public class BBGalleryAlbumItemRowView extends BBGalleryBaseItemRowView {

    public BBGalleryAlbumItemRowView(Context context) {
        super(context);

        createItems(context);

    }

    @Override
    protected final void createItems(Context context) {
        final int count = GalleryLayoutConfig.albumItemCount;
        final int size = GalleryLayoutConfig.albumItemSize;
        for (int i = 0; i<count; i++){
            BBGalleryAlbumItemView view = new BBGalleryAlbumItemView(context);
            // Each tile is albumItemSize square. Unlike image rows, no padding is added.
            addView(view, new LinearLayout.LayoutParams(size, size));
        }
    }

    @Override
    protected final void resetItems() {
        final int count = GalleryLayoutConfig.albumItemCount;
        for (int i = 0; i<count; i++){
            getChildAt(i).setVisibility(View.VISIBLE);
            ((BBGalleryAlbumItemView)getChildAt(i)).imageView.cancelLoading();
        }
    }

    /**
     * items must hold at most albumItemCount entries. For example, with a count of 2 and one
     * album, child 0 shows it and child 1 is set to GONE until resetItems runs.
     */
    public void setItems(List<AlbumItem> items) {
        final int count = items.size();
        for (int i = 0; i<count; i++){
            AlbumItem item = items.get(i);
            BBGalleryAlbumItemView itemView = ((BBGalleryAlbumItemView)getChildAt(i));
            itemView.setImageBitmap(item);
        }
        for (int i = count;i<GalleryLayoutConfig.albumItemCount;i++){
            getChildAt(i).setVisibility(View.GONE);
        }
    }
}
