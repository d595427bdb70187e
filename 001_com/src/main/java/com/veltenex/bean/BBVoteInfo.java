package com.veltenex.bean;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.veltenex.log.Logger;

import java.sql.SQLException;

/**
 * A vote held in a discussion: topic and detail, creator, cover, whether several options may be
 * chosen, start time and duration (seconds), the server's version, how many members voted and
 * whether this user did, the chat message that shows it, and its options. Status 0 is a running
 * vote; 2 and 3 are ended votes whose result can still be shown.
 */
@DatabaseTable(tableName = "bb_vote_info")
public class BBVoteInfo {

    public static final int STATUS_ACTIVE = 0;

    @DatabaseField(id = true)
    private int voteId;

    @DatabaseField(index = true)
    private long discussionID;

    @DatabaseField
    private int status;

    @DatabaseField
    private int userId;

    @DatabaseField
    private long coverId;

    @DatabaseField
    private String topic;

    @DatabaseField
    private String detail;

    @DatabaseField
    private boolean allowMultiple;

    @DatabaseField
    private int duration;

    @DatabaseField
    private int createTimestamp;

    @DatabaseField
    private int version;

    @DatabaseField
    private int voterCount;

    @DatabaseField
    private boolean hasVoted;

    @DatabaseField
    private long chatMsgId;

    @ForeignCollectionField(eager = true, foreignFieldName = "voteInfo")
    private ForeignCollection<BBVoteOptionInfo> options;

    public BBVoteInfo() {
    }

    public int getVoteId() { return voteId; }
    public void setVoteId(int voteId) { this.voteId = voteId; }
    public long getDiscussionID() { return discussionID; }
    public void setDiscussionID(Long discussionID) { this.discussionID = discussionID.longValue(); }
    public int getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status.intValue(); }
    public int getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId.intValue(); }
    public long getCoverId() { return coverId; }
    public void setCoverId(Long coverId) { this.coverId = coverId == null ? 0 : coverId.longValue(); }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public boolean isAllowMultiple() { return allowMultiple; }
    public void setAllowMultiple(boolean allowMultiple) { this.allowMultiple = allowMultiple; }
    public int getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration.intValue(); }
    public int getCreateTimestamp() { return createTimestamp; }
    public void setCreateTimestamp(Integer createTimestamp) { this.createTimestamp = createTimestamp.intValue(); }
    public int getVersion() { return version; }
    public void setVersion(Integer version) { this.version = version.intValue(); }
    public int getVoterCount() { return voterCount; }
    public void setVoterCount(Integer voterCount) { this.voterCount = voterCount.intValue(); }
    public boolean isHasVoted() { return hasVoted; }
    public void setHasVoted(boolean hasVoted) { this.hasVoted = hasVoted; }
    public long getChatMsgId() { return chatMsgId; }
    public void setChatMsgId(Long chatMsgId) { this.chatMsgId = chatMsgId == null ? 0 : chatMsgId.longValue(); }
    public ForeignCollection<BBVoteOptionInfo> getOptions() { return options; }

    /** A running vote. */
    public boolean isActive() {
        return status == STATUS_ACTIVE;
    }

    /** Still shown in its discussion: a chat message carries it. */
    public boolean isActiveInDiscussion() {
        return chatMsgId != 0;
    }

    /**
     * Stores how many members chose the option and whether this user is one of them, on the
     * stored option row.
     */
    public void setVoteOptionVoterCount(Integer optionId, Integer total, boolean mine) {
        if (options == null) {
            return;
        }
        for (BBVoteOptionInfo option : options) {
            if (option.getOptionId() == optionId.intValue()) {
                option.setVoterCount(total.intValue());
                option.setSelected(mine);
                try {
                    options.update(option);
                } catch (SQLException e) {
                    Logger.logException(e);
                }
            }
        }
    }
}
