package com.zalsabex.ui.view.chat.create.group;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.chat.selection.RecentDiscussionSection;
import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;
import com.veltenex.ui.base.ListSectionController;

/**
 * The groups BTGroupListView offers: the discussions of the recent chats; a tap picks one as a
 * chat selection does.
 */
final class GroupHostView extends ListSectionController {
    final BTGroupListView owner;

    GroupHostView(BTGroupListView owner) {
        this.owner = owner;
        m_section = new RecentDiscussionSection();
        m_adapter = new AbstractSectionAdapter<SelectionCell>() {
            @Override
            protected Context _getContext() {
                return GroupHostView.this.owner.getContext();
            }

            @Override
            protected ItemSection<SelectionCell> _getSection() {
                return m_section;
            }
        };
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ((SelectionCell) m_section.getItem(position)).onClick();
    }
}
