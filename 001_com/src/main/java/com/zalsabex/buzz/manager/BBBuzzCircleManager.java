package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.dao.DatabaseManager;

import java.util.Collections;
import java.util.List;

/**
 * The user's circles as stored in the buzz database.
 */
public class BBBuzzCircleManager {

    private static BBBuzzCircleManager sInstance;

    private BBBuzzCircleManager() {
    }

    public static synchronized BBBuzzCircleManager getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzCircleManager();
        }
        return sInstance;
    }

    /**
     * Null when the circle is not known.
     */
    public BBBuzzCircleInfo getCircleInfo(int circleId) {
        return DatabaseManager.getBuzzCircleDao().get(circleId);
    }

    /**
     * The circle's members; the list cannot be changed.
     */
    public List<BBBuzzCircleUserInfo> getReadonlyUsers(int circleId) {
        return Collections.unmodifiableList(DatabaseManager.getBuzzCircleDao().getUsers(circleId));
    }

    /**
     * Forgets the circle and its members locally.
     */
    public void deleteCircle(int circleId) {
        DatabaseManager.getBuzzCircleDao().delete(circleId);
    }
}
