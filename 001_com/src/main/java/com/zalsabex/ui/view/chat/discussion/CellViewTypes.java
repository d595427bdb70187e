package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.ui.view.chat.buddy.BuddyChatCellFactory;

/**
 * The view types of the chat cells: a discussion's chat shows the same cell kinds as a buddy's.
 */
final class CellViewTypes {

    private CellViewTypes() {
    }

    static int getCount() {
        return BuddyChatCellFactory.getCellTypeCount();
    }
}
