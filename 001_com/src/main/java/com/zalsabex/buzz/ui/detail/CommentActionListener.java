/*
 * Handles comment actions sent as a Pair of an Integer code and a payload. Code 1004 shows the
 * copy menu for the payload string. Code 1005 builds a new popup helper and shows copy and delete
 * for the payload comment. Other codes are ignored.
 */
package com.zalsabex.buzz.ui.detail;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.veltenex.notify.Listener;

class CommentActionListener implements Listener {
    final BTBuzzDetailView detailView;

    CommentActionListener(BTBuzzDetailView view) {
        detailView = view;
    }

    public void fire(Object data) {
        if ((Integer)((Pair)data).first == 1004) {
            detailView.showCopyMenu((String) ((Pair)data).second);
        } else if((Integer) ((Pair)data).first == 1005) {
            detailView.mHelper = new BTBuzzPopupHelper(detailView);
            detailView.mHelper.showCopyDeleteMenu((BBBuzzCommentInfo) ((Pair)data).second);
        }
    }
}
