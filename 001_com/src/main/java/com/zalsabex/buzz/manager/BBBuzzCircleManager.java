package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.dao.DatabaseManager;

import com.sellevel.dailylife.Circle;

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

    /** The user's circles. */
    public List<BBBuzzCircleInfo> getCircles() {
        return DatabaseManager.getBuzzCircleDao().getAll();
    }

    /** Keeps the server's list of the user's circles in place of the stored ones. */
    public void setCircles(List<Circle> circles) {
        for (BBBuzzCircleInfo stored : getCircles()) {
            deleteCircle(stored.getCircleId());
        }
        for (Circle circle : circles) {
            BBBuzzCircleInfo info = new BBBuzzCircleInfo(circle.id);
            info.setCircleName(circle.name);
            DatabaseManager.getBuzzCircleDao().put(info, circle.user_ids);
        }
    }

    /**
     * Forgets the circle and its members locally.
     */
    public void deleteCircle(int circleId) {
        DatabaseManager.getBuzzCircleDao().delete(circleId);
    }
}
