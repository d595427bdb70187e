/*
 * Grid cell for one buzz image. It holds a GifLabelImageView that Picasso fills with the image,
 * resized and center-cropped to the buzz image size, and can lay a delete button over the center.
 * The deleteShown flag is shared with ImageItemClickListener, which ignores taps on the image
 * while the button is visible.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.veltenex.app.AppContext;
import com.veltenex.manager.StoragePaths;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

final class BuzzImageItemView extends RelativeLayout {
    final ImageGridItem info;
    boolean deleteShown = false;

    /**
     * The byte parameter is unused; it only gives this package-visible constructor a signature
     * distinct from the private one it delegates to.
     */
    BuzzImageItemView(ImageGridItem info, Context context, byte ignored) {
        this(info, context);
    }

    private BuzzImageItemView(ImageGridItem info, Context context) {
        super(context);
        this.info = info;
        GifLabelImageView iv = new GifLabelImageView(this.info, context);
        AppContext.getPicasso().load(StoragePaths.getInstance().getBuzzImageUri(this.info.getFullPath()))
                .resize(Dimens.BUZZ_IMAGE_SIZE, Dimens.BUZZ_IMAGE_SIZE).noFade().centerCrop().into(iv);
        iv.setOnClickListener(new ImageItemClickListener(this));
        addView(iv);
    }

    public void showDeleteButton() {
        deleteShown = true;
        ImageButton ib_delete = new ImageButton(this.getContext());
        ib_delete.setId(Id.deleteBtnID);
        // Color 0 is fully transparent, so only the delete drawable shows over the image.
        ib_delete.setBackgroundColor(0);
        ib_delete.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.zalsabex_delete_btn_small));
        if (this.info.deleteMemberCallback != null) {
            ib_delete.setOnClickListener(this.info.deleteMemberCallback);
        }

        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the button sits in the middle of the
        // image.
        layout.addRule(13);
        this.addView(ib_delete, layout);
    }

    public void hideDeleteButton() {
        deleteShown = false;
        // The button is found by the Id.deleteBtnID assigned in showDeleteButton.
        View deleteBtn = this.findViewById(Id.deleteBtnID);
        this.removeView(deleteBtn);
    }

}
