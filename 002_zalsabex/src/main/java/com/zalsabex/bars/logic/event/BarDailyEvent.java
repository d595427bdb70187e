package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.veltenex.data.RequestId;

import java.util.List;

/**
 * One page of the Bar Happy daily list and the cursor the server returned for the next page.
 */
public class BarDailyEvent extends NetworkEvent {
    public List<DBBarDailyInfo> mDailyInfoList;
    public CursorInfo mCursorInfo;

    public BarDailyEvent(RequestId requestId, List<DBBarDailyInfo> dailyInfoList, CursorInfo cursorInfo) {
        super(requestId);
        mDailyInfoList = dailyInfoList;
        mCursorInfo = cursorInfo;
    }
}
