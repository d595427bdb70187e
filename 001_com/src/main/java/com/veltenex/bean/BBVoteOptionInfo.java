package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One option of a discussion vote: its title, how many members chose it and whether this user
 * did. Rows are keyed by generateId(vote id, option id), so the same option id in two votes makes
 * two rows.
 */
@DatabaseTable(tableName = "bb_vote_option_info")
public class BBVoteOptionInfo {

    public static final String FIELD_VOTE_INFO = "vote_info";

    @DatabaseField(id = true)
    private long id;

    @DatabaseField
    private int optionId;

    @DatabaseField
    private String title;

    @DatabaseField
    private int voterCount;

    @DatabaseField
    private boolean selected;

    @DatabaseField(columnName = FIELD_VOTE_INFO, foreign = true)
    private BBVoteInfo voteInfo;

    public BBVoteOptionInfo() {
    }

    /** The vote id in the high 32 bits, the option id in the low 32 bits. */
    public static long generateId(int voteId, Integer optionId) {
        return ((long) voteId << 32) | (optionId.intValue() & 0xffffffffL);
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getOptionId() { return optionId; }
    public void setOptionId(Integer optionId) { this.optionId = optionId.intValue(); }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getVoterCount() { return voterCount; }
    public void setVoterCount(int voterCount) { this.voterCount = voterCount; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public BBVoteInfo getVoteInfo() { return voteInfo; }
    public void setVoteInfo(BBVoteInfo voteInfo) { this.voteInfo = voteInfo; }
}
