/*
 * Feeds the owner's chat list to SectionAdapter: the section is the owner's chatAdapter and the
 * context comes from its listView, so both must exist before the adapter is used.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;

import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.ViewTypedSection;

class BuddySectionAdapter extends SectionAdapter {

    final BuddyChatViewHost owner;

    /* package */BuddySectionAdapter(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    protected ViewTypedSection _getSection() {
        return owner.chatAdapter;
    }

    @Override
    protected Context _getContext() {
        return owner.listView.getContext();
    }
}
