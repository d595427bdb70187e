package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

/**
 * A thread image view's own decoding of a stored image: the size it shows the image at.
 */
public interface IBTBarThumbProcess {
    Bitmap loadResizeImageFromDisk(String imageId);
}
