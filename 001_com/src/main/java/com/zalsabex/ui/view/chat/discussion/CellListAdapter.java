package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.ui.view.chat.cell.message.BaseChatCell;
import com.veltenex.ui.base.BasicListAdapter;

public final class CellListAdapter extends BasicListAdapter
{

    @Override
    public final int getItemViewType(int position)
    {
        return m_hostList.get(position).getItemViewType();
    }

    @Override
    public final int getCount()
    {
        return m_hostList.size();
    }

    @Override
    public final int getViewTypeCount()
    {
        // One more than CellViewTypes.getCount(). Every cell's view type must be below this value.
        return CellViewTypes.getCount() + 1;
    }

    /**
     * Removes all cells from the list
     */
    public final void clearCells()
    {
        // Neither this method nor addCell notifies observers of the change.
        this.m_hostList.clear();
    }

    /**
     * Add a cell into the list; an added cell will be at the end of the list
     * 
     * @param cell
     */
    public final void addCell(BaseChatCell cell)
    {
        this.m_hostList.add(cell);
    }

}
