/*
 * Persists one entry of the recent-conversations list through ORMLite, keyed by sessionId, with
 * its tag, title, timestamp, option bits and raw content bytes. A human-readable time string is
 * computed from the timestamp and cached in memory for up to an hour; setTimestamp clears that
 * cache. BBRecentInfoComparable sorts entries with pinned ones first and then by newest timestamp.
 */
package com.veltenex.bean;

import com.veltenex.log.TimeUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;

@DatabaseTable(tableName = "bb_recent_info")
public class BBRecentInfo {

    public static final String META_TAG_CHAT = "chat";
    public static final String META_TAG_DISCUSSION = "discussion";
    public static final String META_TAG_CLUB_CHAT = "club";
    public static final String META_TAG_FIELD_NAME = "metatag";
    public static final String FIELD_NAME_SESSION_ID = "sessionId";

    /**
     * option is a bit set. OPTION_ALWAYS_ON_TOP is bit 0 and is tested by isAlwaysOnTop.
     */
    public static int OPTION_NORMAL = 0x00;
    public static int OPTION_ALWAYS_ON_TOP = 0x01;

    @DatabaseField(defaultValue = "")
    private String metatag;

    @DatabaseField
    private String title;

    /**
     * Primary key of the table. getNumericSessionId expects it to contain a dot.
     */
    @DatabaseField(id = true)
    private String sessionId;

    @DatabaseField
    private long timestamp;

    @DatabaseField(defaultValue = "0")
    private int option = OPTION_NORMAL;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    private String timeString_cache;
    private long last_access_time = 0;
    /**
     * 3600 * 1000 = 3,600,000 ms, one hour.
     */
    private static final long CACHE_TIMEOUT = 3600 * 1000; // ms

    @Override
    public String toString() {
        StringBuilder strRet = new StringBuilder();

        strRet.append("BBRecentInfo{");
        strRet.append("metatag=\'").append(metatag).append('\'');
        strRet.append(", title=\'").append(title).append('\'');
        strRet.append(", sessionid=\'").append(sessionId).append('\'');
        strRet.append(", timestamp=").append(timestamp);
        strRet.append(", option=").append(option);
        strRet.append('}');
        return strRet.toString();
    }

    public BBRecentInfo() {

    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getNumericSessionId() {
        // Returns the piece after the first dot: "chat.123" gives "123" and "a.b.c" gives "b". A
        // session id with no dot throws ArrayIndexOutOfBoundsException.
        return this.sessionId.split("\\.")[1];
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        // The cache is cleared only when the value actually changes, so setting the same timestamp
        // keeps the current string.
        if (this.timestamp != timestamp) {
            this.timestamp = timestamp;
            this.timeString_cache = null;
        }
    }

    public String getMetatag() {
        return this.metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    public int getOption() {
        return this.option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public byte[] getContent() {
        return this.content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public boolean isAlwaysOnTop() {
        // Tests only bit 0, so other bits set in option do not affect pinning.
        return ((option & OPTION_ALWAYS_ON_TOP) > 0);
    }

    // the formatted time is cached and rebuilt once the cache timeout has passed
    public String getTimeString() {
        // last_access_time records when the string was last built, not when it was last read. With
        // the cache built at time t, calls up to t + 3,600,000 ms return it unchanged. The
        // timestamp is in milliseconds and is divided by 1000 and cast to int seconds before
        // formatting.
        long now = TimeUtils.nowMillis();
        if ((this.timeString_cache == null) || now > (this.last_access_time + CACHE_TIMEOUT)) {
            this.timeString_cache = TimeUtils.formatDateTimeSmart((int) (this.timestamp / 1000));
            this.last_access_time = now;
        }
        return this.timeString_cache;
    }

    /**
     * The order of the recent-chat list: entries kept always on top first, then the newest first.
     */
    public static class BBRecentInfoComparable implements Comparator<BBRecentInfo> {

        @Override
        public int compare(BBRecentInfo lhs, BBRecentInfo rhs) {
            // Pinned status decides first: a pinned entry with timestamp 100 sorts before an
            // unpinned one with timestamp 500.
            boolean lhsTop = lhs.isAlwaysOnTop();
            boolean rhsTop = rhs.isAlwaysOnTop();
            if (lhsTop != rhsTop) {
                return lhsTop ? -1 : 1;
            }
            // Timestamps are compared rather than subtracted, so large long gaps cannot overflow
            // an int result. Equal timestamps tie at 0.
            if (lhs.getTimestamp() == rhs.getTimestamp()) {
                return 0;
            }
            return lhs.getTimestamp() > rhs.getTimestamp() ? -1 : 1;
        }
    }
}
