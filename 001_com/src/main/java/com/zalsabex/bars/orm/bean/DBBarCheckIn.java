/*
 * Stores the last check-in for each bar, one row per bar id, together with the time zone offset in
 * effect when it was recorded.
 */
package com.zalsabex.bars.orm.bean;

import com.veltenex.log.TimeUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_check_in")
public class DBBarCheckIn {

    @DatabaseField(columnName = "time")
    private int checkInTime;

    @DatabaseField(columnName = "time_zone")
    private int checkInTimeZone;

    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;


    public void init(int barId, int timeZone, int curTime) {

        this.barId = barId;
        this.checkInTimeZone = timeZone;
        this.checkInTime = curTime;
    }

    /**
     * A time of 0 means the bar was never checked in. Otherwise the stored time is shifted by the
     * difference between the current offset and the recorded one before the same-day test against
     * now.
     */
    public boolean hasCheckedInToday() {
        if(0 == checkInTime)
        {
            return false;
        }
        int curTime = TimeUtils.currentUnixSeconds();
        int checkInLocalTime = checkInTime + TimeUtils.timeZoneOffsetSeconds() - checkInTimeZone;
        return TimeUtils.isSameDay(checkInLocalTime, curTime);
    }
}
