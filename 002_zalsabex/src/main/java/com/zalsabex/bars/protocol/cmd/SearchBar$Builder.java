/*
 * Collects a request id, a keyword and a key id and turns them into an immutable SearchBar through
 * build(); setters chain by returning this, and the copy constructor starts from an existing
 * message.
 */
package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;
import com.squareup.wire.Message;

public final class SearchBar$Builder extends Message.Builder<SearchBar> {
   public Integer keyid;
   public String keyword;
   public ByteString requestid;


   public SearchBar$Builder() {}

   /**
    * A null source skips the copying, leaving all three fields null.
    */
   public SearchBar$Builder(SearchBar bar) {
      super(bar);
      if(bar != null) {
         this.requestid = bar.requestid;
         this.keyword = bar.keyword;
         this.keyid = bar.keyid;
      }

   }

   @Override
   public final SearchBar build() {
      return new SearchBar(this);
   }

   public final SearchBar$Builder keyid(Integer keyid) {
      this.keyid = keyid;
      return this;
   }

   public final SearchBar$Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
   }

   public final SearchBar$Builder requestid(ByteString requestid) {
      this.requestid = requestid;
      return this;
   }
}
