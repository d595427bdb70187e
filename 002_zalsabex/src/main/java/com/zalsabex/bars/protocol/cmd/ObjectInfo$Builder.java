/*
 * Gathers an object id, two integer times and a parent id; build() passes this builder to the
 * ObjectInfo constructor, which copies the four public fields into an immutable message. The copy
 * constructor starts from an existing message, and each setter changes one field and returns this
 * for chaining.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class ObjectInfo$Builder extends Message.Builder<ObjectInfo> {
   public Long objid;
   public Integer stattime;
   public Integer updatetime;
   public Long superiorid;


   public ObjectInfo$Builder() {}

   /**
    * A null source skips the copying, so all four fields stay null.
    */
   public ObjectInfo$Builder(ObjectInfo info) {
      super(info);
      if(info != null) {
         this.objid = info.objid;
         this.updatetime = info.updatetime;
         this.stattime = info.stattime;
         this.superiorid = info.superiorid;
      }

   }

   @Override
   public final ObjectInfo build() {
      return new ObjectInfo(this);
   }

   public final ObjectInfo$Builder objid(Long objid) {
      this.objid = objid;
      return this;
   }

   public final ObjectInfo$Builder stattime(Integer stattime) {
      this.stattime = stattime;
      return this;
   }

   public final ObjectInfo$Builder updatetime(Integer updatetime) {
      this.updatetime = updatetime;
      return this;
   }

   public final ObjectInfo$Builder superiorid(Long superiorid) {
      this.superiorid = superiorid;
      return this;
   }
}
