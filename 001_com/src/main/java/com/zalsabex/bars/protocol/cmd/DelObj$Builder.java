/*
 * Mutable builder for DelObj. Setters store the five fields and return the builder for chaining.
 * build() hands the builder to DelObj's package-private constructor, which copies the current
 * values into a new immutable message.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import okio.ByteString;

public final class DelObj$Builder extends Message.Builder<DelObj> {

  public ByteString requestid;
  public Long          objtid;
  public Long          superiorid;
  public Integer       status;
  public ByteString protoinfo;

  public DelObj$Builder() {
  }

  /**
   * Copies all five fields from message by reference, which is enough since ByteString, Long and
   * Integer values are immutable. A null message leaves every field null.
   */
  public DelObj$Builder(DelObj message) {
    super(message);
    if (message == null) return;
    this.requestid  = message.requestid;
    this.objtid     = message.objtid;
    this.superiorid = message.superiorid;
    this.status     = message.status;
    this.protoinfo  = message.protoinfo;
  }

  /**
   * 请求ID
   */
  public final DelObj$Builder requestid(ByteString requestid) {
    this.requestid = requestid;
    return this;
  }

  /**
   * 操作对象ID
   */
  public final DelObj$Builder objtid(Long objtid) {
    this.objtid = objtid;
    return this;
  }

  /**
   * 操作对象上级ID
   */
  public final DelObj$Builder superiorid(Long superiorid) {
    this.superiorid = superiorid;
    return this;
  }

  /**
   * 操作状态
   */
  public final DelObj$Builder status(Integer status) {
    this.status = status;
    return this;
  }

  /**
   * 应用层结构内容
   */
  public final DelObj$Builder protoinfo(ByteString protoinfo) {
    this.protoinfo = protoinfo;
    return this;
  }

  @Override
  public final DelObj build() {
    return new DelObj(this);
  }
}
