package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A task kept until it can be sent to the server: its type and a string argument. */
@DatabaseTable(tableName = "bb_pending_task_info")
public class BBPendingTaskInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "task_type")
    private int taskType;

    @DatabaseField(columnName = "string_extra")
    private String stringExtra;

    public void setStringExtra(int taskType, String stringExtra) {
        this.taskType = taskType;
        this.stringExtra = stringExtra;
    }

    public String getStringExtra() { return stringExtra; }

    public int getTaskType() { return taskType; }
}
