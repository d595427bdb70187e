/*
 * Lists recent discussion cells for choosing a chat. The constructor wires a
 * RecentDiscussionSection as m_section and a SelectionAdapter that reads it, and a row click calls
 * that cell's onClick. While notifications are installed, chat-selected events go to a
 * SelectionClickListener, which opens the matching screen.
 */
package com.zalsabex.ui.view.chat.selection;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.ListSectionController;

public final class ChatSelectionFragment extends ListSectionController
{
    public ChatSelectionFragment()
    {
        // The same listener object is passed to both register and unregister, so it is kept in a
        // field.
        selectionListener = new SelectionClickListener(this);
        m_section = new RecentDiscussionSection();
        m_adapter = new SelectionAdapter(this, (byte)0);
    }

    @Override
    protected final void installNotifications()
    {
        ManagerHub.getInstance().onChatSelected().register(selectionListener);
    }

    @Override
    protected final void removeNotifications()
    {
        ManagerHub.getInstance().onChatSelected().unregister(selectionListener);
    }

    /**
     * Position i goes straight to m_section.getItem, so the adapter, which reads the same section,
     * must lay out rows in that order.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        ((SelectionCell)m_section.getItem(i)).onClick();
    }

    private Listener selectionListener;
}
