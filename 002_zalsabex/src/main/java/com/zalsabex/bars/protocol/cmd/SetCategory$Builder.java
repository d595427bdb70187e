/*
 * Pairs a request id with a CategoryInfo and builds an immutable SetCategory from them; the copy
 * constructor starts from an existing message, and the info setter stores the given object itself
 * without copying it.
 */
package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;
import com.squareup.wire.Message;

public final class SetCategory$Builder extends Message.Builder<SetCategory> {
   public CategoryInfo info;
   public ByteString requestid;


   public SetCategory$Builder() {}

   public SetCategory$Builder(SetCategory category) {
      super(category);
      if(category != null) {
         this.requestid = category.requestid;
         this.info = category.info;
      }

   }

   @Override
   public final SetCategory build() {
      return new SetCategory(this);
   }

   public final SetCategory$Builder info(CategoryInfo info) {
      this.info = info;
      return this;
   }

   public final SetCategory$Builder requestid(ByteString requestid) {
      this.requestid = requestid;
      return this;
   }
}
