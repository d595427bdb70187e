package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.bean.DBBarSendingInfo;

/**
 * A thread or post waiting in the sending queue, read from its stored sending row: the request it
 * goes out as (id, command and body), the files to upload first and when it was queued.
 */
public class BTBarThreadPostSendingItem {
    private final long mRequestId;
    private final int mCommand;
    private final byte[] mData;
    private final String[] mFiles;
    private final int mAddTime;

    public BTBarThreadPostSendingItem(DBBarSendingInfo sendingInfo) {
        mRequestId = sendingInfo.getRequestId();
        mCommand = sendingInfo.getCommand();
        mData = sendingInfo.getData();
        mFiles = sendingInfo.getFileNames();
        mAddTime = sendingInfo.getAddTime();
    }

    public long getRequestId() {
        return mRequestId;
    }

    public int getCommand() {
        return mCommand;
    }

    public byte[] getData() {
        return mData;
    }

    /** The ids of the files to upload before the request; null or empty for none. */
    public String[] getFile() {
        return mFiles;
    }

    public int getAddTime() {
        return mAddTime;
    }
}
