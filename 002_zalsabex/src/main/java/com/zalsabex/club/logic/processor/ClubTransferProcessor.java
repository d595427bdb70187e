/*
 * Handles the reply to an ownership transfer. On success, with both a user id and a club id
 * present, it writes the new owner into the club record and the audit club record, each only if it
 * is stored locally. It then swaps member types so the current account gets type 0 and the target
 * user gets type 2, and posts CLUB_STATE_CHANGE. Any other reply is mapped by error code to one of
 * four failure events, and all other codes post nothing.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.TransferOwnerResponse;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.manager.UserAccount;
import com.veltenex.proto.ProtoCodec;

public class ClubTransferProcessor extends BinaryMessageHandler
{
    public static final String CMD_TAG = "ClubTransferProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        TransferOwnerResponse response = ProtoCodec.parser.parseFrom(data, offset, length, TransferOwnerResponse.class);

        // A zero error code alone is not enough: a missing UserId or ClubId sends the reply to the
        // failure branch, where code 0 matches no case and nothing is posted.
        if (response.ErrorCode == 0 && response.UserId != null && response.ClubId != null)
        {
            ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
            DBClubInfo clubInfo = clubInfoDao.get(response.ClubId);

            AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
            DBAuditClubInfo auditClubInfo = auditClubInfoDao.get(response.ClubId);

            // Either record may be absent locally, and each one is updated independently of the
            // other.
            if (clubInfo != null)
            {
                clubInfo.setOwnerId(response.UserId);
                clubInfoDao.save(clubInfo);
            }

            if (auditClubInfo != null)
            {
                auditClubInfo.setOwnerId(response.UserId);
                auditClubInfoDao.save(auditClubInfo);
            }

            // the current user becomes a regular member, the target user the owner
            ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
            // Both member rows are read and then used without a null check, so the local member
            // table must already hold rows for the current account and for the target user.
            DBClubMember member = dao.get(response.ClubId, UserAccount.getInstance().getUserId());
            member.setType(0);
            dao.save(member);

            // The variable is reused; the first row has already been saved, so reassigning it
            // loses no change.
            member = dao.get(response.ClubId, response.UserId);
            member.setType(2);
            dao.save(member);

            // Posted only after all saves, so listeners that read the database see the new owner.
            EventBus.getInstance().post("CLUB_STATE_CHANGE", new RequestEvent(response.RequestId, response.ErrorCode, response.ClubId));
        }
        else
        {
            // Codes 0, 2 and 5 fall to default and post no event. Example: ErrorCode 3 posts
            // CLUB_OWNER_TRANSFERED_LIMIT with the club id.
            switch (response.ErrorCode)
            {
                case 1:
                    EventBus.getInstance().post("CLUB_OWNER_TRANSFERED_ERROR_PARAM", new BaseEvent(response.ClubId));
                    break;
                case 3:
                    EventBus.getInstance().post("CLUB_OWNER_TRANSFERED_LIMIT", new BaseEvent(response.ClubId));
                    break;
                case 4:
                    EventBus.getInstance().post("CLUB_OWNER_TRANSFERED_USER_LIMIT", new BaseEvent(response.ClubId));
                    break;
                case 6:
                    EventBus.getInstance().post("CLUB_OWNER_TRANSFERED_DUPLICATE", new BaseEvent(response.ClubId));
                    break;
                default:
                    break;
            }
        }
    }

    public int getCommand()
    {
        return 40;
    }
}
