/*
 * Middle stage of the recommendation chain, run on a background thread. It takes the ids the save
 * stage found without a loaded profile, fetches them in one blocking call, and passes on only the
 * ids that the fetch returned.
 */
package com.zalsabex.flip;

import android.util.SparseArray;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

final class FilterExistingUsersContinuation implements Continuation {
    final FlipManager owner;
    FilterExistingUsersContinuation(FlipManager owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task task) {
        ArrayList<Integer> toCheck = null;
        //loaded user info complete here
        if (task.getResult() != null && !((ArrayList<Integer>) task.getResult()).isEmpty()) {
            SparseArray<BBUserInfo> users = UserInfoManager.getInstance().fetchUsersBlocking((List<Integer>) task.getResult());
            toCheck = new ArrayList<Integer>();
            for (Integer i : (ArrayList<Integer>) task.getResult()) {
                if (users.get(i, null) != null) {
                    toCheck.add(i);
                }
            }
        }
        // Stays null when the input was null or empty, and the append stage treats that as nothing
        // to add.
        return toCheck;
    }
}
