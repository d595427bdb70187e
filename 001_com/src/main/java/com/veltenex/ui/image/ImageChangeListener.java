package com.veltenex.ui.image;

/**
 * A marker interface with no methods. BBProfileImagesControl stores one through
 * setImageChangeListener.
 */
public interface ImageChangeListener {

}
