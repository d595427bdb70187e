/*
 * Click handler for a delete button: it removes the ImageGridItem captured at creation from its
 * BTBuzzImageGridView through removeItem.
 */
package com.veltenex.ui.control;

import android.view.View;

final class RemoveImageClickListener implements View.OnClickListener {
    final BTBuzzImageGridView grid;
    final ImageGridItem info;

    RemoveImageClickListener(BTBuzzImageGridView grid, ImageGridItem info) {
        this.grid = grid;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        this.grid.removeItem(this.info);
    }
}
