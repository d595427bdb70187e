/*
 * Stores bar notifications of four kinds in one ORMLite table, each as a type code, a timestamp
 * and the encoded protocol message bytes. Each typed constructor serializes its message and
 * records the message timestamp. The typed getters decode data lazily with ProtoCodec.wire and
 * cache the result in an in-memory field that is not a column. View and click status start as not
 * acknowledged and unclicked and change only through their setters, and notifications sort by
 * ascending time via compareTo.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.veltenex.proto.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;

@DatabaseTable(tableName = "bb_bar_notification")
public class DBBarNotification implements Comparable<DBBarNotification> {

    public static final int TYPE_WARNING = 0;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_PROMOTION = 2;
    public static final int TYPE_MENTION = 3;

    public static final int VIEW_STATUS_NOT_ACKED = -1;
    public static final int VIEW_STATUS_UNREAD = 0;
    public static final int VIEW_STATUS_READ = 1;

    public static final int CLICK_STATUS_UNCLICKED = 0;
    public static final int CLICK_STATUS_CLICKED = 1;

    /**
     * Generated by the database on insert, so it stays 0 on objects built by the constructors
     * until they are saved.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(dataType = DataType.LONG)
    private long requestId;

    @DatabaseField
    private int type;

    @DatabaseField
    private int time;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] data;

    /**
     * Starts at -1 (not acknowledged) rather than unread; unread and read are set through
     * setViewStatus.
     */
    @DatabaseField(columnName = "view_status")
    private int viewStatus = VIEW_STATUS_NOT_ACKED;

    @DatabaseField(columnName = "click_status")
    private int clickStatus = CLICK_STATUS_UNCLICKED;

    /**
     * Decoded forms of data, kept only in memory; they are not annotated as columns, so rows read
     * from the table start with all four null.
     */
    private WarningNotification warningNotification = null;
    private PromotionNotification promotionNotification = null;
    private ReplyNotification replyNotification = null;
    private MentionNotification mentionNotification = null;

    public DBBarNotification() {
    }

    /**
     * The message timestamp is copied into time, which drives ordering, and the whole message is
     * encoded into data.
     */
    public DBBarNotification(final long requestId, WarningNotification warning) {
        this();
        this.requestId = requestId;
        this.type = TYPE_WARNING;
        this.time = warning.timestamp;
        this.data = warning.toByteArray();
    }

    public DBBarNotification(final long requestId, ReplyNotification reply) {
        this();
        this.requestId = requestId;
        this.type = TYPE_REPLY;
        this.time = reply.timestamp;
        this.data = reply.toByteArray();
    }

    public DBBarNotification(final long requestId, PromotionNotification promo) {
        this();
        this.requestId = requestId;
        this.type = TYPE_PROMOTION;
        this.time = promo.timestamp;
        this.data = promo.toByteArray();
    }

    public DBBarNotification(final long requestId, MentionNotification mention) {
        this();
        this.requestId = requestId;
        this.type = TYPE_MENTION;
        this.time = mention.timestamp;
        this.data = mention.toByteArray();
    }

    public int getType() {
        return type;
    }

    public int getClickStatus() {
        return clickStatus;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setClickStatus(int status) {
        this.clickStatus = status;
    }

    public void setViewStatus(int status) {
        this.viewStatus = status;
    }

    /**
     * Decodes data as a warning on the first call and caches the result; if decoding throws, the
     * exception is swallowed, null is returned and the next call tries again. The type code is not
     * consulted here, so callers pick the getter that matches getType.
     */
    public WarningNotification getWarning() {
        if (warningNotification != null) {
            return warningNotification;
        }
        try {
            warningNotification = ProtoCodec.wire.parseFrom(data, WarningNotification.class);
        } catch (IOException e) {
        }
        return warningNotification;
    }

    /**
     * Same lazy decode and cache as getWarning, applied to promotion payloads.
     */
    public PromotionNotification getPromotion() {
        if (promotionNotification != null) {
            return promotionNotification;
        }
        try {
            promotionNotification = ProtoCodec.wire.parseFrom(data, PromotionNotification.class);
        } catch (IOException e) {
        }
        return promotionNotification;
    }

    /**
     * Same lazy decode and cache as getWarning, applied to reply payloads.
     */
    public ReplyNotification getReply() {
        if (replyNotification != null) {
            return replyNotification;
        }
        try {
            replyNotification = ProtoCodec.wire.parseFrom(data, ReplyNotification.class);
        } catch (IOException e) {
        }
        return replyNotification;
    }

    /**
     * Same lazy decode and cache as getWarning, applied to mention payloads.
     */
    public MentionNotification getMention() {
        if (mentionNotification != null) {
            return mentionNotification;
        }
        try {
            mentionNotification = ProtoCodec.wire.parseFrom(data, MentionNotification.class);
        } catch (IOException e) {
        }
        return mentionNotification;
    }

    @Override
    public int compareTo(DBBarNotification another) {
        // Older notifications compare as less; e.g. times 100 and 130 give -30, so the one at 100
        // sorts first.
        return time - another.time;
    }
}
