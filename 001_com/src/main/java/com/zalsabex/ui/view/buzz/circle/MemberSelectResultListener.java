/*
 * Receives the buddy selection result registered under request code 1041 and merges it into the
 * circle's member grid.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

final class MemberSelectResultListener implements ActivityResultCallback {
    final BTBuzzCircleInfoView view;
    
    MemberSelectResultListener(BTBuzzCircleInfoView view) {
        this.view = view;
    }
    
    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = (Intent) data;
            // Expects a "member_list" extra. Ids that are not buddies or belong to the current
            // user are removed in place, and the rest are added to the grid's existing members
            // rather than replacing them.
            ArrayList<Integer> results = intent.getIntegerArrayListExtra("member_list");
            BuddyManager buddymgr = BuddyManager.getInstance();
            Iterator<Integer> iter = results.iterator();
            while (iter.hasNext()) {
                int uid = iter.next();
                if (!buddymgr.isBuddy(uid) || MyInfoManager.getInstance().isMe(uid)) {
                    iter.remove();
                }
            }
            view.memberGrid.addUsers(results);
        }
    }
    
}
