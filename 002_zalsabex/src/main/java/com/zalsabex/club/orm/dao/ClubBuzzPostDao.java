/*
 * Persists club buzz posts through an ORMLite DAO keyed by a string post id, and answers the
 * lookups and paged queries over them. Each method gets the DAO from the base class on every call
 * and catches database errors itself, so a failure becomes null, zero or no action and callers
 * must handle empty results. Deleting posts first removes the matching rows through the my-message
 * DAO from DatabaseManager, then deletes the posts. Paging is driven by buzzId: queries walk
 * downward from an exclusive upper bound in descending order.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.util.ClubIdUtil;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubBuzzPostDao extends BaseInfoDao<DBClubBuzzPost,String> 
{
    private Logger mLogger;

    public ClubBuzzPostDao(DatabaseHelper helper)
    {
        super(helper, DBClubBuzzPost.class);
        mLogger = GameContext.getInstance().getLogger();
    }
    
    /**
     * Looks up by the requestId column, not the primary key. If several rows share a requestId,
     * the first one returned is used. Returns null when none match or the query fails.
     */
    public DBClubBuzzPost getByRequestId(String requestId) {
        DBClubBuzzPost post = null;
        try {
		    List<DBClubBuzzPost> list = getDao().queryForEq("requestId", requestId);
		    if (list.size() > 0) {
		        post = list.get(0);
		    }
		} catch (SQLException e) {
		}
		return post;
    }
    
    /**
     * ClubIdUtil turns the club and buzz ids into the string primary key, so the key format is
     * defined in one place; the lookup then goes through get(String).
     */
    public DBClubBuzzPost get(int clubId, long buzzId)
    {
    	String postId = ClubIdUtil.getPostId(clubId, buzzId);
    	return get(postId);
    }
    
    public DBClubBuzzPost get(String id)
    {
        DBClubBuzzPost post = null;
        try {
            post = getDao().queryForId(id);
        } catch (SQLException e) {
        }
        return post;
    }
    
    /**
     * createOrUpdate inserts when no row has the post's id and updates that row otherwise; a
     * failure gives the caller no signal.
     */
    public void save(DBClubBuzzPost post)
    {
        try {
            getDao().createOrUpdate(post);
        } catch (SQLException e) {
        }
    }
    
    /**
     * Related my-message rows are removed before the post itself, and that cleanup stays done even
     * if the later delete fails. Returns the number of post rows deleted, or 0 on failure.
     */
    public int remove(DBClubBuzzPost buzzPost)
    {
        DatabaseManager.getInstance().getBuzzMyMessageDao().removeForPost(buzzPost.getClubId(), buzzPost.getBuzzId());
        return remove(buzzPost.getId());
    }
    
    /**
     * The parameter is the primary key. After the delete, the DAO's object cache is cleared so
     * later lookups cannot return a cached instance of the deleted post.
     */
    private int remove(String type)
    {
        int count = 0;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            count = dao.deleteById(type);
            dao.clearObjectCache();
        } catch (SQLException e) {
        }
        return count;
    }
    
    /**
     * Returns the stored row when one already has this post's id; otherwise it inserts the given
     * post and returns it. Returns null on failure.
     */
    public DBClubBuzzPost getOrCreate(DBClubBuzzPost buzzPost) {
        DBClubBuzzPost buzzPostRet= null;
        try {
            buzzPostRet = getDao().createIfNotExists(buzzPost);
        } catch (SQLException e) {
        }
        return buzzPostRet;
    }
    
    /**
     * Null or empty input returns at once. callBatchTasks runs every createOrUpdate as one batch
     * rather than as separate statements, and an error inside the batch is caught here.
     */
    public void updateBuzzPostList(final List<DBClubBuzzPost> dbBuzzPostList) {
        if (dbBuzzPostList == null || dbBuzzPostList.size() <= 0)
        {
            return;
        }
        try {
            final Dao<DBClubBuzzPost, String> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws Exception {
                    for (int i = 0 ; i < dbBuzzPostList.size() ; i++) {
                        dao.createOrUpdate(dbBuzzPostList.get(i));
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }
    
    /**
     * Returns all posts of one club in no set order. Gives an empty list when the club has none
     * and null when the query fails.
     */
    public List<DBClubBuzzPost> getAllBuzzPost(int clubId) {
        List<DBClubBuzzPost> buzzPostList = null;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            buzzPostList = dao.queryForEq("club_id", clubId);
        } catch (Exception e) {
        }
        return buzzPostList;
    }
    
    /**
     * Returns the club's newest post by ctime, found with descending order and limit 1. Returns
     * null when the club has no posts or the query fails.
     */
    public DBClubBuzzPost getLastBuzzPost(int clubId) {
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            QueryBuilder<DBClubBuzzPost, String> qb = dao.queryBuilder();
            qb.limit(1L);
            qb.where().eq("club_id", clubId);
            qb.orderBy("ctime", false);
            List<DBClubBuzzPost> buzzPostList = qb.query();
            if (buzzPostList.size() > 0) {
                return buzzPostList.get(0);
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * Returns one page of older posts: buzzId strictly below startBuzzId, newest first, at most
     * count rows. For example, startBuzzId 50 and count 20 gives ids 49 down to 30 when all exist;
     * the next page passes the smallest id returned.
     */
    public List<DBClubBuzzPost> getAllBuzzPost(int clubId, long startBuzzId, int count) {
        List<DBClubBuzzPost> buzzPostList = null;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            QueryBuilder<DBClubBuzzPost, String> qb = dao.queryBuilder();
            qb.limit((long)count);
            qb.where()
                .eq("club_id", clubId)
                .and()
                .lt("buzzId", startBuzzId);
            qb.orderBy("buzzId", false);
            buzzPostList = qb.query();
        } catch (Exception e) {
        }
        return buzzPostList;
    }
    
    public List<DBClubBuzzPost> getAllBuzzPost() {
        List<DBClubBuzzPost> buzzPostList = null;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            buzzPostList = dao.queryForAll();
        } catch (Exception e) {
        }
        return buzzPostList;
    }
    
    /**
     * Null or empty input returns 0 before any message cleanup. Each post's my-message rows are
     * removed one post at a time, then all posts are deleted in one call and that row count is
     * returned.
     */
    public int deleteBuzzPostList(List<DBClubBuzzPost> buzzPostList) {
        int count = 0;
        if (buzzPostList == null || buzzPostList.size() <= 0)
        {
            return 0;
        }
        
        ClubBuzzMyMessageDao myMessageDao = DatabaseManager.getInstance().getBuzzMyMessageDao();
        
        for (DBClubBuzzPost post: buzzPostList) {
        	myMessageDao.removeForPost(post.getClubId(), post.getBuzzId());
	    }
        
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            count = dao.delete(buzzPostList);
        } catch (Exception e) {
        }
        return count;
    }
    
    /**
     * Hands off to ORMLite, which gives the named foreign-collection field of this post an empty
     * collection bound to it.
     */
    public void assignEmptyForeignCollection(DBClubBuzzPost buzzPost, String fieldName) {
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            dao.assignEmptyForeignCollection(buzzPost, fieldName);
        } catch (SQLException e) {
        }
    }
    
    /**
     * Reloads the post's fields from its stored row, overwriting any in-memory changes.
     */
    public void refresh(DBClubBuzzPost post) {
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            dao.refresh(post);
        } catch (SQLException e) {
        }
    }
    
    /**
     * MAX over no rows yields SQL NULL, so a club without posts gets a null first cell and the
     * method returns 0; a club holding ids 3 and 17 returns 17. The club id is concatenated
     * directly into the SQL text.
     */
    public long getMaxBuzzId(int clubId) {
        long maxId = 0;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            GenericRawResults<String[]> raw = dao.queryRaw("select MAX(buzzId)  from db_club_buzz_post where club_id = " + clubId);
            String[] array = raw.getFirstResult();
            if (array != null && array[0] != null) {
                maxId = Long.valueOf(array[0]);
            }
        } catch (SQLException e) {
        }
        return maxId;
    }
    
    /**
     * Returns rows with endBuzzId <= buzzId < startBuzzId, newest first, with no count limit. With
     * start 100 and end 90 this gives ids 99 down to 90. A start not above end yields an empty
     * list.
     */
    public List<DBClubBuzzPost> getInRange(int clubId, long startBuzzId, long endBuzzId) {
        List<DBClubBuzzPost> buzzPostList = null;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            QueryBuilder<DBClubBuzzPost, String> qb = dao.queryBuilder();
            qb.where()
                .eq("club_id", clubId)
                .and()
                .lt("buzzId", startBuzzId)
                .and()
                .ge("buzzId", endBuzzId);
            qb.orderBy("buzzId", false);
            buzzPostList = qb.query();
        } catch (Exception e) {
        }
        return buzzPostList;
    }
    /**
     * Returns rows across all clubs whose status column equals 1 and whose buzzId is at least
     * DBClubBuzzPost.NEW_POST_BASE_ID. Returns null when the query fails.
     */
    public List<DBClubBuzzPost> getFailedItems() {
        List<DBClubBuzzPost> dbBuzzPostList = null;
        try {
            dbBuzzPostList = getDao().queryBuilder().where().eq("status", 1).and().ge("buzzId", DBClubBuzzPost.NEW_POST_BASE_ID).query();
        } catch (SQLException e) {
        }
        return dbBuzzPostList;
    }
}
