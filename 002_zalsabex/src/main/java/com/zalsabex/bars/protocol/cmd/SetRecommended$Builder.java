/*
 * Pairs a request id with a RecommendedInfo and builds an immutable SetRecommended from them; the
 * copy constructor starts from an existing message, and the info setter keeps the given object
 * itself rather than a copy.
 */
package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;
import com.squareup.wire.Message;

public final class SetRecommended$Builder extends Message.Builder<SetRecommended> {
   public RecommendedInfo info;
   public ByteString requestid;


   public SetRecommended$Builder() {}

   public SetRecommended$Builder(SetRecommended recommended) {
      super(recommended);
      if(recommended != null) {
         this.requestid = recommended.requestid;
         this.info = recommended.info;
      }

   }

   @Override
   public final SetRecommended build() {
      return new SetRecommended(this);
   }

   public final SetRecommended$Builder info(RecommendedInfo info) {
      this.info = info;
      return this;
   }

   public final SetRecommended$Builder requestid(ByteString requestid) {
      this.requestid = requestid;
      return this;
   }
}
