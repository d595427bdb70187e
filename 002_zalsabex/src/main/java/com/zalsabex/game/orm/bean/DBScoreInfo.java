package com.zalsabex.game.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A buddy's score in one game.
 */
@DatabaseTable(tableName = "bb_score_info")
public class DBScoreInfo {
    public static final String FIELD_GAME_ID = "game_id";
    public static final String FIELD_SCORE = "score";

    @DatabaseField(generatedId = true, columnName = "id")
    private long id;
    @DatabaseField(columnName = "user_id")
    private long userId;
    @DatabaseField(columnName = FIELD_GAME_ID, index = true)
    private long gameId;
    @DatabaseField(columnName = FIELD_SCORE)
    private int score;

    public DBScoreInfo() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
