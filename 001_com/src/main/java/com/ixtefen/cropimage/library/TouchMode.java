package com.ixtefen.cropimage.library;

/**
 * What the finger(s) on a CropTouchImageView are doing.
 */
enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    FLING
}
