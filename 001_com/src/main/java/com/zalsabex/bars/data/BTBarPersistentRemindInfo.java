package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;

/**
 * A thread or post that failed to send, as the reminder bar shows it: its request id and the
 * overview stored with it (kind, icon, text).
 */
public class BTBarPersistentRemindInfo {
    private final long mRequestId;
    private final int mTag;
    private final String mImageIconId;
    private final String mContent;

    private BTBarPersistentRemindInfo(long requestId, int tag, String imageIconId, String content) {
        mRequestId = requestId;
        mTag = tag;
        mImageIconId = imageIconId;
        mContent = content;
    }

    /**
     * Built from the stored sending row of the request; a row without an overview shows as
     * empty text.
     */
    public static BTBarPersistentRemindInfo generatePersistentRemindInfoFromDB(long requestId) {
        DBBarSendingInfo info = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        DBBarSendingInfo.OverviewInfo overview = info != null ? info.getOverviewInfo() : null;
        if (overview == null) {
            return new BTBarPersistentRemindInfo(requestId, DBBarSendingInfo.TAG_TEXT, null, "");
        }
        switch (overview.getTag()) {
            case DBBarSendingInfo.TAG_IMAGE:
                return new BTBarPersistentRemindInfo(requestId, DBBarSendingInfo.TAG_IMAGE, overview.getImageIcon(), overview.getImageContent());
            case DBBarSendingInfo.TAG_URL:
                return new BTBarPersistentRemindInfo(requestId, DBBarSendingInfo.TAG_URL, overview.getIconUrl(), overview.getUrlContent());
            default:
                return new BTBarPersistentRemindInfo(requestId, overview.getTag(), null, overview.getTextContent());
        }
    }

    public long getRequestId() {
        return mRequestId;
    }

    /**
     * DBBarSendingInfo.TAG_TEXT, TAG_IMAGE or TAG_URL.
     */
    public int getTag() {
        return mTag;
    }

    public String getImageIconId() {
        return mImageIconId;
    }

    public String getContent() {
        return mContent;
    }
}
