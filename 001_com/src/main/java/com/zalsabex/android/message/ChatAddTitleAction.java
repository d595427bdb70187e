package com.zalsabex.android.message;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * Title-bar "+" button of the messages tab; opens the new chat / add friends / QR code menu
 * under it.
 */
final class ChatAddTitleAction extends BadgeItem {
    private final MessageView view;

    ChatAddTitleAction(MessageView view) {
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_chatadd_a;
    }

    @Override
    public final void doAction(View v) {
        MessageView.showPopupMenu(view, v);
    }
}
