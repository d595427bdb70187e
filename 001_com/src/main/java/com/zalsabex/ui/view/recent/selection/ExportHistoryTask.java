/*
 * Runs on the background executor after the user confirms. Each selected contact's chat is
 * exported through DisplayNameUtil, and the returned path is stored at that item's position in an
 * array. All paths are then zipped into one archive under the backup path. Only when zipFiles
 * reports success is ShareHistoryTask posted through LoopScheduler with the archive path and name.
 */
package com.zalsabex.ui.view.recent.selection;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ClubContactItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.GroupContactItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.log.DisplayNameUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;

import java.util.Iterator;
import java.util.List;

// Writes the history of each selected chat to a file, zips them and passes the archive on for sharing.
final class ExportHistoryTask
        implements Runnable
{
    final BBRecentMultiSelectView view;
    /**
     * Raw list of ContactItem values, and each element is cast as it is read.
     */
    final List items;

    ExportHistoryTask(BBRecentMultiSelectView view, List items)
    {
        this.view = view;
        this.items = items;
    }

    @Override
    public final void run()
    {
        // The array is sized to the list, so an item of any other type leaves a null slot at its
        // index. i advances for every item, which keeps each slot aligned with its list position.
        String[] historyFiles = new String[items.size()];
        int i = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            ContactItem item = (ContactItem)iterator.next();
            if ((item instanceof BuddyItem))
            {
                BBUserInfo userInfo = ((BuddyItem)item).getBuddy().getUserInfo();
                // Buddy exports take the user id narrowed to int together with the display name.
                String buddyFile = DisplayNameUtil.exportBuddyChat(userInfo.getUserId().intValue(), userInfo.getDisplayName());
                historyFiles[i] = buddyFile;
            }
            else if ((item instanceof GroupContactItem))
            {
                GroupChatInfo chatInfo = ((GroupContactItem)item).getChatInfo();
                String groupFile = DisplayNameUtil.exportDiscussionChat(chatInfo.getGroupId(), chatInfo.getName());
                historyFiles[i] = groupFile;
            }
            else if ((item instanceof ClubContactItem))
            {
                // Club exports also pass all of the club's chats, along with its id and name.
                historyFiles[i] = DisplayNameUtil.exportChatList(((ClubContactItem)item).getClubInfo().getClubId(), ((ClubContactItem)item).getClubInfo().getName(), ((ClubContactItem)item).getClubInfo().getAllChats());
            }
            i++;
        }
        // The name is the app name in brackets, a space, the chat-history text and ".zip". Every
        // export builds this same name, and ShareHistoryTask reuses it as the share subject.
        String zipName = "[" + ResourceUtil.getString(R.string.title_app_name) + "] " + ResourceUtil.getString(R.string.text_chat_history) + ".zip";
        String zipPath = StoragePaths.getInstance().getBackupPath(zipName);
        if (FileSystemManager.getInstance().zipFiles(historyFiles, zipPath))
            LoopScheduler.getInstance().post(new ShareHistoryTask(this, zipPath, zipName));
    }
}
