/*
 * Lists and looks up the current user's clubs by combining member rows with audit records from the
 * local database. getAllClubs4User turns each membership into a BTClubInfo through its id
 * constructor and appends audit clubs whose id is not already listed. It then sorts the result by
 * the formatted creation date, latest string first. getClub prefers the reviewed record and falls
 * back to the audit one. The refresh methods attach a listener to a request wrapper created on
 * first use and return that wrapper's refresh result.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.veltenex.util.ListUtils;
import com.veltenex.manager.UserAccount;

import java.util.ArrayList;
import java.util.List;

public class BTClubList {

    /**
     * Both DAOs are fetched once, when the list object is constructed.
     */
    private final ClubInfoDao mDao = DatabaseManager.getInstance().getClubInfoDao();
    private final AuditClubInfoDao mAuditDao = DatabaseManager.getInstance().getAuditClubInfoDao();

    /**
     * Each request wrapper stays null until its refresh method first calls the matching init
     * method.
     */
    private DataRequestWrapper<BTClubList, List<DBClubInfo>> mListRequest;
    private DataRequestWrapper<BTClubList, List<DBClubInfo>> mClubInfoRequest;
    private DataRequestWrapper<BTClubList, List<DBAuditClubInfo>> mCreatClubRequest;
    private DataRequestWrapper<BTClubList, List<DBAuditClubInfo>> mAuditClubInfoRequest;

    public boolean refreshList(DataRefreshListener<BTClubList> listener) {
        if (mListRequest == null) {
            initListRequest();
        }

        mListRequest.addRefreshListener(listener);
        return mListRequest.refresh();
    }

    public boolean refreshAuditInfo(DataRefreshListener<BTClubList> listener) {
        if (mAuditClubInfoRequest == null) {
            initInfoRequest(true);
        }

        // Returns false when initInfoRequest(true) leaves the audit request unset.
        if (mAuditClubInfoRequest == null) {
            return false;
        }

        mAuditClubInfoRequest.addRefreshListener(listener);
        return mAuditClubInfoRequest.refresh();
    }

    public boolean refreshInfo(DataRefreshListener<BTClubList> listener) {
        if (mClubInfoRequest == null) {
            initInfoRequest(false);
        }

        // Returns false when initInfoRequest(false) leaves the info request unset.
        if (mClubInfoRequest == null) {
            return false;
        }

        mClubInfoRequest.addRefreshListener(listener);
        return mClubInfoRequest.refresh();
    }

    public BTClubInfo getClub(int clubId) {
        // Tries the reviewed record first and the audit record only when that is missing. It
        // returns null when neither exists. Unlike new BTClubInfo(int), versions are not compared
        // here.
        DBClubInfo info = mDao.get(clubId);
        BTClubInfo club = null;

        if (info != null) {
            club = new BTClubInfo(info);
        } else {
            DBAuditClubInfo auditInfo = mAuditDao.get(clubId);
            club = auditInfo != null ? new BTClubInfo(auditInfo) : null;
        }

        return club;
    }

    public List<BTClubInfo> getAllClubs() {
        final int uid = UserAccount.getInstance().getUserId();
        return getAllClubs4User(uid);
    }

    public List<BTClubInfo> getAllClubs4User(int userId) {
        List<BTClubInfo> clubs = ListUtils.map(
                DatabaseManager.getInstance().getClubMemberDao().getClubsForMember(userId),
                new ListUtils.Selector<DBClubMember, BTClubInfo>() {
                    @Override
                    public BTClubInfo select(DBClubMember item) {
                        return new BTClubInfo(item.getClubId());
                    }
                });

        // getAuditClubs is not filtered by userId, so every stored audit club whose id is not
        // already in the list is appended.
        List<BTClubInfo> auditClubs = getAuditClubs();
        for (BTClubInfo audit : auditClubs) {
            boolean match = false;
            for (BTClubInfo club : clubs) {
                if (audit.getClubId() == club.getClubId()) {
                    match = true;
                }
            }

            if (!match) {
                clubs.add(audit);
            }
        }

        // Orders by the formatted creation-date strings, with club2 compared against club1 so that
        // the greater string comes first.
        return ListUtils.sort(
                clubs,
                new ListUtils.Comparator<BTClubInfo>() {
                    @Override
                    public int compare(BTClubInfo club1, BTClubInfo club2) {
                        return club2.getSimpleCreateTime().compareTo(club1.getSimpleCreateTime());
                    }
                });
    }

    /**
     * Ids of the current user's clubs that exist: not deleted, not still under creation review
     * and not rejected at creation.
     */
    public List<Integer> allValidClubs() {
        List<Integer> ids = new ArrayList<Integer>();
        for (BTClubInfo club : getAllClubs()) {
            if (!club.isDeleted() && !club.isCreateUnderReview() && !club.isCreateRejected()) {
                ids.add(club.getClubId());
            }
        }
        return ids;
    }

    public List<BTClubInfo> getAuditClubs() {
        List<BTClubInfo> retList = new ArrayList<BTClubInfo>();
        List<DBAuditClubInfo> dbList = mAuditDao.getALLClubs();
        // A null or empty result from the DAO gives an empty list.
        if (dbList != null) {
            if (dbList.size() > 0) {
                for (DBAuditClubInfo info : dbList) {
                    retList.add(new BTClubInfo(info));
                }
            }
        }

        return retList;
    }

    /**
     * Counts the current user's reviewed records whose owner is that user. Audit-only clubs are
     * not counted.
     */
    public static int getMyOwnerClubCount() {
        int myCreateClub = 0;
        List<DBClubInfo> clubs = DatabaseManager.getInstance().getClubInfoDao().getALLClubs(UserAccount.getInstance().getUserId());
        for (DBClubInfo info : clubs) {
            if (info.getOwnerId() == UserAccount.getInstance().getUserId()) {
                myCreateClub++;
            }
        }

        return myCreateClub;
    }

    private void initListRequest() {

    }

    private void initInfoRequest(boolean auditOnly) {

    }

    public boolean isMyClub(int clubid) {
        // Rebuilds the full club list, audit clubs included, on every call.
        List<BTClubInfo> clubs = getAllClubs();
        for (BTClubInfo club : clubs) {
            if (club.getClubId() == clubid) {
                return true;
            }
        }

        return false;
    }
}
