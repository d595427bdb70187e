/*
 * Copies the text given at construction to the clipboard when the popup menu reports item tag
 * 1004. Any other tag does nothing.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.manager.ClipboardHelper;
import com.veltenex.ui.control.OnMenuItemClickListener;

/**
 * Callback for the copy popup menu
 *
 */
class BTBuzzDetailView$BBCopyPopupMenuCallback implements OnMenuItemClickListener {

    final BTBuzzDetailView detailView;
    private String mTextToCopy;

    public BTBuzzDetailView$BBCopyPopupMenuCallback(BTBuzzDetailView view, String text) {
        detailView = view;
        mTextToCopy = text;
    }

    @Override
    public void onMenuItemClick(Object tag) {
        // The tag must be an Integer. A null tag fails on unboxing.
        int itemId = (Integer) tag;
        if(itemId == 1004){
            ClipboardHelper.getInstance().setText(mTextToCopy);
        }
    }

}
