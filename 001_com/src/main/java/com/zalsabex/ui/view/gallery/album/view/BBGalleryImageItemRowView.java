/*
 * One horizontal row of image tiles in the album grid. The constructor stores viewType and then
 * calls createItems. createItems adds GalleryLayoutConfig.imageItemCount square tiles:
 * multiple-select tiles when the type is 290, single-pick tiles for any other type. setItems fills
 * the row from a list and hides the tiles it does not need. resetItems makes every tile visible
 * again and cancels its pending image load.
 */
package com.zalsabex.ui.view.gallery.album.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.base.BBGalleryBaseItemRowView;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.veltenex.util.DisplayUtil;

import java.util.List;

public class BBGalleryImageItemRowView extends BBGalleryBaseItemRowView{

    private final int viewType;

    public BBGalleryImageItemRowView(Context context, int viewType){
        super(context);

        // viewType has to be set before createItems runs, because createItems reads it to choose
        // the tile class.
        this.viewType = viewType;
        createItems(context);
    }

    @Override
    protected final void createItems(Context context) {
        final int count = GalleryLayoutConfig.imageItemCount;
        final int size = GalleryLayoutConfig.imageItemSize;
        for (int i = 0; i<count; i++){
            BBGalleryImageItemBaseView view;
            // view type 290 selects the multiple-image item
            if (viewType == 290)
                view = new BBGalleryMultipleImageItemView(context);
            else
                view = new BBGallerySingleImageItemView(context);
            // Each tile is imageItemSize square, and the same padding on all four sides insets the
            // image inside it.
            addView(view, new LinearLayout.LayoutParams(size, size));
            view.setPadding(DisplayUtil.itemPadding, DisplayUtil.itemPadding, DisplayUtil.itemPadding, DisplayUtil.itemPadding);
        }
    }

    @Override
    protected final void resetItems() {
        final int count = GalleryLayoutConfig.imageItemCount;
        for (int i = 0; i<count; i++){
            getChildAt(i).setVisibility(View.VISIBLE);
            ((BBGalleryImageItemBaseView)getChildAt(i)).cancelImageLoading();
        }
    }

    /**
     * items must hold at most imageItemCount entries, one per child. For example, with four
     * children and three items, tiles 0 to 2 receive the infos and tile 3 is hidden.
     */
    public void setItems(List<GalleryImageInfo> items) {
        final int count = items.size();
        for (int i = 0; i<count; i++){
            ((BBGalleryImageItemBaseView)getChildAt(i)).setImageInfo(items.get(i));
        }
        for (int i = count; i<GalleryLayoutConfig.imageItemCount; i++){
            getChildAt(i).setVisibility(View.GONE);
        }
    }
}
