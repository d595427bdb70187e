package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltenex.log.Dimens;

/**
 * A grid cell for one local image: its thumbnail file is shown, the full file is what gets sent.
 * The sub tag says what kind of image it is ("gif" for an animated one).
 */
public class ImageGridItem extends GridItem {

    private final String thumbPath;
    private final String fullPath;
    private final String subTag;

    public ImageGridItem(String thumbPath, String fullPath, String subTag) {
        this.thumbPath = thumbPath;
        this.fullPath = fullPath;
        this.subTag = subTag;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getSubTag() {
        return subTag;
    }

    /**
     * The thumbnail bitmap; a subclass may read it from its own store.
     */
    protected Bitmap getThumb(String thumb) {
        return thumb == null ? null : BitmapFactory.decodeFile(thumb);
    }

    @Override
    protected View createContentView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = Dimens.BUZZ_IMAGE_SIZE;
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        Bitmap thumb = getThumb(thumbPath);
        if (thumb != null) {
            imageView.setImageBitmap(thumb);
        }
        return imageView;
    }
}
