/*
 * Exposes the chat rows kept in the base list adapter, with add, remove and clear going straight
 * to m_hostList. Count and view type come from the base class.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.veltenex.ui.base.BasicListAdapter;

public final class BuddyChatAdapter extends BasicListAdapter
{
    public BuddyChatAdapter()
    {
    }

    @Override
    public final int getCount()
    {
        return super.getCount();
    }

    @Override
    public final int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    @Override
    public final int getViewTypeCount()
    {
        // One view type more than the factory's cell types. A factory with 30 cell types gives 31.
        return 1 + BuddyChatCellFactory.getCellTypeCount();
    }

    public final void addCell(BBChatBuddyHost cell)
    {
        m_hostList.add(cell);
    }

    public final void clearCells()
    {
        m_hostList.clear();
    }

    public final void removeCell(BBChatBuddyHost cell)
    {
        m_hostList.remove(cell);
    }
}
