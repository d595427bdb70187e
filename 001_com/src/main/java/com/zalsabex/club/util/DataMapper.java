/*
 * Static helpers that copy fields from club protobuf messages and from client buzz-post input into
 * ORM beans. getInt turns null numbers into 0 and getString turns a null ByteString into "". A
 * Club maps either to an audit record marked under review or to a live club record. Only the live
 * record also reads the no-audit extra info (cover and rank titles). generateClubOpt builds the
 * club option bit mask.
 */
package com.zalsabex.club.util;

import LocalApp.AuthCache.LocalClubExtraInfo;
import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.ClubMember;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import bee.club.cmd.ClubBuzzSysMsg;
import bee.club.cmd.ClubSysEvent;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;

public class DataMapper {

	/**
	 * addtime is copied as is; type, opt and status become 0 when absent.
	 */
	public static void map(ClubMember src, DBClubMember dst) {
		dst.setAddTime(src.addtime);
		dst.setType(getInt(src.type));
		dst.setOpt(getInt(src.opt));
		dst.setStatus(getInt(src.status));
	}

	/**
	 * A null Integer gives 0, so callers never unbox null.
	 */
	private static int getInt(Integer n) {
		if (n == null) {
			return 0;
		}
		return n;
	}

	/**
	 * A null ByteString gives an empty string rather than null.
	 */
	private static String getString(ByteString s) {
		String val = "";
		if (s != null) {
			val = new String(s.f());
		}
		return val;
	}

	/**
	 * The private constructor means no instances; every member is static.
	 */
	private DataMapper() {
	}


    /**
     * The audit record is always marked under review. active_days defaults to 0. Description and
     * icon ids are set only when protoinfo parses; otherwise they stay as they were.
     */
    public static void map(Club club, DBAuditClubInfo dst) {
        dst.setClubId(club.clubid);
        dst.setPoiId(club.poiid);
        dst.setAddtime(club.addtime);
        dst.setOwnerId(club.ownerid);
        dst.setName(getString(club.name));
        dst.setVersion(club.version);
        dst.setMemberVersion(club.memberversion);
        dst.setBuzzVersion(club.buzzversion);
        dst.setOpt(getInt(club.opt));
        dst.setStatus(getInt(club.status));
        dst.setMemberMax(club.membermax);
        dst.setAdminMax(club.adminmax);
        dst.setUnderReview(true);
        dst.setPoiId(club.poiid);
        dst.setAudit_command(club.audit_comments);
        dst.setActiveDays(club.active_days == null ? 0 : club.active_days);

        // protoinfo is dereferenced inside parseExtraInfo, so it must be non-null here.
        LocalClubExtraInfo localExtra = parseExtraInfo(club.protoinfo);
        if (localExtra != null) {
            dst.setDescription(localExtra.Detail);
            dst.setIconIds(localExtra.IconId);
        }
    }

    /**
     * The live record is always marked not under review. Cover and titles come from
     * noauditprotoinfo, while description and icons come from protoinfo.
     */
    public static void map(Club club, DBClubInfo dst) {
        dst.setClubId(club.clubid);
        dst.setPoiId(club.poiid);
        dst.setAddtime(club.addtime);
        dst.setOwnerId(club.ownerid);
        dst.setName(getString(club.name));
        dst.setVersion(club.version);
        dst.setMemberVersion(club.memberversion);
        dst.setBuzzVersion(club.buzzversion);
        dst.setStatus(getInt(club.status));
        dst.setMemberMax(club.membermax);
        dst.setAdminMax(club.adminmax);
        dst.setUnderReview(false);
        dst.setActiveDays(club.active_days == null ? 0 : club.active_days);

        // The no-audit info is parsed only when present and its String form is longer than one
        // character. Shorter payloads leave cover and titles unchanged.
        if ((club.noauditprotoinfo != null) && (new String(club.noauditprotoinfo.f())).length() > 1) {
            LocalClubNoAuditExtraInfo localNoAuditExtra = parseNoAuditExtraInfo(club.noauditprotoinfo);
            if (localNoAuditExtra != null && localNoAuditExtra.cover != null) {
                dst.setCoverId(localNoAuditExtra.cover);
            }
            if (localNoAuditExtra != null && localNoAuditExtra.rankTitles != null) {
                // The titles are copied into a new ArrayList, so dst holds its own list.
                ArrayList<String> titles = new ArrayList<String>();
                for (String title : localNoAuditExtra.rankTitles) {
                    titles.add(title);
                }
                dst.setTitles(titles);
            }
        }

        LocalClubExtraInfo localExtra = parseExtraInfo(club.protoinfo);
        if (localExtra != null) {
            dst.setDescription(localExtra.Detail);
            dst.setIconIds(localExtra.IconId);
        }
    }

    /**
     * A parse failure is logged and returns null, and callers then skip the dependent fields.
     */
    private static LocalClubNoAuditExtraInfo parseNoAuditExtraInfo(final ByteString s) {
        LocalClubNoAuditExtraInfo extraInfo = null;
        try {
            extraInfo = MediaProtocol.parser.parseFrom(s
                    .f(), LocalClubNoAuditExtraInfo.class);
        } catch (IOException e) {
            Logger.log(e);
        }
        return extraInfo;
    }

	/**
	 * Unlike parseNoAuditExtraInfo, an IOException here is swallowed without logging and yields
	 * null.
	 */
	private static LocalClubExtraInfo parseExtraInfo(final ByteString s) {
		LocalClubExtraInfo extraInfo = null;
		try {
			extraInfo = MediaProtocol.parser.parseFrom(s
					.f(), LocalClubExtraInfo.class);
		} catch (IOException e) {
		}
		return extraInfo;
	}



	/**
	 * opt starts at 0, so the clearing branches leave it unchanged and the result is just the OR
	 * of the selected flags. Example: open true, rank false, prestige true gives 1 | 8 = 9. Bit 2
	 * is never set.
	 */
	public static int generateClubOpt(boolean isOpenClub, boolean isRankMe, boolean isGiveUserPrestige) {
		// option flags: 1 = open club, 4 = rank me, 8 = give prestige
		int opt = 0;
		if (isOpenClub) {
			opt |= 1;
		} else {
			opt &= (~1);
		}
		if (isRankMe) {
			opt |= 4;
		} else {
			opt &= (~4);
		}
		if (isGiveUserPrestige) {
			opt |= 8;
		} else {
			opt &= (~8);
		}
		return opt;
	}

	/**
	 * Every nullable field falls back to 0, an empty list or "", so the stored event has no nulls.
	 */
	public static void map(ClubSysEvent src, DBSystemEvent dst) {
	    dst.setMsgId(src.MsgId == null ? 0 : src.MsgId);
	    dst.setClubId(src.ClubId == null ? 0 : src.ClubId);
        dst.setOpId(src.OpId == null ? 0 : src.OpId);
        dst.setEventCode(src.EventCode == null ? 0 : src.EventCode);
        dst.setTimeStamp(src.Timestamp == null ? 0 : src.Timestamp);
        dst.setUserIds(src.UserIds == null ? new ArrayList<Integer>() : src.UserIds);
        dst.setComment(src.Comment == null ? "" : src.Comment);
        dst.setDistance(src.Distance == null ? 0 : src.Distance);
    }

    /**
     * Fields are copied without null defaults, so BuzzInfo and its content must be present.
     * Infotype 1 also copies comment id, comment type and mentioned user. Infotype 0 copies the
     * mentioned user only. Other types leave those fields unset.
     */
    public static void map(ClubBuzzSysMsg src, DBClubBuzzMyMessage dst) {
        dst.setClubId(src.ClubId);
        dst.setBuzzId(src.Buzzid);
        dst.setOpId(src.OpId);
        dst.setTimeStamp(src.Timestamp);

        dst.setContent(src.BuzzInfo.content.f());

        dst.setType(src.BuzzInfo.infotype);

        switch (src.BuzzInfo.infotype) {
        case 1:
            dst.setCommentId(src.BuzzInfo.commentid);
            dst.setCommentType(src.BuzzInfo.commenttype);
            dst.setReplyUserId(getInt(src.BuzzInfo.mentioneduid));
            break;
        case 0:
            dst.setReplyUserId(getInt(src.BuzzInfo.mentioneduid));
            break;
        default:break;
        }
    }

    /**
     * Fills a new buzz post. It takes the next buzz id for the club, sets the author to the
     * current user and the timestamp to now in Unix seconds, and reads coordinates from the club's
     * BTClubInfo.
     */
    public static void map(BuzzPostInfo src, RequestId requestId, DBClubBuzzPost item) {

        item.setRequestId(requestId);

        item.setClubId(src.getClubId());
        item.setBuzzId(BTClubBuzzItem.getNextId(src.getClubId()));
        // This must come after setClubId and setBuzzId, because it reads both back from item.
        item.setId(item.getClubId(),item.getBuzzId());
        item.setMemo(src.getMessage());
        item.setMentionUserIds(src.getTagUsers());

        // The message, location, post type, images and tagged users are all encoded together into
        // the content.
        item.setContent(BTClubBuzzPostCommonInfo.encodeToBuzzContent(src.getMessage(), src.getLocation(),
                src.getPostType(), src.getImages(), src.getTagUsers()));

        // A public post is stored as 2 and any other post as 0.
        item.setIsPublic(src.isPublic() ? 2 : 0);
        item.setItemType(src.getPostType());
        item.setUserId(MyInfoManager.getInstance().getUserId2());
        item.setTimestamp(TimeUtils.currentUnixSeconds());

        BTClubInfo clubInfo = new BTClubInfo(src.getClubId());
        // The club coordinates are narrowed from double to float, losing precision.
        item.longitude = (float) clubInfo.getLongtitude();
        item.latitude = (float) clubInfo.getLatitude();
    }

}
