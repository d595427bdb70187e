/*
 * Copies server protobuf club records, events and buzz messages into local database beans, and
 * builds a new buzz post bean from a draft. Most nullable boxed fields become 0, "" or an empty
 * list. Embedded protobuf payloads are decoded with ProtoCodec.wire, and a failed decode leaves
 * the related fields untouched.
 */
package com.zalsabex.club.util;

import LocalApp.AuthCache.LocalClubExtraInfo;
import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.ClubMember;

import bee.club.cmd.ClubBuzzSysMsg;
import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.veltenex.manager.UserAccount;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.TimeUtil;
import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;

/**
 * utility for mapping different data types
 */
public class DataMapper {
	public static void map(ClubMember src, DBClubMember dest) {
		dest.setAddTime(src.addtime);
		dest.setType(getInt(src.type));
		dest.setOpt(getInt(src.opt));
		dest.setStatus(getInt(src.status));
	}

	private static int getInt(Integer type) {
		return type == null ? 0 : type;
	}

	/**
	 * Decodes with the platform default charset; a null name becomes an empty string.
	 */
	private static String getString(ByteString name) {
		return name != null ? new String(name.toByteArray()) : "";
	}

	private DataMapper() {}

	public static void map(Club src, DBAuditClubInfo dest) {
		dest.setClubId(src.clubid);
		dest.setPoiId(src.poiid);
		dest.setAddtime(src.addtime);
		dest.setOwnerId(src.ownerid);
		dest.setName(getString(src.name));
		dest.setVersion(src.version);
		dest.setMemberVersion(src.memberversion);
		dest.setBuzzVersion(src.buzzversion);
		dest.setOpt(getInt(src.opt));
		dest.setStatus(getInt(src.status));
		dest.setMemberMax(src.membermax);
		dest.setAdminMax(src.adminmax);
		// Audit copies are flagged as under review and also keep opt, the audit comments, and the
		// description and icons from protoinfo.
		dest.setUnderReview(true);
		dest.setPoiId(src.poiid);
		dest.setAudit_command(src.audit_comments);
		dest.setActiveDays(src.active_days == null ? 0 : src.active_days);
		LocalClubExtraInfo extraInfo = null;
		extraInfo = parseExtraInfo(src.protoinfo);
		if (extraInfo != null) {
			dest.setDescription(extraInfo.Detail);
			dest.setIconIds(extraInfo.IconId);
		}
	}

	public static void map(Club src,  DBClubInfo dest) {
		dest.setClubId(src.clubid);
		dest.setPoiId(src.poiid);
		dest.setAddtime(src.addtime);
		dest.setOwnerId(src.ownerid);
		dest.setName(getString(src.name));
		dest.setVersion(src.version);
		dest.setMemberVersion(src.memberversion);
		dest.setBuzzVersion(src.buzzversion);
		dest.setStatus(getInt(src.status));
		dest.setMemberMax(src.membermax);
		dest.setAdminMax(src.adminmax);
		// Unlike the audit copy, this one is not under review and also reads the no-audit payload
		// for the cover and rank titles.
		dest.setUnderReview(false);
		dest.setActiveDays(src.active_days != null ? src.active_days  : 0);
		// The no-audit payload is parsed only when its bytes, read as text, are longer than one
		// character, so empty or one-byte payloads are skipped. Cover and titles keep their
		// earlier values when the payload is absent or cannot be parsed.
		if (src.noauditprotoinfo != null  && new String(src.noauditprotoinfo.toByteArray()).length() > 1) {
			LocalClubNoAuditExtraInfo noAuditInfo = parseNoAuditExtraInfo(src.noauditprotoinfo);
			if (noAuditInfo != null) {
				if (noAuditInfo.cover != null) {
					dest.setCoverId(noAuditInfo.cover);
				}
				if (noAuditInfo.rankTitles != null) {
					// The titles are copied into a new ArrayList, so the bean does not hold the
					// decoded message's list.
					ArrayList<String> list = new ArrayList<String>();
					for (String title : noAuditInfo.rankTitles) {
						list.add(title);
					}
					dest.setTitles(list);
				}
			}
		}
		
		LocalClubExtraInfo extraInfo = parseExtraInfo(src.protoinfo);
		if (extraInfo != null) {
			dest.setDescription(extraInfo.Detail);
			dest.setIconIds(extraInfo.IconId);
		}
	}
	
	
	private static LocalClubNoAuditExtraInfo parseNoAuditExtraInfo(
			ByteString noauditprotoinfo) {
		// Returns null when decoding throws IOException; both callers check for null before
		// reading any fields.
		LocalClubNoAuditExtraInfo extraInfo = null;
		try {
			extraInfo = ProtoCodec.wire
					.parseFrom(noauditprotoinfo.toByteArray(),
							LocalClubNoAuditExtraInfo.class);
		} catch (IOException e) {
		}
		return extraInfo;
	}

	private static LocalClubExtraInfo parseExtraInfo(ByteString byteString) {
		LocalClubExtraInfo extraInfo = null;
		try {
			extraInfo = ProtoCodec.wire
					.parseFrom(byteString.toByteArray(),
							LocalClubExtraInfo.class);
		} catch (IOException e) {
		}
		return extraInfo;
	}

	public static int generateClubOpt(
			boolean visibility,
			boolean audit,
			boolean joinByPhone) {
		// Bit 1 is visibility, bit 0x4 is audit and bit 0x8 is join by phone. For example,
		// visible, audited and not by phone gives 1 | 0x4 = 5. Because opt starts at 0 or 1, the
		// clearing branches leave it unchanged.
		int opt = visibility ? 1 : 0;
		opt = audit ? (opt | 0x4) : (opt & ~0x4);
		opt = joinByPhone ? (opt | 0x8) : (opt & ~0x8);
		return opt;
	}

	public static void map(ClubSysEvent e, DBSystemEvent dbSysEvent) {
		// Each null boxed field becomes 0, 0.0, "" or an empty list.
		dbSysEvent.setMsgId(e.MsgId == null ? 0 : e.MsgId);
		dbSysEvent.setClubId(e.ClubId == null ? 0 : e.ClubId);
		dbSysEvent.setOpId(e.OpId == null ? 0 : e.OpId);
		dbSysEvent.setEventCode(e.EventCode == null ? 0 : e.EventCode);
		dbSysEvent.setTimeStamp(e.Timestamp != null ? e.Timestamp  : 0);
		dbSysEvent.setUserIds(e.UserIds == null ? new ArrayList<Integer>() : e.UserIds);
		dbSysEvent.setComment(e.Comment == null ? "" : e.Comment);
		dbSysEvent.setDistance(e.Distance == null ? 0.0d : e.Distance);
	}

	public static void map(ClubBuzzSysMsg src, DBClubBuzzMyMessage dest) {
		dest.setClubId(src.ClubId);
		dest.setBuzzId(src.Buzzid);
		dest.setOpId(src.OpId);
		dest.setTimeStamp(src.Timestamp);
		dest.setContent(src.BuzzInfo.content.toByteArray());
		dest.setType(src.BuzzInfo.infotype);
		// Comment fields are copied only for infotype 1. Types 0 and 1 copy the mentioned user id,
		// and any other type copies neither.
		switch (src.BuzzInfo.infotype) {
		case 1:
			dest.setCommentId(src.BuzzInfo.commentid);
			dest.setCommentType(src.BuzzInfo.commenttype);
			dest.setReplyUserId(getInt(src.BuzzInfo.mentioneduid));
			break;
		case 0:
			dest.setReplyUserId(getInt(src.BuzzInfo.mentioneduid));
			break;
		}
	}

	public static void map(BuzzPostInfo info, PasswordModel rId, DBClubBuzzPost dbInfo) {
		dbInfo.setRequestId(rId);
		dbInfo.setClubId(info.getClubId());
		// A new buzz id is drawn for the club, and the bean's id is built from the club id and the
		// buzz id, so both setters must run first.
		long buzzId = BTClubBuzzItem.getNextId(info.getClubId());
		dbInfo.setBuzzId(buzzId);
		dbInfo.setId(dbInfo.getClubId(), dbInfo.getBuzzId());
		dbInfo.setMemo(info.getMessage());
		dbInfo.setMentionUserIds(info.getTagUsers());
		dbInfo.setContent(BTClubBuzzPostCommonInfo.encodeToBuzzContent(
								info.getMessage(),
								info.getLocation(),
								info.getPostType(),
								info.getImages(),
								info.getTagUsers()));
		dbInfo.setItemType(info.getPostType());
		dbInfo.setUserId(UserAccount.getInstance().getUserId());
		// BTClubBuzzSendingQueue compares this timestamp with TimeUtil.now() to expire posts.
		dbInfo.setTimestamp(TimeUtil.now());
	}
}
