/*
 * Result handler for the buddy selection opened by the plus button. On an OK result it reads the
 * member_list ids from the returned intent, drops ids that are not buddies or are the user, and
 * adds the rest to the import screen's grid. Any other result code changes nothing.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Intent;

import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

final class MemberSelectResultCallback implements ResultCallback
{
    
    MemberSelectResultCallback(BTBuzzGroupImportView importView)
    {
        this.view = importView;
    }
    
    final BTBuzzGroupImportView view;
    
    @Override
    public final void run(int resultCode, Object data)
    {
        // -1 is Activity.RESULT_OK; a cancelled selection leaves the grid as it is.
        if (resultCode == -1)
        {
            Intent intent = (Intent) data;
            ArrayList<Integer> list = intent.getIntegerArrayListExtra("member_list");
            Iterator<Integer> iter = list.iterator();
            // The filter matches the buddy-and-not-me rule the import screen uses, so the user
            // never joins the grid.
            while (iter.hasNext())
            {
                Integer memId = iter.next();
                if (!BuddyManager.getInstance().isBuddy(memId.intValue()) || MyInfoManager.getInstance().isMe(memId.intValue()))
                {
                    iter.remove();
                }
            }
            this.view.memberGrid.addUsers(list);
        }
    }
}
