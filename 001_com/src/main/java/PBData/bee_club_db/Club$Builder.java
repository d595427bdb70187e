/*
 * Collects the eighteen values of a Club message in mutable public fields and produces an
 * immutable Club from them. A caller either starts empty or seeds every field from an existing
 * Club, then changes fields through chained setters that each return this builder. Finally the
 * caller calls build, which hands the builder to the Club constructor. Nothing is validated or
 * defaulted here, so any field left unset reaches the Club as null.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

import okio.ByteString;

public final class Club$Builder extends Message.Builder<Club>
{
  public Integer active_days;
  public Integer addtime;
  public String audit_comments;
  public Integer adminmax;
  public ByteString name;
  public ByteString noauditprotoinfo;
  public Double latitude;
  public Double longitude;
  public Integer opt;
  public Integer ownerid;
  public Long poiid;
  public ByteString protoinfo;
  public Integer status;
  public Integer buzzversion;
  public Integer clubid;
  public Integer memberversion;
  public Integer membermax;
  public Integer version;

  public Club$Builder()
  {
  }

  /**
   * Seeds the builder for copy-then-modify use: super receives the message first, then each of the
   * eighteen fields is copied by reference. When club is null the field copy is skipped and all
   * fields stay null.
   */
  public Club$Builder(Club club)
  {
    super(club);
    if (club != null)
    {
      this.clubid = club.clubid;
      this.poiid = club.poiid;
      this.addtime = club.addtime;
      this.ownerid = club.ownerid;
      this.name = club.name;
      this.protoinfo = club.protoinfo;
      this.version = club.version;
      this.memberversion = club.memberversion;
      this.buzzversion = club.buzzversion;
      this.opt = club.opt;
      this.status = club.status;
      this.membermax = club.membermax;
      this.adminmax = club.adminmax;
      this.audit_comments = club.audit_comments;
      this.latitude = club.latitude;
      this.longitude = club.longitude;
      this.active_days = club.active_days;
      this.noauditprotoinfo = club.noauditprotoinfo;
    }
  }

  /**
   * Each setter in this class overwrites one field, accepts null to clear it, and returns this so
   * calls chain, for example new Club$Builder().clubid(5).status(1).build().
   */
  public final Club$Builder active_days(Integer active_days)
  {
    this.active_days = active_days;
    return this;
  }

  /**
   * Builds a fresh Club from the current field values on every call. The builder stays usable
   * afterwards, and later setter calls do not alter a Club already built, because that Club holds
   * its own final references.
   */
  @Override
  public final Club build()
  {
    return new Club(this);
  }

  public final Club$Builder clubid(Integer clubid)
  {
    this.clubid = clubid;
    return this;
  }

  public final Club$Builder poiid(Long poiid)
  {
    this.poiid = poiid;
    return this;
  }

  public final Club$Builder addtime(Integer addtime)
  {
    this.addtime = addtime;
    return this;
  }

  public final Club$Builder ownerid(Integer ownerid)
  {
    this.ownerid = ownerid;
    return this;
  }

  public final Club$Builder name(ByteString name)
  {
    this.name = name;
    return this;
  }

  public final Club$Builder protoinfo(ByteString protoinfo)
  {
    this.protoinfo = protoinfo;
    return this;
  }

  public final Club$Builder version(Integer version)
  {
    this.version = version;
    return this;
  }

  public final Club$Builder memberversion(Integer memberversion)
  {
    this.memberversion = memberversion;
    return this;
  }

  public final Club$Builder buzzversion(Integer buzzversion)
  {
    this.buzzversion = buzzversion;
    return this;
  }

  public final Club$Builder opt(Integer opt)
  {
    this.opt = opt;
    return this;
  }

  public final Club$Builder status(Integer status)
  {
    this.status = status;
    return this;
  }

  public final Club$Builder membermax(Integer membermax)
  {
    this.membermax = membermax;
    return this;
  }

  public final Club$Builder adminmax(Integer adminmax)
  {
    this.adminmax = adminmax;
    return this;
  }

  public final Club$Builder audit_comments(String audit_comments)
  {
    this.audit_comments = audit_comments;
    return this;
  }

  public final Club$Builder latitude(Double latitude)
  {
    this.latitude = latitude;
    return this;
  }

  public final Club$Builder longitude(Double longitude)
  {
    this.longitude = longitude;
    return this;
  }

  public final Club$Builder noauditprotoinfo(ByteString noauditprotoinfo)
  {
    this.noauditprotoinfo = noauditprotoinfo;
    return this;
  }
}
