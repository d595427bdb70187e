/*
 * Immutable Wire protobuf message holding five optional strings and two optional INT32 values,
 * bound to wire tags 1 through 7. Instances come from the public constructor or from a builder
 * through the package-private constructor, which also passes the builder to the Message base.
 * Equality and hashing compare all seven fields by value, and the hash is cached in the inherited
 * hashCode field after the first call.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawWebInfo extends Message
{
  /**
   * These are defaults for unset fields, but the constructor never applies them, so an unset field
   * stays null.
   */
  public static final String DEFAULT_DATA = "";
  public static final String DEFAULT_TAG = "";
  public static final String DEFAULT_TEXT = "";
  public static final String DEFAULT_THUMBURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final Integer DEFAULT_LAYOUT = Integer.valueOf(0);
  public static final Integer DEFAULT_FORWARDING = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;

  /**
   * No label is given, so every field here is optional and may be null.
   */
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String Tag;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String Title;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String Text;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String ThumbURL;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer Layout;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer Forwarding;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public final String Data;

  public RawWebInfo(String tag, String title, String text, String thumbUrl, Integer layout, Integer forwarding, String data)
  {
    this.Tag = tag;
    this.Title = title;
    this.Text = text;
    this.ThumbURL = thumbUrl;
    this.Layout = layout;
    this.Forwarding = forwarding;
    this.Data = data;
  }

  RawWebInfo(RawWebInfo$Builder builder)
  {
    this(builder.Tag, builder.Title, builder.Text, builder.ThumbURL, builder.Layout, builder.Forwarding, builder.Data);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RawWebInfo))
      return false;
    RawWebInfo info = (RawWebInfo)other;
    return (equals(this.Tag, info.Tag)) && (equals(this.Title, info.Title)) && (equals(this.Text, info.Text)) && (equals(this.ThumbURL, info.ThumbURL)) && (equals(this.Layout, info.Layout)) && (equals(this.Forwarding, info.Forwarding)) && (equals(this.Data, info.Data));
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // Zero marks "not yet computed", so a message whose hash really is 0 recomputes it on every
    // call.
    if (i == 0)
    {
      // The fields are folded in declaration order as 37*acc + field hash, with null counting as
      // 0. For example, only Layout=1 set gives 37*(37*1+0)+0 = 1369. Overflow wraps silently.
      int j = 37 * (37 * (37 * (37 * (37 * (37 * (this.Tag != null ? this.Tag.hashCode() : 0)
          + (this.Title != null ? this.Title.hashCode() : 0))
          + (this.Text != null ? this.Text.hashCode() : 0))
          + (this.ThumbURL != null ? this.ThumbURL.hashCode() : 0))
          + (this.Layout != null ? this.Layout.hashCode() : 0))
          + (this.Forwarding != null ? this.Forwarding.hashCode() : 0))
          + (this.Data != null ? this.Data.hashCode() : 0);
      this.hashCode = j;
      i = j;
    }
    return i;
  }
}
