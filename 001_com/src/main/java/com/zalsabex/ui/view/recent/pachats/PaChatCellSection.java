/*
 * Rebuilds the list of public account chat rows from the recent chat manager. Each recent item is
 * turned into a cell by its metatag. Chat cells that report a public account are kept, each
 * replaced by a PaChatCell with the same data. Items whose tag yields no cell are logged and
 * removed from the recent chats.
 */
package com.zalsabex.ui.view.recent.pachats;

import com.zalsabex.ui.view.recent.RecentCellFactory;
import com.zalsabex.ui.view.recent.cell.BTRecentChatCellHost;
import com.zalsabex.ui.view.recent.cell.RecentCell;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.ui.base.BaseDataAdapter;

import java.util.List;

public final class PaChatCellSection extends BaseDataAdapter<RecentCell> {

    @Override
    public final void reset() {
        // Without a host list there is nothing to fill, and a null or empty recent list leaves the
        // cleared list empty.
        if (this.m_hostList == null) {
            return;
        }

        this.m_hostList.clear();

        final List<BBRecentInfo> recentList = RecentChatManager.getInstance().getRecentList();
        if (recentList == null || recentList.isEmpty()) {
            return;
        }

        for (final BBRecentInfo recentItem : recentList) {
            RecentCell host = RecentCellFactory.getInstance().createByTag(recentItem.getMetatag());
            if (host != null) {
                // The factory cell only serves to test the item: it is discarded, and a PaChatCell
                // is given the same data a second time.
                host.setData(recentItem);
                // add to host list
                if (host instanceof BTRecentChatCellHost) {
                    final BTRecentChatCellHost chatHost = (BTRecentChatCellHost) host;
                    if (chatHost.isPublicAccount()) {
                        host = new PaChatCell(this);
                        host.setData(recentItem);
                        this.m_hostList.add(host);
                    }
                }
            } else {
                Logger.warn("can not create the host by tag:%s to be deleted", recentItem.getMetatag());
                RecentChatManager.getInstance().removeRecent(recentItem);
            }
        }
    }

}
