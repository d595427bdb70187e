/*
 * Builds a read model of one club from two stored records: the reviewed club row and the audit row
 * that holds edits still awaiting review. The int constructor loads both, keeps the one with the
 * higher version (a tie goes to the reviewed row) and records which source won in mReviewState.
 * The other two constructors take a single record directly. Scalar fields are copied once at
 * construction, while members, chats, buzz posts, place data and per-user settings are read from
 * the database on every call. getState and getComment read the held records rather than the copied
 * fields. Member and admin lookups return empty lists for clubs built from audit data only.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.DataCallback;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatItem;
import com.veltenex.util.ListUtils;
import com.veltenex.util.Log2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTClubInfo {

    /**
     * Length limits for the club description and name, exposed to callers; this class does not
     * check them itself.
     */
    public static final int DESCRIPTION_MAX_LENGTH = 200;
    public static final int NAME_MAX_LENGTH = 20;

    /**
     * Records which stored record the fields came from: audit only, audit newer than the reviewed
     * row, or the reviewed row. Only STATE_AUDIT_ONLY changes behaviour in this class, where it
     * blocks member and admin lookups.
     */
    private static final int STATE_AUDIT_ONLY = 0;
    private static final int STATE_PENDING_REVIEW = 1;
    private static final int STATE_REVIEWED = 2;

    /**
     * Defaults to 0, which is STATE_AUDIT_ONLY, whenever a constructor does not set it. That
     * covers the audit constructor and the placeholder built by the int constructor, so both
     * report no members or admins.
     */
    private int mReviewState;

    /**
     * The raw records, either of which may be null. getState and getComment consult them directly
     * instead of the copied fields.
     */
    private DBClubInfo clubInfo;
    private DBAuditClubInfo auditInfo;

    private int mClubId;
    private long mPoiId;
    /**
     * Creation time in the units of TimeUtil.now(); isNewCreated treats it as seconds.
     */
    private int mCreateTime;
    private int mOwnerId;
    private String mName;
    private List<Long> mIconIds;
    private String mDescription;
    private int mVersion;
    private int mMemberVersion;
    private int mBuzzVersion;
    /**
     * Bit flags read by the is* methods: value 1 means visible, 4 means titles shown, 8 means
     * applied for recruiting, and 16 means recruiting.
     */
    private int mOpt;
    private int mStatus;
    private int mMaxMemberCount;
    private int mMaxAdminCount;
    /**
     * Copied from the record, but getLatitude and getLongtitude read the place table instead of
     * these fields.
     */
    private double latitude;
    private double longtitude;
    private boolean mUnderReview;
    private boolean mIsStayOnTop;
    private String mComment;
    private int activeDays;
    private int level;
    /**
     * Member count as reported by the record, used by isAlmostFull, isFull and the look-around
     * getters. getMemberCount counts stored member rows instead. Audit records always give 0.
     */
    private int mMemberCount;
    private long buzzCoverId;
    /**
     * Title names with level 0 at the last index. Stays null for clubs copied from an audit record
     * unless setTitles is called.
     */
    private ArrayList<String> titles;

    /**
     * Example: a reviewed version of 3 and an audit version of 5 give the audit fields and
     * STATE_PENDING_REVIEW, while versions 5 and 5 give the reviewed fields. With neither record,
     * a placeholder is built. validateDB does not run on this path, so a null name, icon list or
     * description from a record passes through unchanged.
     */
    public BTClubInfo(int clubId) {
        clubInfo = DatabaseManager.getInstance().getClubInfoDao().get(clubId);
        auditInfo = DatabaseManager.getInstance().getAuditClubInfoDao().get(clubId);
        if(auditInfo==null && clubInfo==null){
            initDummy(clubId);
        }else if(auditInfo==null){
            initFromDB(clubInfo);
            mReviewState = STATE_REVIEWED;
        }else if(clubInfo==null){
            initFromDB(auditInfo);
            mReviewState = STATE_AUDIT_ONLY;
        }else{
            // Because the comparison is >=, equal versions favour the reviewed record.
            if(clubInfo.getVersion()>=auditInfo.getVersion()){
                initFromDB(clubInfo);
                mReviewState = STATE_REVIEWED;
            }else{
                initFromDB(auditInfo);
                mReviewState = STATE_PENDING_REVIEW;
            }
        }
    }

    /**
     * mReviewState is set to STATE_REVIEWED, so getMemberIds() and getAdminIds() read the stored
     * member rows for clubs built here.
     */
    public BTClubInfo(DBClubInfo info){
        this.clubInfo = info;
        initFromDB(info);
        mReviewState = STATE_REVIEWED;
        validateDB();
    }

    /**
     * mReviewState stays 0 (STATE_AUDIT_ONLY) here.
     */
    public BTClubInfo(DBAuditClubInfo info){
        this.auditInfo = info;
        initFromDB(info);
        validateDB();
    }

    /**
     * Replaces a null name, icon list or description with a default. The default icon list holds
     * the single id 1, so getIcon returns 1 instead of -1.
     */
    private void validateDB(){
        if(mName==null){
            mName = new String("Zalsabex club");
        }

        if(mIconIds==null){
            mIconIds = new ArrayList<Long>();
            mIconIds.add(1L);
        }

        if(mDescription==null){
            mDescription = new String("Zalsabex club");
        }
    }

    /**
     * Placeholder for a club with no stored record: owner 0, one icon with id 0, room for 20
     * members and 2 admins, and a creation time of now. Arrays.asList returns a fixed-size list,
     * so callers of getIconIds() cannot add to it here.
     */
    private void initDummy(int clubId) {
        final int time = TimeUtil.now();

        mClubId = clubId;

        mPoiId = 0;
        mCreateTime = time;
        mOwnerId = 0;
        mName = "ZalsaBex Club";
        mIconIds = Arrays.asList(0L);
        mDescription = "";
        mVersion = 1;
        mMemberVersion = 1;
        mBuzzVersion = 1;
        mOpt = 1;
        mStatus = 0;
        mMaxMemberCount = 20;
        mMaxAdminCount = 2;
        latitude = 0;
        longtitude = 0;
        mUnderReview = false;
        mIsStayOnTop = false;
        mComment = "";
        activeDays = 0;
        level = 1;
        mMemberCount = 0;
        buzzCoverId = 0;
        titles = new ArrayList<String>();
    }

    /**
     * Copies every scalar field from the reviewed record, including member count, cover id and
     * titles.
     */
    private void initFromDB(DBClubInfo clubInfo) {
        this.mClubId = clubInfo.getClubId();

        mPoiId = clubInfo.getPoiId();
        mCreateTime = clubInfo.getAddtime();
        mOwnerId = clubInfo.getOwnerId();
        mName = clubInfo.getName();
        mIconIds = clubInfo.getIconIds();
        mDescription = clubInfo.getDescription();
        mVersion = clubInfo.getVersion();
        mMemberVersion = clubInfo.getMemberVersion();
        mBuzzVersion = clubInfo.getBuzzVersion();
        mOpt = clubInfo.getOpt();
        mStatus = clubInfo.getStatus();
        mMaxMemberCount = clubInfo.getMemberMax();
        mMaxAdminCount = clubInfo.getAdminMax();
        latitude = clubInfo.getLatitude();
        longtitude = clubInfo.getLongtitude();
        mUnderReview = clubInfo.isUnderReview();
        mIsStayOnTop = clubInfo.isStayOnTop();
        mComment = clubInfo.getAudit_command();
        activeDays = clubInfo.getActiveDays();
        level = clubInfo.getLevel();
        mMemberCount = clubInfo.getMemberCount();
        buzzCoverId = clubInfo.getCoverId();
        titles = clubInfo.getTitles();
    }

    /**
     * Performs the same copy from the audit record, except that the member count is forced to 0
     * and buzzCoverId and titles are left unchanged.
     */
    private void initFromDB(DBAuditClubInfo clubInfo) {
        this.mClubId = clubInfo.getClubId();

        mPoiId = clubInfo.getPoiId();
        mCreateTime = clubInfo.getAddtime();
        mOwnerId = clubInfo.getOwnerId();
        mName = clubInfo.getName();
        mIconIds = clubInfo.getIconIds();
        mDescription = clubInfo.getDescription();
        mVersion = clubInfo.getVersion();
        mMemberVersion = clubInfo.getMemberVersion();
        mBuzzVersion = clubInfo.getBuzzVersion();
        mOpt = clubInfo.getOpt();
        mStatus = clubInfo.getStatus();
        mMaxMemberCount = clubInfo.getMemberMax();
        mMaxAdminCount = clubInfo.getAdminMax();
        latitude = clubInfo.getLatitude();
        longtitude = clubInfo.getLongtitude();
        mUnderReview = clubInfo.isUnderReview();
        mIsStayOnTop = clubInfo.isStayOnTop();
        mComment = clubInfo.getAudit_command();
        activeDays = clubInfo.getActiveDays();
        level = clubInfo.getLevel();
        mMemberCount = 0;
    }


    public int getClubId() {
        return mClubId;
    }

    /**
     * The owner's profile reaches cb through the user info provider rather than as a return value.
     */
    public void getOwnerInfo(DataCallback<BBUserInfo> cb) {
        GameContext.getInstance().getUserInfoProvider().fetchUserInfo(mOwnerId, cb);
    }

    public String getName() {
        return mName;
    }

    public long getIcon() {
        // A null or empty list gives -1.
        return mIconIds == null || mIconIds.isEmpty() ? -1 : mIconIds.get(0);
    }

    /**
     * The club icon on the file store, or null when the club has none.
     */
    public android.net.Uri getAvatarUri() {
        long icon = getIcon();
        // Example: an icon id of 42 gives the file store host followed by "/42".
        return icon == -1 ? null : android.net.Uri.parse(com.veltenex.app.AppConfig.fileStoreHost + "/" + icon);
    }

    public List<Long> getIconIds() {
        return mIconIds;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getVersion() {
        return mVersion;
    }

    public int getOpt() {
        return mOpt;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Same value as getMaxMemberCount.
     */
    public int getMemberMax() {
        return getMaxMemberCount();
    }

    public int getMaxMemberCount() {
        return mMaxMemberCount;
    }

    public int getMaxAdminCount() {
        return mMaxAdminCount;
    }

    public boolean isOwnerMe() {
        // A placeholder club has owner 0, so this matches only an account whose id is 0.
        return mOwnerId == UserAccount.getInstance().getUserId();
    }

    public boolean isAdminMe() {
        // An audit-only club short-circuits to false before any member rows are read.
        return mReviewState != STATE_AUDIT_ONLY && getAdminIds().contains(UserAccount.getInstance().getUserId());
    }

    public boolean isMemberMe() {
        // Reads all member rows of the club on each call. It is false for audit-only clubs because
        // getMemberIds returns an empty list for them.
        return getMemberIds().contains(UserAccount.getInstance().getUserId());
    }

    public boolean isAlmostFull() {
        // Uses the record's count, not the stored rows. Example: with a maximum of 20, 16 members
        // leave 4 spare, which gives true. 15 members leave exactly 5, which is still true. 20
        // members leave 0, which gives false; isFull reports that case.
        int spare = getMemberMax() - mMemberCount;
        if (spare > 0 && spare <= 5)
            return true;

        return false;
    }

    public boolean isFull() {
        // Compares the record's count with the maximum. Example: a maximum of 20 and a count of 20
        // give true.
        return (getMemberMax() - mMemberCount) == 0;
    }

    public String getDisplayLocation() {
        // Each of these three getters builds a new BTPoiInfo from mPoiId on every call.
        return new BTPoiInfo(this.mPoiId).getName();
    }

    public double getDistance() {
        return new BTPoiInfo(this.mPoiId).getDistance();
    }

    public String getDisplayDistance() {
        return new BTPoiInfo(this.mPoiId).getDistanceStr();
    }

    public int getOwnerId() {
        return mOwnerId;
    }

    public boolean isModeVisible() {
        // Shifting by zero leaves the masked value unchanged, so this is true exactly when bit
        // value 1 is set.
        return (mOpt & 1) >> 0 == 1;
    }

    public boolean isRecruiting() {
        return (mOpt & 16) != 0;
    }

    public boolean appliedRecruiting() {
        return (mOpt & 8) != 0;
    }

    public boolean isTitleShown() {
        return (mOpt & 4) != 0;
    }

    /**
     * Levels count from the end of the list. With titles [A, B, C], level 0 gives C and level 2
     * gives A. A level past the end is logged and clamped to the first entry, so level 5 also
     * gives A.
     */
    public String getTitle(int level) {
        if (level >= titles.size()) {
            Log2.error("Wrong title level=" + level);
            level = titles.size() - 1;
        }
        int pos = titles.size() - 1 - level;
        return titles.get(pos);
    }

    public List<Integer> getMemberIds() {
        // Audit-only and placeholder clubs skip the database read and return a fresh empty list.
        if (mReviewState == STATE_AUDIT_ONLY) {
            return new ArrayList<Integer>();
        }

        // Maps each stored member row of this club to its user id.
        List<Integer> retList = ListUtils.map(getMembers(), new ListUtils.Selector<DBClubMember, Integer>() {
            @Override
            public Integer select(DBClubMember item) {
                return item.getUserId();
            }
        });

        return retList;
    }

    public List<Integer> getAdminIds() {
        if (mReviewState == STATE_AUDIT_ONLY) {
            return new ArrayList<Integer>();
        }

        // Keeps only rows whose member state is MEMBER_STATE_ADMIN, then maps them to user ids.
        List<Integer> retList = ListUtils.filterMap(
                getMembers(),
                new ListUtils.Predicate<DBClubMember>() {
                    @Override
                    public boolean check(DBClubMember item) {
                        return item.getMemberState() == DBClubMember.MEMBER_STATE_ADMIN;
                    }
                },
                new ListUtils.Selector<DBClubMember, Integer>() {
                    @Override
                    public Integer select(DBClubMember item) {
                        return item.getUserId();
                    }
                });

        return retList;
    }

    public boolean isStayOnTop() {
        return mIsStayOnTop;
    }

    public boolean isMyNotificationOn() {
        int userId = UserAccount.getInstance().getUserId();
        // With no member row for the current user, notifications count as on.
        DBClubMember member = DatabaseManager.getInstance().getClubMemberDao().get(mClubId, userId);

        if (member == null) {
            return true;
        }
        return member.isMyNotificationOn();
    }

    public void setStayOnTop(boolean isStay) {
        // Sets the in-memory flag, then persists it on the reviewed record, which getOrCreate
        // creates when none is stored. The held clubInfo field is not replaced.
        mIsStayOnTop = isStay;
        ClubInfoDao dao = DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo clubinfo = dao.getOrCreate(mClubId);
        clubinfo.setStayOnTop(isStay);
        dao.save(clubinfo);
    }

    public List<DBClubMember> getMembers() {
        return DatabaseManager.getInstance().getClubMemberDao().getMembersInClub(mClubId);
    }

    public double getLatitude() {
        // Returns -1 when the place row for mPoiId is missing. The copied latitude and longtitude
        // fields are not used here.
        DBPoiInfo poi = DatabaseManager.getInstance().getPoiInfoDao().get(mPoiId);
        return poi != null ? poi.getLatitude() : -1;
    }

    public double getLongtitude() {
        DBPoiInfo poi = DatabaseManager.getInstance().getPoiInfoDao().get(mPoiId);
        return poi != null ? poi.getLongitude() : -1;
    }

    public int getMemberCount() {
        // Counts stored member rows, unlike getLookAroundMemberCount, which returns the record's
        // count.
        return DatabaseManager.getInstance().getClubMemberDao().getMembersInClub(mClubId).size();
    }

    public String getMemberCountInfo() {
        int memberCount = getMemberCount();
        // A count of 0 is shown as 1. Example: no rows and a maximum of 20 give "1/20", and 7 rows
        // give "7/20".
        return String.format("%d/%d", memberCount == 0 ? 1 : memberCount, getMemberMax());
    }

    public String getLookAroundMemberCountInfo() {
        return String.format("%d/%d", mMemberCount, getMemberMax());
    }

    public int getLookAroundMemberCount(){
        return mMemberCount;
    }

    public long getPoiId() {
        return mPoiId;
    }

    public String getLevelInfo() {
        return ResourceHelper.getString(R.string.label_club_current_level, getLevel());
    }

    public int getLevel() {
        return level;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on club id alone. As a result, List.contains matches clubs built from
        // different records or at different times, which BTClubSession.isMySession relies on.
        if (o instanceof BTClubInfo) {
            BTClubInfo other = (BTClubInfo) o;
            return other.getClubId() == getClubId();
        }
        return false;
    }

    public String getSimpleCreateTime() {
        // Returns a formatted date string; BTClubList sorts clubs by comparing these strings.
        return TimeUtil.formatSimpleDate(mCreateTime);
    }

    /**
     * State codes read through getState: 0 is normal, 1 is update rejected, 3 is creation under
     * review, 4 is deleted, and 5 is creation rejected.
     */
    public boolean isCreateUnderReview() {
        return getState() == 3;
    }

    public boolean isCreateRejected() {
        return getState() == 5;
    }

    public boolean isChattingAllowed() {
        // Only states 3, 4 and 5 block chatting, so a rejected update (state 1) still allows it.
        return !isCreateRejected() && !isCreateUnderReview() && !isDeleted();
    }

    public boolean isUpdateRejected() {
        return getState() == 1;
    }

    public boolean isNormal() {
        return getState() == 0;
    }

    public boolean isDeleted() {
        return getState() == 4;
    }

    public int getState() {
        // The audit record's state wins whenever one is held, even if the constructor copied
        // fields from a newer reviewed record. With no record at all the club reads as deleted
        // (4), which covers the placeholder from the int constructor.
        if (auditInfo == null && clubInfo == null) {
            return 4;
        } else {
            if (auditInfo == null) {
                return clubInfo.getState();
            }
            return auditInfo.getState();
        }
    }

    /**
     * If club id is 0 then return false.
     */
    public boolean isValid() {
        return mClubId != 0;
    }

    public String getComment() {
        // Prefers the held audit record's comment over the copied one.
        if (auditInfo != null) {
            return auditInfo.getAudit_command();
        } else {
            return mComment;
        }
    }

    public List<ChatItem> getAllChats() {
        // Reads the club's stored chat rows on each call and wraps each one in a BTClubChatItem.
        return ListUtils.map(
                DatabaseManager.getInstance().getClubChatInfoDao().getAllChats(getClubId()),
                new ListUtils.Selector<DBClubChatInfo, ChatItem>() {
                    @Override
                    public ChatItem select(DBClubChatInfo item) {
                        return new BTClubChatItem(item);
                    }
                });
    }

    public boolean isSilentMode() {
        // With no member row for the current user, silent mode counts as on.
        int userId = UserAccount.getInstance().getUserId();
        DBClubMember member = DatabaseManager.getInstance().getClubMemberDao().get(mClubId, userId);

        if (member == null) {
            return true;
        }
        return member.isSilentMode();
    }

    public int getActiveDays() {
        return this.activeDays;
    }

    public long getBuzzCoverId() {
        return this.buzzCoverId;
    }

    public List<BTClubBuzzItem> getClubBuzzList() {
        // Reads the stored buzz posts on each call and wraps each one in a BTClubBuzzItem.
        return ListUtils.map(
                DatabaseManager.getInstance().getClubBuzzPostDao().getAllBuzzPost(getClubId()),
                new ListUtils.Selector<DBClubBuzzPost, BTClubBuzzItem>() {
                    @Override
                    public BTClubBuzzItem select(DBClubBuzzPost item) {
                        return new BTClubBuzzItem(item);
                    }
                });
    }

    public String getMemberTitle(int uid) {
        String title = null;

        // Returns null when the club has no titles and "" when uid has no member row.
        if (titles != null && !titles.isEmpty()) {
            DBClubMember member = DatabaseManager.getInstance().getClubMemberDao().get(mClubId, uid);
            // Title levels are 1-based, so level 1 maps to getTitle(0), which is the last entry in
            // the list.
            title = member == null ? "" : getTitle(member.getTitleLevel() - 1);
        }

        return title;
    }

    public ArrayList<String> getTitles() {
        return this.titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public boolean isNewCreated() {
        // Whole days since creation, rounded down by integer division. Example: 47 hours gives 1
        // day, so the result is true; 48 hours gives 2 days, so it is false.
        int period = (TimeUtil.now() - mCreateTime) / 60 / 60 / 24;
        if (period < 2) {
            return true;
        }
        return false;
    }
}
