package com.zalsabex.ui.view.chat.selection.cell;

import android.util.Pair;
import android.view.View;

import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.base.SectionItem;

/**
 * Row of the chat-selection list. A click announces the picked chat on ManagerHub's
 * onChatSelected as a Pair of its key ("chat", "discussion" or "new chat") and its Long id.
 */
public abstract class SelectionCell implements SectionItem {

    /** The key SelectionClickListener switches on. */
    protected abstract String getKey();

    /** The chat's id; not read for "new chat". */
    protected abstract long getId();

    public void onClick() {
        ManagerHub.getInstance().onChatSelected().fire(new Pair<String, Long>(getKey(), Long.valueOf(getId())));
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public void onDestroy() {
    }
}
