package com.zalsabex.buzz.manager;

import com.sellevel.dailylife.Cursor;
import com.veltenex.data.RequestId;

import java.util.List;

/**
 * One page of buzz ids answering an id list request, posted as the data of
 * "on_buzz_id_list_arrival": the request it answers, the ids, the cursor for the next page and the
 * number of ids.
 */
public class BBBuzzRequestBuddyBuzzSuccessInfo {

    private final RequestId requestId;
    private final List<Long> idList;
    private final Cursor cursor;
    private final int count;

    public BBBuzzRequestBuddyBuzzSuccessInfo(RequestId requestId, List<Long> idList, Cursor cursor, int count) {
        this.requestId = requestId;
        this.idList = idList;
        this.cursor = cursor;
        this.count = count;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public Cursor getCursor() {
        return cursor;
    }

    public int getCount() {
        return count;
    }
}
