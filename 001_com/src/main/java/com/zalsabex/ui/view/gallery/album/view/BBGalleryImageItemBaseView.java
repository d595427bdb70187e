/*
 * Base for one square image tile in the album grid. The constructor runs initViews, which fills
 * the tile with a center-cropped image view and attaches the click listener. setImageInfo then
 * loads a GalleryImageInfo into the tile, sets the GIF flag and hands the stored selection state
 * to setSelected. Subclasses add their own widgets in initViews and override onItemClick and
 * setSelected.
 */
package com.zalsabex.ui.view.gallery.album.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.ui.view.gallery.BBGalleryImageView;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;

public abstract class BBGalleryImageItemBaseView extends RelativeLayout{

    protected BBGalleryImageView imageView;
    protected GalleryImageInfo imageInfo;

    public BBGalleryImageItemBaseView(Context context) {
        super(context);

        initViews(context);
    }

    /**
     * Runs from the base constructor, before any subclass field initializers. Overrides must not
     * depend on subclass fields that have initializers.
     */
    protected void initViews(final Context context){
        imageView = new BBGalleryImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new ItemClickListener(this));
        addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }

    /**
     * Empty by default. The single and multiple tile views override it to fire the image-picked
     * notification.
     */
    protected void onItemClick(){

    }

    public void setImageInfo(GalleryImageInfo info) {
        imageInfo = info;
        imageView.setImage(imageInfo.getPath());
        // The check ignores case, so "a/Photo.GIF" becomes "a/photo.gif" and sets the GIF flag to
        // true.
        if (imageInfo.getPath().toLowerCase().endsWith(".gif"))
            imageView.setGif(true);
        else
            imageView.setGif(false);
        setSelected(imageInfo.isSelected());
    }

    /**
     * Overrides View.setSelected with an empty body, so the framework's selected state is not
     * changed here. Subclasses use it to show selection.
     */
    public void setSelected(boolean select){
    }

    public final void cancelImageLoading() {
        imageView.cancelLoading();
    }
}
