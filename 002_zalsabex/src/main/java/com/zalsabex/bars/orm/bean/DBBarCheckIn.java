/*
 * Stores, per bar, the time of the last check-in and the time-zone value recorded with it, and
 * answers whether that check-in falls on the current day.
 */
package com.zalsabex.bars.orm.bean;

import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

// barid, 签到时区, 签到时间
@DatabaseTable(tableName = "bb_bar_check_in")
public class DBBarCheckIn {
    @DatabaseField(id = true, columnName = "bar_id")
    private int barId;
    
    @DatabaseField(columnName = "time")
    private int checkInTime;
    @DatabaseField(columnName = "time_zone")
    private int checkInTimeZone;
    

    public void init(int barId, int checkInTimeZone, int checkInTime) {
        this.barId = barId;
        this.checkInTimeZone = checkInTimeZone;
        this.checkInTime = checkInTime;
    }

    public boolean hasCheckedInToday() {
        // Zero means no check-in was ever recorded.
        if (0 == this.checkInTime) {
            return false;
        }
        
        int nowTime = TimeUtil.now();
        // Shifts the stored time by the current offset minus the stored zone before comparing
        // days; e.g. time 1000, zone 3600 and current offset 7200 give 1000 - 3600 + 7200 = 4600.
        return TimeUtil.isSameDay(TimeUtil.getTimeZoneOffset() + (this.checkInTime - this.checkInTimeZone),
                nowTime);
    }
}
