/*
 * Collects the seven fields of a Buzz one at a time and turns them into an immutable Buzz. Each
 * setter stores its argument unchanged and returns the same builder so calls chain, and build()
 * passes the builder to the package-private Buzz constructor, which reads these public fields
 * directly.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

import okio.ByteString;

public final class Buzz$Builder extends Message.Builder<Buzz>
{
  /**
   * Every field starts null, and a field that is never set reaches the built Buzz as null, not as
   * its DEFAULT_ value.
   */
  public Long buzzid;
  public Integer clubid;
  public Integer userid;
  public ByteString content;
  public Integer status;
  public Integer ctime;
  public Integer commentversion;

  public Buzz$Builder()
  {
  }

  public Buzz$Builder(Buzz buzz)
  {
    super(buzz);
    // A null message is accepted and leaves every field null, just like the no-argument
    // constructor.
    if (buzz != null)
    {
      this.buzzid = buzz.buzzid;
      this.clubid = buzz.clubid;
      this.userid = buzz.userid;
      this.content = buzz.content;
      this.status = buzz.status;
      this.ctime = buzz.ctime;
      this.commentversion = buzz.commentversion;
    }
  }

  public final Buzz$Builder buzzid(Long buzzid)
  {
    this.buzzid = buzzid;
    return this;
  }

  public final Buzz$Builder clubid(Integer clubid)
  {
    this.clubid = clubid;
    return this;
  }

  public final Buzz$Builder commentversion(Integer commentversion)
  {
    this.commentversion = commentversion;
    return this;
  }

  public final Buzz$Builder content(ByteString content)
  {
    this.content = content;
    return this;
  }

  public final Buzz$Builder ctime(Integer ctime)
  {
    this.ctime = ctime;
    return this;
  }

  public final Buzz$Builder status(Integer status)
  {
    this.status = status;
    return this;
  }

  public final Buzz$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }

  @Override
  public final Buzz build()
  {
    return new Buzz(this);
  }
}
