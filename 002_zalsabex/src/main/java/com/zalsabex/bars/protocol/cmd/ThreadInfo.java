package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ThreadInfo extends Message
{

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer barid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer userid;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer addtime;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer updatetime;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer postcount;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer likecount;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer stattime;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer flag;
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer activetime;
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer status;
    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer floornum;
    /** How many times the thread was viewed. */
    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer viewcount;
    public static final Integer DEFAULT_BARID;
    public static final Integer DEFAULT_USERID;
    public static final Long DEFAULT_THREADID;
    public static final Integer DEFAULT_ADDTIME;
    public static final Integer DEFAULT_UPDATETIME;
    public static final ByteString DEFAULT_PROTOINFO;
    public static final Integer DEFAULT_POSTCOUNT;
    public static final Integer DEFAULT_LIKECOUNT;
    public static final Integer DEFAULT_STATTIME;
    public static final Integer DEFAULT_FLAG;
    public static final Integer DEFAULT_ACTIVETIME;
    public static final Integer DEFAULT_STATUS;
    public static final Integer DEFAULT_FLOORNUM;

    ThreadInfo(ThreadInfo$Builder builder) {
        setBuilder(builder);
        this.barid = builder.barid;
        this.userid = builder.userid;
        this.threadid = builder.threadid;
        this.addtime = builder.addtime;
        this.updatetime = builder.updatetime;
        this.protoinfo = builder.protoinfo;
        this.postcount = builder.postcount;
        this.likecount = builder.likecount;
        this.stattime = builder.stattime;
        this.flag = builder.flag;
        this.activetime = builder.activetime;
        this.status = builder.status;
        this.floornum = builder.floornum;
        this.viewcount = builder.viewcount;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else {
            if(other instanceof ThreadInfo) {
                ThreadInfo info = (ThreadInfo)other;
                if(this.equals(this.barid, info.barid) && this.equals(this.userid, info.userid) && this.equals(this.threadid, info.threadid) && this.equals(this.addtime, info.addtime) && this.equals(this.updatetime, info.updatetime) && this.equals(this.protoinfo, info.protoinfo) && this.equals(this.postcount, info.postcount) && this.equals(this.likecount, info.likecount) && this.equals(this.stattime, info.stattime) && this.equals(this.flag, info.flag) && this.equals(this.activetime, info.activetime) && this.equals(this.status, info.status) && this.equals(this.floornum, info.floornum) && this.equals(this.viewcount, info.viewcount)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int baridHash = this.barid != null?this.barid.hashCode():0;
            result = baridHash * 37;
            int useridHash = this.userid != null?this.userid.hashCode():0;
            result = (result + useridHash) * 37;
            int threadidHash = this.threadid != null?this.threadid.hashCode():0;
            result = (result + threadidHash) * 37;
            int addtimeHash = this.addtime != null?this.addtime.hashCode():0;
            result = (result + addtimeHash) * 37;
            int updatetimeHash = this.updatetime != null?this.updatetime.hashCode():0;
            result = (result + updatetimeHash) * 37;
            int protoinfoHash = this.protoinfo != null?this.protoinfo.hashCode():0;
            result = (result + protoinfoHash) * 37;
            int postcountHash = this.postcount != null?this.postcount.hashCode():0;
            result = (result + postcountHash) * 37;
            int likecountHash = this.likecount != null?this.likecount.hashCode():0;
            result = (result + likecountHash) * 37;
            int stattimeHash = this.stattime != null?this.stattime.hashCode():0;
            result = (result + stattimeHash) * 37;
            int flagHash = this.flag != null?this.flag.hashCode():0;
            result = (result + flagHash) * 37;
            int activetimeHash = this.activetime != null?this.activetime.hashCode():0;
            result = (result + activetimeHash) * 37;
            int statusHash = this.status != null?this.status.hashCode():0;
            result = (result + statusHash) * 37;
            int floornumHash = this.floornum != null?this.floornum.hashCode():0;
            result = result + floornumHash;
            this.hashCode = result;
        }

        return result;
    }

    static {
        Integer zero = Integer.valueOf(0);
        DEFAULT_BARID = zero;
        DEFAULT_USERID = zero;
        DEFAULT_THREADID = Long.valueOf(0L);
        zero = Integer.valueOf(0);
        DEFAULT_ADDTIME = zero;
        DEFAULT_UPDATETIME = zero;
        DEFAULT_PROTOINFO = ByteString.EMPTY;
        zero = Integer.valueOf(0);
        DEFAULT_POSTCOUNT = zero;
        DEFAULT_LIKECOUNT = zero;
        DEFAULT_STATTIME = zero;
        DEFAULT_FLAG = zero;
        DEFAULT_ACTIVETIME = zero;
        DEFAULT_STATUS = zero;
        DEFAULT_FLOORNUM = zero;
    }
}
