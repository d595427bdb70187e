package com.zalsabex.club.logic.processor.buzz;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

/**
 * Handles the reply to posting a club buzz. The reply is a CommonResponse; "CLUB_BUZZ_POST_CREATED" is posted with its request id, error code and
 * the new post's id (MsgId) as data. An accepted post leaves the sending queue and its stored row
 * takes the server's id (status 0); "POST_SUCCESS" then carries the row. Sub-command 35 is this project's choice.
 */
public class BuzzPostCreateProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_BUZZ_POST_CREATE";

    public int getCommand() {
        return 35;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        CommonResponse response = ProtoCodec.parser.parseFrom(data, offset, length, CommonResponse.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        EventBus.getInstance().post("CLUB_BUZZ_POST_CREATED", new RequestEvent(response.RequestId, errorCode, response.MsgId));
        if (errorCode != 0 || response.RequestId == null || response.MsgId == null) {
            return;
        }
        PasswordModel requestId = new PasswordModel(response.RequestId);
        BTClubBuzzSendingQueue.getInstance().ack(requestId.getLongId());
        ClubBuzzPostDao dao = DatabaseManager.getInstance().getClubBuzzPostDao();
        DBClubBuzzPost post = dao.getByRequestId(requestId.getToken());
        if (post != null) {
            dao.remove(post);
            post.setId(post.getClubId(), response.MsgId);
            post.setBuzzId(response.MsgId);
            post.setStatus(0);
            dao.save(post);
            EventBus.getInstance().post("POST_SUCCESS", new BaseEvent(post));
        }
    }
}
