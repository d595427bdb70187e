/*
 * Wraps one ThumbView; bind resizes it to the item, sets its label flag, and loads the image
 * through the app's Picasso instance.
 */
package com.veltenex.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;

final class ThumbHolder extends RecyclerView.ViewHolder {
    private BImageGridView$GridThumbAdapter$ThumbView thumbView;
    int position;
    final BImageGridView$GridThumbAdapter owner;

    public ThumbHolder(BImageGridView$GridThumbAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.thumbView = (BImageGridView$GridThumbAdapter$ThumbView)itemView;
        this.thumbView.setOnClickListener(new ThumbClickListener(this, owner));
    }

    public final void bind(ImageGridItem imageItem, int position) {
        // Saved for ThumbClickListener, which reports this position when the thumbnail is tapped.
        this.position = position;
        this.thumbView.showLabel = BImageGridView.gifMarker.equals(imageItem.getMetaInfo());
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(imageItem.getWidth(), imageItem.getHeight());
        layoutParams.rightMargin = Dimens.margin;
        layoutParams.bottomMargin = Dimens.margin;
        this.thumbView.setLayoutParams(layoutParams);
        // The adapter's suffix is appended to the URI string. The image is then decoded at the
        // item's size, centre-cropped, shown without a fade, and replaced by image_error on
        // failure.
        AppContext.getPicasso().load(imageItem.getImageId() + this.owner.suffix).resize(imageItem.getWidth(), imageItem.getHeight()).noFade().error(DrawableRes.image_error).centerCrop().into(this.thumbView);
    }
}
