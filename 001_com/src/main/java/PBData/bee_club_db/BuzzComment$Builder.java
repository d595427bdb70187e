/*
 * Gathers the nine fields of a BuzzComment one setter at a time and builds the immutable message
 * from them. Setters store the argument without any range or null check and return this so calls
 * chain. The copy constructor starts from an existing comment, so a few fields can be changed and
 * build() called again.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

import okio.ByteString;

public final class BuzzComment$Builder extends Message.Builder<BuzzComment>
{
  /**
   * These are public and start null; build() reads them as they are, so a field left unset reaches
   * BuzzComment as null.
   */
  public Long commentid;
  public Long buzzid;
  public Integer clubid;
  public Integer userid;
  public ByteString content;
  public Integer status;
  public Integer ctime;
  public Integer commenttype;
  public Integer mentioneduid;

  public BuzzComment$Builder()
  {
  }

  public BuzzComment$Builder(BuzzComment comment)
  {
    super(comment);
    // Null input leaves all nine fields null instead of throwing.
    if (comment != null)
    {
      this.commentid = comment.commentid;
      this.buzzid = comment.buzzid;
      this.clubid = comment.clubid;
      this.userid = comment.userid;
      this.content = comment.content;
      this.status = comment.status;
      this.ctime = comment.ctime;
      this.commenttype = comment.commenttype;
      this.mentioneduid = comment.mentioneduid;
    }
  }

  public final BuzzComment$Builder buzzid(Long buzzid)
  {
    this.buzzid = buzzid;
    return this;
  }

  public final BuzzComment$Builder clubid(Integer clubid)
  {
    this.clubid = clubid;
    return this;
  }

  public final BuzzComment$Builder commentid(Long commentid)
  {
    this.commentid = commentid;
    return this;
  }

  public final BuzzComment$Builder commenttype(Integer commenttype)
  {
    this.commenttype = commenttype;
    return this;
  }

  public final BuzzComment$Builder content(ByteString content)
  {
    this.content = content;
    return this;
  }

  public final BuzzComment$Builder ctime(Integer ctime)
  {
    this.ctime = ctime;
    return this;
  }

  public final BuzzComment$Builder mentioneduid(Integer mentioneduid)
  {
    this.mentioneduid = mentioneduid;
    return this;
  }

  public final BuzzComment$Builder status(Integer status)
  {
    this.status = status;
    return this;
  }

  public final BuzzComment$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }

  @Override
  public final BuzzComment build()
  {
    // Each call makes a new BuzzComment from the current field values, so the builder can still be
    // used after build().
    return new BuzzComment(this);
  }
}
