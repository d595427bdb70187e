package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.ixtefen.android.widget.BTextView;

/**
 * Views of the online-member popup's row shown when no member has a recent location.
 */
final class NoMemberHolder
{
    BTStickerImageView stickerView;

    BTextView noMemberText;

    NoMemberHolder(final byte unused)
    {
    }
}
