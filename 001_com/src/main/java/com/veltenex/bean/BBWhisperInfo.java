package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The self-destruct state of one whisper (timed) message: whether it was opened (status), how many
 * seconds it shows for (timer) and when it was opened (startTime, ms). Rows are keyed by message id
 * and message kind ("msgid;kind"), so a club and a buddy message with the same id keep two rows.
 */
@DatabaseTable(tableName = "bb_whisper_info")
public class BBWhisperInfo {

    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private long msgId;

    @DatabaseField
    private int kind;

    @DatabaseField
    private int status;

    @DatabaseField
    private int timer;

    @DatabaseField
    private long startTime;

    public BBWhisperInfo() {
    }

    public BBWhisperInfo(long msgId, int kind) {
        this.id = generateId(msgId, kind);
        this.msgId = msgId;
        this.kind = kind;
    }

    public static String generateId(long msgId, int kind) {
        return msgId + ";" + kind;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
