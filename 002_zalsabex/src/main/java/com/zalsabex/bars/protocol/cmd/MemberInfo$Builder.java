/*
 * Collects the twelve integer values of a member record and turns them into an immutable
 * MemberInfo through build(). Values come in through the copy constructor, which takes each field
 * from an existing message, or through chained setters that store one value each and return the
 * same builder. build() passes the builder to the package-private MemberInfo constructor, which
 * reads these public fields directly. Nothing here checks or defaults a value, so any field never
 * set reaches the message as null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class MemberInfo$Builder extends Message.Builder<MemberInfo> {
   public Integer addcheckinscore;
   public Integer addtime;
   public Integer barid;
   public Integer checkincount;
   public Integer level;
   public Integer nextlevelscore;
   public Integer recoverytime;
   public Integer role;
   public Integer score;
   public Integer status;
   public Integer updatetime;
   public Integer userid;


   public MemberInfo$Builder() {}

   /**
    * The source goes to the base builder first; the null check then skips the field copying when
    * no source is given, so every field stays null.
    */
   public MemberInfo$Builder(MemberInfo info) {
      super(info);
      if(info != null) {
         this.barid = info.barid;
         this.userid = info.userid;
         this.role = info.role;
         this.addtime = info.addtime;
         this.updatetime = info.updatetime;
         this.score = info.score;
         this.checkincount = info.checkincount;
         this.level = info.level;
         this.nextlevelscore = info.nextlevelscore;
         this.recoverytime = info.recoverytime;
         this.status = info.status;
         this.addcheckinscore = info.addcheckinscore;
      }

   }

   /**
    * Each setter overwrites one field and returns this so calls can chain; passing null clears a
    * value set earlier.
    */
   public final MemberInfo$Builder addcheckinscore(Integer addcheckinscore) {
      this.addcheckinscore = addcheckinscore;
      return this;
   }

   public final MemberInfo$Builder addtime(Integer addtime) {
      this.addtime = addtime;
      return this;
   }

   public final MemberInfo$Builder barid(Integer barid) {
      this.barid = barid;
      return this;
   }

   @Override
   public final MemberInfo build() {
      return new MemberInfo(this);
   }

   public final MemberInfo$Builder checkincount(Integer checkincount) {
      this.checkincount = checkincount;
      return this;
   }

   public final MemberInfo$Builder level(Integer level) {
      this.level = level;
      return this;
   }

   public final MemberInfo$Builder nextlevelscore(Integer nextlevelscore) {
      this.nextlevelscore = nextlevelscore;
      return this;
   }

   public final MemberInfo$Builder recoverytime(Integer recoverytime) {
      this.recoverytime = recoverytime;
      return this;
   }

   public final MemberInfo$Builder role(Integer role) {
      this.role = role;
      return this;
   }

   public final MemberInfo$Builder score(Integer score) {
      this.score = score;
      return this;
   }

   public final MemberInfo$Builder status(Integer status) {
      this.status = status;
      return this;
   }

   public final MemberInfo$Builder updatetime(Integer updatetime) {
      this.updatetime = updatetime;
      return this;
   }

   public final MemberInfo$Builder userid(Integer userid) {
      this.userid = userid;
      return this;
   }
}
