/*
 * Center-cropped image view fixed at the buzz image size. For items whose sub-tag is "gif", it
 * draws a gif label bitmap in the bottom-right corner over the normal image. The label is read
 * from resources in the constructor and read again in onDraw if it is null.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;

final class GifLabelImageView extends AppCompatImageView {
    final ImageGridItem info;
    private Bitmap gifLabel;

    public GifLabelImageView(ImageGridItem info, Context context) {
        super(context);
        this.info = info;
        ImageView.ScaleType scaleType = ScaleType.CENTER_CROP;
        this.setScaleType(scaleType);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Dimens.BUZZ_IMAGE_SIZE, Dimens.BUZZ_IMAGE_SIZE);
        this.setMaxHeight(Dimens.BUZZ_IMAGE_SIZE);
        this.setMaxWidth(Dimens.BUZZ_IMAGE_SIZE);
        // Rule 13 centers the view inside its RelativeLayout parent.
        params.addRule(13);
        this.setLayoutParams(params);
        gifLabel = ((BitmapDrawable) ResourceUtil.getDrawable(DrawableRes.gif_label)).getBitmap();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Exceptions from drawing, such as a recycled bitmap, are caught and logged so that a
        // failed frame does not crash the view.
        try {
            super.onDraw(canvas);
            if ("gif".equals(this.info.getSubTag())) {
                if (gifLabel == null) {
                    gifLabel = ((BitmapDrawable) ResourceUtil.getDrawable(DrawableRes.gif_label)).getBitmap();
                }

                Bitmap gifIcon = gifLabel;
                // The label is inset 4 pixels from the right and bottom edges; for example, a
                // 200x200 view with a 40x20 label gives left 156 and top 176.
                int left = this.getWidth() - gifIcon.getWidth() - 4;
                int top = this.getHeight() - gifIcon.getHeight() - 4;
                canvas.drawBitmap(gifIcon, left, top, null);
            }
        } catch (Exception e) {
            Logger.log("cannot draw recycled image in buzz img - illegal argument");
        }
    }
}
