package com.sellevel.discussion.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * The kind of a discussion (group chat) system info. Only INVITE is named by the code; it is the
 * default, so it takes the first wire value.
 */
public enum InfoType implements ProtoEnum {
  INVITE(0);

  private final int value;

  private InfoType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
