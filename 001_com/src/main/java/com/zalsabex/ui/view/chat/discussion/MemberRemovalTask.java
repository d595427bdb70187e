/*
 * Runs on the background executor after a location reply. It takes the reported ids out of the
 * copied member set, deletes stored geo info for the ids left, then reloads without new requests.
 * For example, with members 1, 2 and 3 and reported id 2, the rows for 1 and 3 are deleted.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.orm.main.UserDatabase;

import java.util.HashSet;
import java.util.List;

final class MemberRemovalTask implements Runnable
{
    final MemberListChangeListener listener;

    final List invalidMembers;

    final HashSet validMembers;

    MemberRemovalTask(final MemberListChangeListener listener, final List invalidMembers, final HashSet validMembers)
    {
        super();
        this.listener = listener;
        this.invalidMembers = invalidMembers;
        this.validMembers = validMembers;
    }

    @Override
    public final void run()
    {
        for (Integer userId : (List<Integer>) this.invalidMembers)
        {
            this.validMembers.remove(userId);
        }
        UserDatabase.getInstance().userGeoInfoDao.deleteByUserIds(this.validMembers);
        this.listener.popup.loadMembers(false);
    }
}
