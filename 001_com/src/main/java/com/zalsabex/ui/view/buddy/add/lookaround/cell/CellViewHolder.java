/*
 * Holds the banner cell's child views so bindView skips repeated findViewById lookups.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltenex.ui.control.BBTrimmedTextView;

final class CellViewHolder {
    ImageView avatarView;
    TextView signatureView;
    BBTrimmedTextView titleView;
    TextView captionView;
}
