package com.zalsabex.buzz.ui.timeline;

import com.sellevel.dailylife.Cursor;
import com.veltenex.data.RequestId;
import com.veltenex.ui.base.IdentifiedSection;
import com.veltenex.ui.base.SectionItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a buzz timeline: m_itemHosts holds the shown hosts in order, mapItemHosts finds a
 * host by item id while it is still referenced. The section also keeps where the server's id
 * list stopped (cursorBuzzId: the server cursor and the id of the last item it gave) and whether
 * the end was reached (m_bEnd). Subclasses load and place the items.
 */
public abstract class BTBuzzTimeLineHostSection implements IdentifiedSection<SectionItem> {

    /** Where the server's id list stopped: its cursor, and the id of the last item it gave. */
    public static final class CursorBuzzId {

        /** No item id: the cursor came with no ids. */
        public static final long INVALID_BUZZ_ID = -1L;

        public final Cursor cursor;
        public final long buzzId;

        public CursorBuzzId(Cursor cursor, long buzzId) {
            this.cursor = cursor;
            this.buzzId = buzzId;
        }
    }

    public final List<SectionItem> m_itemHosts = new ArrayList<SectionItem>();
    public final Map<Long, WeakReference<? extends SectionItem>> mapItemHosts = new HashMap<Long, WeakReference<? extends SectionItem>>();
    /** True while the list holds only a placeholder (or nothing). */
    public boolean isEmpty = true;
    public CursorBuzzId cursorBuzzId;
    public boolean m_bEnd;

    @Override
    public SectionItem getItem(int position) {
        return m_itemHosts.get(position);
    }

    @Override
    public int getCount() {
        return m_itemHosts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return m_itemHosts.get(position).getItemViewType();
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isEnd() {
        return m_bEnd;
    }

    public void setEnd() {
        m_bEnd = true;
    }

    public void setCurrentCursor(Cursor cursor, long buzzId) {
        cursorBuzzId = new CursorBuzzId(cursor, buzzId);
    }

    /** The server cursor to continue the id list from; null to start from the newest. */
    public Cursor getCursor() {
        return cursorBuzzId == null ? null : cursorBuzzId.cursor;
    }

    /**
     * How many shown items follow the item the cursor stopped at; -1 when there is no cursor or
     * that item is not shown.
     */
    public int getCursorToEndNum() {
        if (cursorBuzzId == null || cursorBuzzId.buzzId == CursorBuzzId.INVALID_BUZZ_ID) {
            return -1;
        }
        for (int i = 0; i < m_itemHosts.size(); i++) {
            if (getItemId(i) == cursorBuzzId.buzzId) {
                return m_itemHosts.size() - 1 - i;
            }
        }
        return -1;
    }

    /** Drops every row, destroying the hosts; the section counts as empty again. */
    public void clear() {
        for (SectionItem item : m_itemHosts) {
            item.onDestroy();
        }
        m_itemHosts.clear();
        mapItemHosts.clear();
        isEmpty = true;
    }

    /** Rebuilds the row at the position when it is next shown. */
    public void refreshItemAt(int position) {
        if (position >= 0 && position < m_itemHosts.size()) {
            setSpecificItemDirty(getItemId(position));
        }
    }

    @Override
    public abstract int getViewTypeCount();

    @Override
    public abstract long getItemId(int position);

    public abstract void setSpecificItemDirty(long itemId);

    public abstract void updatePostedItem(long tempItemId, long remoteItemId);

    public abstract void addPostingItem(long tempItemId);

    public abstract void showEmptyView();

    public abstract boolean removeSpecifiedItem(long itemId);

    public abstract boolean removeItemList(List<Long> itemIds);

    public abstract boolean requestNew(RequestId requestId);

    public abstract boolean requestNextWithoutCheckTheEnd(RequestId requestId);

    public abstract int loadItemsByIdList(List<Long> itemIds);
}
