/*
 * Enum for ResultAck's type field; getValue supplies the numbers written on the wire.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ProtoEnum;

public enum ResultAck$RequestType implements ProtoEnum {
  /**
   * Values 0 and 1 are the encoded numbers, so renumbering them changes how stored or transmitted
   * acknowledgements decode.
   */
  RecentPost(0),
  
  DeletedItemIds(1);

  private final int value;

  private ResultAck$RequestType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
