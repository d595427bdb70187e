package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;
import com.squareup.wire.Message;

public final class ThreadInfo$Builder extends Message.Builder<ThreadInfo>
{

    public Integer barid;
    public Integer userid;
    public Long threadid;
    public Integer addtime;
    public Integer updatetime;
    public ByteString protoinfo;
    public Integer postcount;
    public Integer likecount;
    public Integer stattime;
    public Integer flag;
    public Integer activetime;
    public Integer status;
    public Integer floornum;
    public Integer viewcount;


    public ThreadInfo$Builder()
    {
    }

    public ThreadInfo$Builder(ThreadInfo info) {
        super(info);
        if(info != null) {
            this.barid = info.barid;
            this.userid = info.userid;
            this.threadid = info.threadid;
            this.addtime = info.addtime;
            this.updatetime = info.updatetime;
            this.protoinfo = info.protoinfo;
            this.postcount = info.postcount;
            this.likecount = info.likecount;
            this.stattime = info.stattime;
            this.flag = info.flag;
            this.activetime = info.activetime;
            this.status = info.status;
            this.floornum = info.floornum;
            this.viewcount = info.viewcount;
        }

    }

    public final ThreadInfo$Builder barid(Integer barid) {
        this.barid = barid;
        return this;
    }

    public final ThreadInfo$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    public final ThreadInfo$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    public final ThreadInfo$Builder addtime(Integer addtime) {
        this.addtime = addtime;
        return this;
    }

    public final ThreadInfo$Builder updatetime(Integer updatetime) {
        this.updatetime = updatetime;
        return this;
    }

    public final ThreadInfo$Builder protoinfo(ByteString protoinfo) {
        this.protoinfo = protoinfo;
        return this;
    }

    public final ThreadInfo$Builder postcount(Integer postcount) {
        this.postcount = postcount;
        return this;
    }

    public final ThreadInfo$Builder likecount(Integer likecount) {
        this.likecount = likecount;
        return this;
    }

    public final ThreadInfo$Builder stattime(Integer stattime) {
        this.stattime = stattime;
        return this;
    }

    public final ThreadInfo$Builder flag(Integer flag) {
        this.flag = flag;
        return this;
    }

    public final ThreadInfo$Builder activetime(Integer activetime) {
        this.activetime = activetime;
        return this;
    }

    public final ThreadInfo$Builder status(Integer status) {
        this.status = status;
        return this;
    }

    public final ThreadInfo$Builder viewcount(Integer viewcount) {
        this.viewcount = viewcount;
        return this;
    }

    public final ThreadInfo$Builder floornum(Integer floornum) {
        this.floornum = floornum;
        return this;
    }

    @Override
    public final ThreadInfo build() {
        return new ThreadInfo(this);
    }
}
