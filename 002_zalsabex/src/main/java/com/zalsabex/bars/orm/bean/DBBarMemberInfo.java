/*
 * Holds one user's membership in one bar as an ORMLite row in bb_bar_member_info, keyed by a
 * single long id built from the bar and user ids. Rows are created with the two-argument
 * constructor and then merged with protocol MemberInfo messages through update, which copies only
 * the fields the message carries. Role checks go through getRole, which hides the stored role
 * behind -1 whenever status is not 0. As a result isOwner, isAdmin and isNormalUser are all false
 * for any member whose status is nonzero.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.veltenex.util.Log2;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_member_info")
public class DBBarMemberInfo {

    public static final String FIELD_NAME_USER_ID = "user_id";
    public static final String FIELD_NAME_BAR_ID = "bar_id";
    public static final String FIELD_NAME_SCORE = "score";
    public static final String FIELD_NAME_ROLE = "role";
    public static final String FIELD_NAME_STATUS = "status";

    /**
     * Primary key, set from composeId so that there is one row per bar and user pair; the no-arg
     * constructor leaves it 0 until ORMLite fills it from the table.
     */
    @DatabaseField(id = true, columnName = "id")
    private long     id;

    @DatabaseField(index = true, columnName = FIELD_NAME_USER_ID)
    private int      userId;

    @DatabaseField(index = true, columnName = FIELD_NAME_BAR_ID)
    private int      barId;

    @DatabaseField(columnName = FIELD_NAME_SCORE)
    private int      score;

    // 0:普通成员 1:主管理员 2:副管理员
    @DatabaseField(defaultValue = "0", columnName = FIELD_NAME_ROLE)
    private int      role;

    @DatabaseField(columnName = "level")
    private int      level;

    @DatabaseField(columnName = "next_level_score")
    private int      nextLevelScore;

    @DatabaseField(columnName = "check_in_count")
    private int      checkInCount;

    @DatabaseField(columnName = FIELD_NAME_STATUS)
    private int      status;

    /**
     * Only a positive value makes isValidVersion true; update and the constructors leave this
     * field as it is.
     */
    @DatabaseField(columnName = "update_time")
    private int updateTime = 0;

    @DatabaseField(columnName = "recovery_time")
    private int recoveryTime;

    public DBBarMemberInfo() {
        // ormlite core module requires a no-arg constructor.
    }

    /**
     * A new member starts at level 1 with role and status 0, so it counts as a normal user with an
     * OK status.
     */
    public DBBarMemberInfo(int barId, int userId) {
        this();
        this.barId = barId;
        this.userId = userId;
        this.id = composeId(barId, userId);
        this.level = 1;
    }

    /**
     * Any id the message carries must match this row, otherwise the call logs and changes nothing;
     * each other field is copied only when non-null, so fields absent from the message keep their
     * stored values.
     */
    public void update(MemberInfo member) {
        if ((member.userid != null && this.userId != member.userid)
                || (member.barid != null && this.barId != member.barid)) {
            Log2.log("try to update member info with different bar id or user id");
            return;
        }
        if (member.role != null) {
            this.role = member.role;
        }
        // A message without a bar id marks the user as not belonging to this bar and overrides any
        // role copied just above; e.g. role=2 with barid null leaves role at -1.
        if (member.barid == null) {
            this.role = -1; // 不属于该BAR
        }
        if (member.score != null) {
            this.score = member.score;
        }
        if (member.checkincount != null) {
            this.checkInCount = member.checkincount;
        }
        if (member.level != null) {
            this.level = member.level;
        }
        if (member.status != null) {
            this.status = member.status;
        }
        if (member.recoverytime != null) {
            this.recoveryTime = member.recoverytime;
        }
        if (member.nextlevelscore != null) {
            this.nextLevelScore = member.nextlevelscore;
        }
    }

    public boolean isValidVersion() {
        return updateTime > 0;
    }

    /**
     * Packs the bar id into the high 32 bits and the user id into the low 32 bits; e.g. barId 3,
     * userId 5 gives 3 × 2^32 + 5 = 12884901893.
     */
    public static long composeId(int barId, int userId) {
        return (((long) barId) << 32) | userId;
    }

    public long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getBarId() {
        return barId;
    }

    /**
     * Negative stored scores read as 0.
     */
    public int getScore() {
        return score < 0 ? 0 : score;
    }

    /**
     * Any status other than 0 hides the role and returns -1, the same value update stores for
     * members not in the bar.
     */
    public int getRole() {
        if(!isStatusOK()) {
            return -1;
        }
        return role;
    }
    
    public void setRole(int role) {
        this.role = role;
    }

    public int getLevel() {
        return level;
    }
    
    /**
     * @param level the level to set
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @return the nextLevelScore
     */
    public int getNextLevelScore() {
        return nextLevelScore;
    }

    public int getCheckInCount() {
        return checkInCount;
    }
    
    public boolean isNormalUser() {
        return getRole() == 0 && isStatusOK();
    }

    public boolean isAdmin() {
        return getRole() == 2 && isStatusOK();
    }

    public boolean isOwner() {
        return getRole() == 1 && isStatusOK();
    }

    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public boolean isStatusOK() {
        return status == 0;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    /**
     * @param recoveryTime the recoveryTime to set
     */
    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }
}
