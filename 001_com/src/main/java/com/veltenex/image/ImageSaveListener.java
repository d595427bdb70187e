/*
 * Receives the target file path from MediaSaverKt.ensureImageSaved.
 */
package com.veltenex.image;

public interface ImageSaveListener {

    void onImageSaved(String fileName);
}
