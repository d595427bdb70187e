/*
 * Runs after the background thumbnail job. It builds the album's item list and then hides the
 * loading message shown in onShowView.
 */
package com.veltenex.ui.gallery.album;

final class AlbumLoadContinuation implements bolts.Continuation<Object, Object> {
    final BBGalleryAlbumBaseView albumView;

    AlbumLoadContinuation(BBGalleryAlbumBaseView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final Object then(bolts.Task<Object> task) {
        this.albumView.loadAlbumItems();
        this.albumView._hideOp();
        return null;
    }
}
